/*
 * Turns touch events into a rotation delta for a listener. When a second pointer goes down it
 * records the angle of the line from pointer 0 to pointer 1. Each move computes the change from
 * that start and calls the listener, which reads it through getRotationDegreesDelta. If the
 * listener returns true the start moves to the current angle; otherwise the delta keeps growing
 * from the old start. Any pointer going up, or the gesture ending, stops tracking until a second
 * pointer goes down again.
 */
package com.lordevan.curvetext.MultiTouch;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Detects the twist of two fingers: the change in degrees of the angle of the line through the
 * first two pointers, counter-clockwise on screen counting positive.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        /**
         * Returns true when the change is consumed, so the next delta is measured from the current
         * angle; false lets the change keep adding up.
         */
        boolean onRotate(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }

    private final OnRotateGestureListener mListener;
    /**
     * True from the second pointer going down until any pointer goes up.
     */
    private boolean mInProgress;
    /**
     * Reference angle for the delta. It moves only when the listener consumes a change.
     */
    private float mStartDegrees;
    /**
     * Kept after the gesture ends, so getRotationDegreesDelta returns the last computed value.
     */
    private float mDeltaDegrees;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second pointer starts tracking; a third pointer going down does not
                // reset the start angle.
                if (event.getPointerCount() == 2) {
                    mStartDegrees = angle(event);
                    mInProgress = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress) {
                    float degrees = angle(event);
                    // Keep the delta within -180..180 when the angle crosses the atan2 seam.
                    mDeltaDegrees = (degrees - mStartDegrees + 540f) % 360f - 180f;
                    if (mListener.onRotate(this)) {
                        mStartDegrees = degrees;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any one of three or more fingers also ends tracking.
                mInProgress = false;
                break;
        }
        // Always claims the event, so the view that forwards here keeps receiving the rest of the
        // gesture.
        return true;
    }

    public float getRotationDegreesDelta() {
        return mDeltaDegrees;
    }

    private static float angle(MotionEvent event) {
        // Screen y grows downwards, so it is negated to count counter-clockwise as positive.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(1) - event.getX(0)));
    }
}
