/*
 * Wraps a CompleteFilter for one texture kind, compiled at construction. Before every draw it
 * copies the five values of the EffectParams singleton into the filter, so a change to the shared
 * params shows on the next frame.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.app.Activity;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * Draws a texture over the whole frame through a CompleteFilter carrying the current EffectParams
 * values: an external OES texture (a SurfaceTexture fed from outside) or a 2D image texture.
 * Runs on the GL thread.
 */
public class FullFrameRect {
    final CompleteFilter mFilter;
    private final int mTextureTarget;

    public FullFrameRect(Activity activity, boolean externalTexture) {
        // Picks the texture target once; both the filter's shader and createTextureObject use it.
        mTextureTarget = externalTexture ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
        mFilter = new CompleteFilter(activity);
        mFilter.setTextureTarget(mTextureTarget);
        // Compiles and links the program here, so this constructor must run on a thread with a
        // current GL context.
        mFilter.onInit();
    }

    public int createTextureObject() {
        return OpenGLUtils.createTexture(mTextureTarget);
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        // Read afresh each frame; FilterTest changes the params between draws and sees them in the
        // filter.
        EffectParams params = EffectParams.getInstance();
        mFilter.setTemperature(params.getWhiteBalance());
        mFilter.setTint(params.getTint());
        mFilter.setExposure(params.getExposure());
        mFilter.setContrast(params.getContrast());
        mFilter.setSaturation(params.getSaturation());
        mFilter.draw(textureId, texMatrix);
    }
}
