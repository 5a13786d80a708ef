/*
 * GL filter that applies only temperature and tint, using a white_balance fragment shader and the
 * same fixed vertex shader as CompleteFilter. It also uses the same ranges, clamping and mapping.
 * Values set before onInit stay in the fields and are sent again once the uniform locations are
 * known.
 */
package com.lordevan.curvetext.FilterModule.gl;

import android.content.Context;
import android.opengl.GLES20;

import com.lordevan.curvetext.R;

public class WhiteBalanceFilter extends CustomImageFilter {
    public static final CustomRange<Float> TemperatureRange = new CustomRange<>(1000.0f, 10000.0f);
    public static final CustomRange<Float> TintRange = new CustomRange<>(-150.0f, 150.0f);

    private int mTemperatureLocation;
    private float mTemperature;

    private int mTintLocation;
    private float mTint;

    public WhiteBalanceFilter(Context context) {
        super("uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n     gl_Position = uMVPMatrix * position;\n     textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n}",
                ShadersManager.readShaderResource(R.raw.white_balance, context));
        // Runs before any GL program exists, so the uniform locations are still 0 here.
        setDefault();
    }
    private void setDefault()
    {
        resetTemperature();
        resetTint();
    }
    public void resetTemperature() {
        setTemperature(5000.0f);
    }
    public void resetTint() {
        setTint(0.0f);
    }
    @Override
    public void onInit() {
        super.onInit();
        mTemperatureLocation = GLES20.glGetUniformLocation(getProgram(), "temperature");
        mTintLocation = GLES20.glGetUniformLocation(getProgram(), "tint");
        // Resends the stored values after the lookups so the shader receives them.
        setTemperature(mTemperature);
        setTint(mTint);
    }
    public void setTemperature(float temperature)
    {
        mTemperature = TemperatureRange.clamp(temperature);
        // Uses different slopes on each side of 5000: 1000 sends -1.6, 10000 sends 0.3, and 5000
        // sends 0.
        float temp = (mTemperature < 5000) ? (float)(0.0004 * (mTemperature-5000.0)) : (float)(0.00006 * (mTemperature-5000.0));
        setFloat(mTemperatureLocation, temp );
    }
    public void setTint(float tint)
    {
        mTint = TintRange.clamp(tint);
        // A clamped tint of 150 reaches the shader as 1.5.
        float temp = (float)(mTint/100.0);
        setFloat(mTintLocation, temp);
    }
    public float getTemperature() {
        return mTemperature;
    }
    public float getTint() {
        return mTint;
    }


}
