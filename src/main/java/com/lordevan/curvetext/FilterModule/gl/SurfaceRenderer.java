/*
 * GLSurfaceView renderer that creates a texture through FullFrameRect, wraps it in a
 * SurfaceTexture, and sends that SurfaceTexture to the handler as message 0 whenever the surface
 * changes, so another component can produce frames into it. Each frame latches the newest image,
 * reads its transform, optionally scales it by ResolutionOpenGL's ratios and draws it full screen.
 * The buffer size is taken from mWidth and mHeight when the surface is created, so setPreviewSize
 * should run before that.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceRenderer implements GLSurfaceView.Renderer {

    private Activity mActivity;
    protected FullFrameRect mFullScreen;
    /**
     * -1 means no size has been set; onDrawFrame draws nothing until both values are positive.
     */
    protected int mWidth = -1;
    protected int mHeight = -1;
    /**
     * Set by setPreviewSize and cleared on the next drawn frame; nothing else reads it.
     */
    protected boolean mSizeUpdated;
    protected Handler mHandler;
    protected SurfaceTexture mSurfaceTexture;
    protected float[] mSTMatrix = new float[16];
    protected int mTextureId = -1;

    public SurfaceRenderer(Activity activity, Handler handler){
        this.mActivity  = activity;
        this.mHandler   = handler;

    }

    public void setPreviewSize(int width, int height){
        this.mWidth = width;
        this.mHeight = height;
        this.mSizeUpdated = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mFullScreen = new FullFrameRect(mActivity, true);

        mTextureId = mFullScreen.createTextureObject();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        // Uses the size set at this moment; a later setPreviewSize call does not resize this
        // buffer.
        mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
    }

    @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        if(mHandler != null)
            mHandler.sendMessage(mHandler.obtainMessage(0, mSurfaceTexture));
        }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest image even when no size is set, so pending frames are still consumed.
        mSurfaceTexture.updateTexImage();
        if(mWidth > 0 && mHeight > 0){
                if(mSizeUpdated){
                    mSizeUpdated = false;
                }

                mSurfaceTexture.getTransformMatrix(mSTMatrix);
            // The ratios are applied only while ResolutionOpenGL is enabled.
            if (ResolutionOpenGL.isEnabled())
                Matrix.scaleM(mSTMatrix, 0, ResolutionOpenGL.getScaledWidth(), ResolutionOpenGL.getScaledHeight(), 0f);
                mFullScreen.drawFrame(mTextureId, mSTMatrix);
        }
    }
}
