/*
 * Builds a GL program from a vertex and a fragment shader and draws one texture over the whole
 * frame with it. Callers construct it with shader sources, optionally call setTextureTarget, then
 * call onInit on the GL thread; draw and setFloat rely on the program and locations that onInit
 * stores. For an external texture, onInit rewrites the fragment source before compiling. draw
 * binds the texture to unit 0, sends an identity MVP matrix and the caller's texture matrix, and
 * draws a four-vertex strip over the whole clip space.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A GLSL program that draws a texture over the whole frame. The vertex shader takes uMVPMatrix,
 * uTexMatrix, position and inputTextureCoordinate; the fragment shader samples the texture as
 * "uniform sampler2D inputImageTexture".
 */
public class CustomImageFilter {
    /**
     * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     * Four vertices give two triangles that cover the frame.
     */
    private static final FloatBuffer FULL_RECTANGLE = floatBuffer(-1, -1, 1, -1, -1, 1, 1, 1);
    /**
     * Texture coordinates matched one-to-one with FULL_RECTANGLE, so texture (0, 0) lands on clip
     * (-1, -1) before texMatrix is applied.
     */
    private static final FloatBuffer FULL_RECTANGLE_TEX = floatBuffer(0, 0, 1, 0, 0, 1, 1, 1);
    /**
     * Sent as uMVPMatrix on every draw, so vertex positions stay as given. It is filled once in
     * the static block below.
     */
    private static final float[] IDENTITY = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY, 0);
    }

    private final String mVertexShader;
    private final String mFragmentShader;
    /**
     * Used both for the sampler rewrite in onInit and for binding in draw. Changing it after
     * onInit leaves the compiled shader and the binding target out of step.
     */
    private int mTextureTarget = GLES20.GL_TEXTURE_2D;
    private int mProgram;
    private int mMVPMatrixLocation;
    private int mTexMatrixLocation;
    private int mPositionLocation;
    private int mTextureCoordinateLocation;
    /**
     * Set only after a successful link. setFloat uses it to skip uniform calls while mProgram is
     * still 0.
     */
    private boolean mIsInitialized;

    public CustomImageFilter(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    /**
     * GL_TEXTURE_2D by default; GL_TEXTURE_EXTERNAL_OES samples a SurfaceTexture. Set it before
     * onInit.
     */
    public void setTextureTarget(int textureTarget) {
        mTextureTarget = textureTarget;
    }

    /**
     * Compiles and links the program on the GL thread and looks up its attributes and matrices.
     */
    public void onInit() {
        String fragmentShader = mFragmentShader;
        if (mTextureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            // Every occurrence of "sampler2D" is replaced. For example, "uniform sampler2D
            // inputImageTexture" becomes "uniform samplerExternalOES inputImageTexture", and the
            // extension directive is put at the very top of the source.
            fragmentShader = "#extension GL_OES_EGL_image_external : require\n"
                    + fragmentShader.replace("sampler2D", "samplerExternalOES");
        }
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, mVertexShader));
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        // A compile failure in loadShader throws before this point, so linking only sees shaders
        // that compiled.
        GLES20.glLinkProgram(mProgram);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("Could not link program: " + GLES20.glGetProgramInfoLog(mProgram));
        }
        // glGetUniformLocation and glGetAttribLocation return -1 for a name the shaders do not
        // use; GL ignores uniform calls on -1.
        mMVPMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        mTexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        mPositionLocation = GLES20.glGetAttribLocation(mProgram, "position");
        mTextureCoordinateLocation = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");
        mIsInitialized = true;
    }

    public int getProgram() {
        return mProgram;
    }

    /**
     * Before onInit there is no program yet and nothing is sent; onInit sends the values again.
     */
    protected void setFloat(int location, float value) {
        if (mIsInitialized) {
            // glUniform writes to the program currently in use, so the program is made current
            // first.
            GLES20.glUseProgram(mProgram);
            GLES20.glUniform1f(location, value);
        }
    }

    /**
     * Draws the texture over the whole frame, its coordinates transformed by texMatrix.
     */
    public void draw(int textureId, float[] texMatrix) {
        GLES20.glUseProgram(mProgram);
        // The texture always goes to unit 0. The shader's sampler uniform is never set here, so it
        // keeps GL's default value of 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTextureTarget, textureId);
        GLES20.glUniformMatrix4fv(mMVPMatrixLocation, 1, false, IDENTITY, 0);
        GLES20.glUniformMatrix4fv(mTexMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE);
        GLES20.glEnableVertexAttribArray(mTextureCoordinateLocation);
        GLES20.glVertexAttribPointer(mTextureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, FULL_RECTANGLE_TEX);
        // Four vertices from index 0 of the strip fill the frame with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mPositionLocation);
        GLES20.glDisableVertexAttribArray(mTextureCoordinateLocation);
        // Unbinding the texture and the program leaves no state behind for the next GL user on
        // this thread.
        GLES20.glBindTexture(mTextureTarget, 0);
        GLES20.glUseProgram(0);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 is GL_FALSE, meaning the compile failed; the info log goes into the
        // exception message.
        if (status[0] == 0) {
            throw new RuntimeException("Could not compile shader: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float... values) {
        // Four bytes per float. glVertexAttribPointer needs a direct buffer in native byte order
        // so GL can read the floats as they lie.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put advances the position to the end, so it is rewound to 0; GL reads the vertex data
        // from the buffer's position.
        buffer.put(values).position(0);
        return buffer;
    }
}
