/*
 * Exposes the app's custom permission name as a compile-time string constant in a nested
 * permission class.
 */
package com.lordevan.curvetext;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lordevan.curvetext.permission.C2D_MESSAGE";
    }
}
