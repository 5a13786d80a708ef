/*
 * Reads a raw resource as one UTF-8 string; the try-with-resources block closes the scanner and
 * the resource stream.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.content.Context;

import java.util.Scanner;

public class ShadersManager {
    /**
     * Returns the whole text of a raw resource, e.g. R.raw.complete_shader.
     */
    public static String readShaderResource(int resourceId, Context context) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(resourceId), "UTF-8")) {
            // The delimiter "\\A" matches only at the start of input, so next() returns the whole
            // text. An empty resource makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
