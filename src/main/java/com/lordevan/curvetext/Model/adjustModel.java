/*
 * Plain holder for the editor's text style, with no checks. A freshly read, unsaved style has a
 * null typeface name and zeros elsewhere, which HomeActivity treats as "nothing saved".
 */
package com.lordevan.curvetext.Model;

/**
 * The text style of the editor that Utils saves and reads: typeface name, text size, text colour
 * and glow colour.
 */
public class adjustModel {
    /**
     * HomeActivity tests this for null to decide whether a saved style exists.
     */
    private String nameTypeFace;
    private float sizeText;
    private int colorText;
    private int glowText;

    public String getNameTypeFace() {
        return nameTypeFace;
    }

    public void setNameTypeFace(String nameTypeFace) {
        this.nameTypeFace = nameTypeFace;
    }

    public float getSizeText() {
        return sizeText;
    }

    public void setSizeText(float sizeText) {
        this.sizeText = sizeText;
    }

    public int getColorText() {
        return colorText;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public int getGlowText() {
        return glowText;
    }

    public void setGlowText(int glowText) {
        this.glowText = glowText;
    }
}
