/*
 * Process-wide holder for five image adjustment values, created on the first getInstance call and
 * then reused. Its defaults equal CompleteFilter's defaults. The setters store values as given,
 * with no clamping.
 */
package com.lordevan.curvetext.FilterModule.gl;

public class EffectParams {

	private static EffectParams self;

	private float exposure 		= 0.f;
	private float contrast 		= 1.f;
	private float whitebalance 	= 5000.f;
	private float saturation 	= 1.f;
	private float tint 			= 0.0f;

	/**
	 * Each caller gets the same instance, so a value changed by one caller is seen by all.
	 */
	public static EffectParams getInstance() {
		if(self == null){
			self = new EffectParams();
		}
		return self;
	}

	/**
	 * Restores the same values as the field initialisers.
	 */
	public void setDefault() {
		this.exposure 		= 0.f;
		this.contrast 		= 1.f;
		this.whitebalance 	= 5000.f;
		this.saturation 	= 1.f;
		this.tint 			= 0.0f;
	}

	public void setExposure(float exp) {this.exposure = exp;}
	public float getExposure() { return this.exposure;}

	public void setContrast(float _contrast) {this.contrast = _contrast;}
	public float getContrast() { return this.contrast;}

	/**
	 * Stored without a range check, unlike CompleteFilter's clamped setters.
	 */
	public void setWhiteBalance(float _whitebalance) {this.whitebalance = _whitebalance;}
	public float getWhiteBalance() { return this.whitebalance;}

	public void setSaturation(float _saturation) {this.saturation = _saturation;}
	public float getSaturation() { return this.saturation;}
	
	public void setTint(float _tint) {this.tint = _tint;}
	public float getTint() { return this.tint;}



}
