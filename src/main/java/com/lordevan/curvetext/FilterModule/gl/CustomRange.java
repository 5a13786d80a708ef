/*
 * Generic clamp between two bounds, both kept. A value below min gives min, above max gives max,
 * and anything else is returned unchanged.
 */
package com.lordevan.curvetext.FilterModule.gl;

/**
 * A closed range from min to max that clamps values into it.
 */
public class CustomRange<T extends Comparable<T>> {
    private final T mMin;
    private final T mMax;

    public CustomRange(T min, T max) {
        mMin = min;
        mMax = max;
    }

    /**
     * Assumes min is not greater than max; a null value throws on compareTo.
     */
    public T clamp(T value) {
        if (value.compareTo(mMin) < 0) {
            return mMin;
        }
        return value.compareTo(mMax) > 0 ? mMax : value;
    }
}
