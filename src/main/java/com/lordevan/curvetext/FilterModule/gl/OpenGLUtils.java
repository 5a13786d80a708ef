/*
 * Static GL helpers that create textures. createImageTexture builds on createTexture, which leaves
 * its new texture bound, so the upload that follows goes into it.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

public class OpenGLUtils {
    /**
     * Makes a texture for target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES), linear filtered and
     * clamped to its edges, and leaves it bound. Returns its id.
     */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // Parameters apply to the bound texture, so the bind must come before the four
        // glTexParameteri calls.
        GLES20.glBindTexture(target, textures[0]);
        // Linear filtering without mipmaps means the texture is complete with only level 0, which
        // createImageTexture supplies.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * A 2D texture holding the given pixels, in the given format (GL_RGB, GL_RGBA ...) of
     * unsigned bytes. Returns its id.
     */
    public static int createImageTexture(ByteBuffer data, int width, int height, int format) {
        int textureId = createTexture(GLES20.GL_TEXTURE_2D);
        // glTexImage2D reads from the buffer's current position, so it is rewound to the first
        // pixel.
        data.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format,
                GLES20.GL_UNSIGNED_BYTE, data);
        return textureId;
    }
}
