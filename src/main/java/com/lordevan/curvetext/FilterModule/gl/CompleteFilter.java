/*
 * GL filter that applies temperature, tint, exposure, contrast and saturation in one fragment
 * shader loaded from a raw resource, paired with a fixed vertex shader that applies the MVP and
 * texture matrices. Each setter clamps to its static range, stores the clamped value and pushes it
 * to a uniform through setFloat. Uniform locations are looked up only in onInit, so values set
 * earlier, including the constructor's defaults, stay in the fields and are sent again once onInit
 * has found the locations. The getters return the clamped stored values, not the mapped shader
 * values.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.content.Context;
import android.opengl.GLES20;

import com.lordevan.curvetext.R;

public class CompleteFilter extends CustomImageFilter {
    /**
     * Setters clamp their input into these ranges, so out-of-range input is kept at the nearest
     * bound.
     */
    public static final CustomRange<Float> TemperatureRange = new CustomRange<>(1000.0f, 10000.0f);
    public static final CustomRange<Float> TintRange = new CustomRange<>(-150.0f, 150.0f);
    public static final CustomRange<Float> ExposureRange = new CustomRange<>(-10.0f, 10.0f);
    public static final CustomRange<Float> ContrastRange = new CustomRange<>(0.0f, 5.0f);
    public static final CustomRange<Float> SaturationRange = new CustomRange<>(0.0f, 2.0f);


    /**
     * Each location field stays at its default 0 until onInit fills it.
     */
    private int mTemperatureLocation;
    private float mTemperature;

    private int mTintLocation;
    private float mTint;

    private int mContrastLocation;
    private float mContrast;

    private int mSaturationLocation;
    private float mSaturation;

    private int mExposureLocation;
    private float mExposure;
    public CompleteFilter(Context context) {
        super("uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n     gl_Position = uMVPMatrix * position;\n     textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n}",
                ShadersManager.readShaderResource(R.raw.complete_shader, context));
        // Runs before any GL program exists, so it only sets the stored fields here.
        setDefault();
    }
    private void setDefault()
    {
        // These reset values must match the getDefault* literals below, which are kept separately.
        setTemperature(5000.0f);
        setTint(0.0f);
        setContrast(1.0f);
        setSaturation(1.0f);
        setExposure(0.0f);
    }
    public void resetTemperature() {
        setTemperature(5000.0f);
    }

    public void resetTint() {
        setTint(0.0f);
    }

    public void resetContrast() {
        setContrast(1.0f);
    }

    public void resetSaturation() {
        setSaturation(1.0f);
    }
    public void resetExposure() {
        setExposure(0.0f);
    }
    @Override
    public void onInit() {
        // Must run first, because the lookups below query the program returned by getProgram().
        super.onInit();

        mTemperatureLocation = GLES20.glGetUniformLocation(getProgram(), "temperature");
        mTintLocation = GLES20.glGetUniformLocation(getProgram(), "tint");
        mContrastLocation = GLES20.glGetUniformLocation(getProgram(), "contrast");
        mSaturationLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
        mExposureLocation = GLES20.glGetUniformLocation(getProgram(), "exposure");

        // Resends the stored values now that the uniform locations are known.
        setExposure(mExposure);

        setTemperature(mTemperature);

        setTint(mTint);

        setContrast(mContrast);

        setSaturation(mSaturation);
    }
    public void setTemperature(float temperature)
    {
        mTemperature = TemperatureRange.clamp(temperature);
        // Uses a different slope below and above 5000: 3000 maps to 0.0004*(-2000) = -0.8, 7000
        // maps to 0.00006*2000 = 0.12, and 5000 maps to 0. Across the clamped range the result
        // runs from -1.6 (at 1000) to 0.3 (at 10000).
        float temp = (mTemperature < 5000) ? (float)(0.0004 * (mTemperature-5000.0)) : (float)(0.00006 * (mTemperature-5000.0));
        setFloat(mTemperatureLocation, temp );
    }
    public void setTint(float tint)
    {
        mTint = TintRange.clamp(tint);
        // Scales by 1/100, so the clamped range of -150..150 reaches the shader as -1.5..1.5.
        float temp = (float)(mTint/100.0);
        setFloat(mTintLocation, temp);
    }
    public void setExposure(float exposure)
    {
        mExposure = ExposureRange.clamp(exposure);
        // Exposure, contrast and saturation are sent as clamped, with no remapping.
        setFloat(mExposureLocation, mExposure);
    }
    public void setContrast(float contrast)
    {
        mContrast = ContrastRange.clamp(contrast);
        setFloat(mContrastLocation, mContrast);
    }
    public void setSaturation(float saturation)
    {
        mSaturation = SaturationRange.clamp(saturation);
        setFloat(mSaturationLocation, mSaturation);
    }
    public float getTemperature() {
        return mTemperature;
    }
    public float getTint() {
        return mTint;
    }
    public float getExposure() {
        return mExposure;
    }
    public float getContrast() {
        return mContrast;
    }
    public float getSaturation() {
        return mSaturation;
    }
    /**
     * Mirrors setDefault's literals; change the two places together.
     */
    public float getDefaultTemperature()
    {
        return 5000;
    }
    public float getDefaultTint()
    {
        return 0.0f;
    }
    public float getDefaultExposure() {
        return 0.f;
    }

    public float getDefaultContrast() {
        return 1.f;
    }

    public float getDefaultSaturation() {
        return 1.f;
    }

}
