/*
 * Holds shared constants: ad unit ids, the Pictures subfolder names, and the SharedPreferences
 * keys that Utils uses to save and read text settings and the purchase flag.
 */
package com.lordevan.curvetext.Utils;

import android.os.SystemClock;

public class Define {

    // id app
    public static final String MY_ID_GG_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000";
    public static final String MY_APP_ID_GG = "ca-app-pub-0000000000000000~0000000000";
    public static final String FOLDER_NAME = "Curve Text On My Photo";
    public static final String FOLDER_NAME_TEMP = "Temp";
    public String FILE_NAME = "CurveText-" + SystemClock.elapsedRealtime() + ".jpg";


    //key save in storage
    public static final String KEY_TYPEFACE = "key typeface";
    public static final String KEY_SIZE_TEXT = "key size text";
    public static final String KEY_COLOR_TEXT= "key color text";
    public static final String KEY_GLOW_TEXT= "key glow text";
    public static final String KEY_IMAGE_SHARE = "image share";
    /**
     * Unlike FILE_NAME, which is fixed per Define instance, this static name is built once when
     * the class loads, for example Temp/123456.jpg.
     */
    public static  String FILE_NAME_TEMP = "Temp"+"/"+SystemClock.elapsedRealtime()+".jpg";
    public static final String KEY_RATING = "key rating";
    public static final String KEY_PURCHASE = "key sticker purchase";



}
