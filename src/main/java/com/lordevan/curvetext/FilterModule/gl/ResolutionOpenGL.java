/*
 * Static holder for an on/off flag and for width and height ratios between two sizes.
 * SurfaceRenderer scales its texture matrix by these ratios when the flag is on.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.util.Size;

public class ResolutionOpenGL {
    private static boolean mEnabled = false;
    /**
     * Both ratios are 0 until setSizes runs.
     */
    private static float mWidth, mHeight;

    public static void setEnabled(boolean newValue) {
        mEnabled = newValue;
    }

    /**
     * Going from 1000x500 to 500x500 gives a width ratio of 0.5 and a height ratio of 1.0. A zero
     * source dimension yields an infinite or NaN float rather than an exception.
     */
    public static void setSizes(Size from, Size to) {
        mWidth = (float) to.getWidth() / (float) from.getWidth();
        mHeight = (float) to.getHeight() / (float) from.getHeight();
    }

    public static boolean isEnabled() {
        return mEnabled;
    }

    public static float getScaledWidth() {
        return mWidth;
    }

    public static float getScaledHeight() {
        return mHeight;
    }
}
