/*
 * GLSurfaceView renderer that uploads a still Bitmap into a GL texture, wraps the texture id in a
 * SurfaceTexture, and draws it full screen each frame. The SurfaceTexture is sent to the handler
 * as message 0 on each surface change. Its transform matrix is turned by the given rotation before
 * drawing, and only 90, 180 and 270 rotate; any other value draws the image unrotated.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TextureRenderer implements GLSurfaceView.Renderer {

    private Activity mActivity;
    protected FullFrameRect mFullScreen;
    protected int mWidth = -1;
    protected int mHeight = -1;
    protected boolean mSizeUpdated;
    protected Handler mHandler;
    protected SurfaceTexture mSurfaceTexture;
    protected float[] mSTMatrix = new float[16];
    protected int mTextureId = -1;
    protected int mVideoRotation;
    protected Bitmap mBitmap;

    public TextureRenderer(Activity activity, Handler handler, int videoRotation, Bitmap bitmap){
        this.mActivity  = activity;
        this.mHandler   = handler;
        mVideoRotation  = videoRotation;
        mBitmap         = bitmap;
    }

    public void setPreviewSize(int width, int height){
        this.mWidth = width;
        this.mHeight = height;
        this.mSizeUpdated = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mFullScreen = new FullFrameRect(mActivity, false);

        // The buffer size, height times rowBytes, matches what copyPixelsToBuffer writes for the
        // whole bitmap.
        ByteBuffer byteBuffer = ByteBuffer.allocate(mBitmap.getHeight() * mBitmap.getRowBytes());
        mBitmap.copyPixelsToBuffer(byteBuffer);

        // The format passed for the upload is GL_RGB.
        mTextureId = OpenGLUtils.createImageTexture(byteBuffer,
                mBitmap.getWidth(), mBitmap.getHeight(), GLES20.GL_RGB);

        // The draw loop reads its transform matrix through this SurfaceTexture.
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setDefaultBufferSize(mWidth, mHeight);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if(mHandler != null)
            mHandler.sendMessage(mHandler.obtainMessage(0, mSurfaceTexture));
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        mSurfaceTexture.updateTexImage();
        // Nothing is drawn until setPreviewSize has set both dimensions above 0.
        if(mWidth > 0 && mHeight > 0){
            if(mSizeUpdated){
                mSizeUpdated = false;
            }

            mSurfaceTexture.getTransformMatrix(mSTMatrix);

            // Rotate the texture transform by the source rotation and shift it back into view
            if (mVideoRotation == 90) {
                Matrix.rotateM(mSTMatrix, 0, 90f, 0, 0, 1);
                Matrix.translateM(mSTMatrix, 0, 0, -1, 0);

            } else if (mVideoRotation == 180) {
                // (x, y) becomes (1-x, 1-y), which flips both axes inside the unit square.
                Matrix.rotateM(mSTMatrix, 0, 180f, 0, 0, 1);
                Matrix.translateM(mSTMatrix, 0, -1, -1, 0);

            } else if (mVideoRotation == 270) {
                // (x, y) becomes (y, 1-x), so (0,0) maps to (0,1).
                Matrix.rotateM(mSTMatrix, 0, 270f, 0, 0, 1);
                Matrix.translateM(mSTMatrix, 0, -1, 0, 0);
            }

            mFullScreen.drawFrame(mTextureId, mSTMatrix);
        }
    }
}
