/*
 * Static helpers shared by the screens: network check, font loading, unit conversion, the image
 * position inside an ImageView, folders and content paths, asset reading, keyboard control and
 * SharedPreferences access. The four text settings are saved, read and removed together under the
 * Define keys, in the calling activity's own preferences file. Saving and reading must therefore
 * go through the same Activity class. The purchase flag is kept in a file named after the package.
 */
package com.lordevan.curvetext.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordevan.curvetext.Model.adjustModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Utils {

    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds fonts/<name>.ttf, so Abode gives fonts/Abode.ttf; a name without a matching asset
     * makes Typeface.createFromAsset fail.
     */
    public static Typeface getTypeface(Context context, String name_typeFace) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name_typeFace + ".ttf");
    }


    /**
     * commit writes synchronously, so a read right after this call sees all four values.
     */
    public static void saveValueOnAdjustHomeInStorage(Activity activity, adjustModel adjustModel) {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(Define.KEY_TYPEFACE, adjustModel.getNameTypeFace());
        editor.putFloat(Define.KEY_SIZE_TEXT, adjustModel.getSizeText());
        editor.putInt(Define.KEY_COLOR_TEXT, adjustModel.getColorText());
        editor.putInt(Define.KEY_GLOW_TEXT, adjustModel.getGlowText());
        editor.commit();
    }

    /**
     * Missing keys fall back to null for the typeface name and to 0 for size, color and glow. A
     * state that was never saved therefore reads back with a null name and zero size; color 0 is
     * also Color.TRANSPARENT.
     */
    public static adjustModel readValueOnAdjustHomeInStorage(Activity activity) {
        adjustModel adjustModel = new adjustModel();

        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        adjustModel.setNameTypeFace(sharedPref.getString(Define.KEY_TYPEFACE, null));
        adjustModel.setSizeText(sharedPref.getFloat(Define.KEY_SIZE_TEXT, 0));
        adjustModel.setColorText(sharedPref.getInt(Define.KEY_COLOR_TEXT, 0));
        adjustModel.setGlowText(sharedPref.getInt(Define.KEY_GLOW_TEXT, 0));

        return adjustModel;
    }

    public static void removeValueOnAdjustHomeInStorage(Activity activity) {

        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        sharedPref.edit().remove(Define.KEY_TYPEFACE).commit();
        sharedPref.edit().remove(Define.KEY_SIZE_TEXT).commit();
        sharedPref.edit().remove(Define.KEY_COLOR_TEXT).commit();
        sharedPref.edit().remove(Define.KEY_GLOW_TEXT).commit();
    }

    public static void saveValueOnStickerInStorage(Activity activity) {

    }

    public static void readValueOnStickerInStorage(Activity activity) {

    }

    /**
     * Scales by the screen's horizontal physical dpi over 160, not by the density factor: with an
     * xdpi of 320, 10 dp gives round(10 * 2) = 20 px.
     */
    public static int dpToPx(final Context context, final int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Divides by the density factor and rounds: 25 px at density 2 gives round(12.5) = 13 dp.
     */
    public static int pxToDp(final Context context, final int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same division as pxToDp, but the cast truncates, so 25 at density 2 gives 12 rather than 13.
     */
    public static int getSizeDimensToDP(Context context, float dimens) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dimens / displayMetrics.density);
    }

    private static float[] matrixValues;
    /**
     * Returns {left, top, width, height} of the drawn image in view pixels, or all zeros when
     * there is no view or drawable. Width and height come from the matrix scale, and the offsets
     * assume the image is centered. For example, a 100x50 drawable at scale 2 becomes 200x100 and,
     * in a 400x300 view, sits at left 100, top 100.
     */
    public static int[] getBitmapPositionInsideImageView(ImageView imageView) {
        int[] ret = new int[4];

        if (imageView == null || imageView.getDrawable() == null)
            return ret;

        // Get image matrix values and place them in an array
        matrixValues = new float[9];
        imageView.getImageMatrix().getValues(matrixValues);

        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];

        // Get the drawable (could also get the bitmap behind the drawable and getWidth/getHeight)
        final Drawable d = imageView.getDrawable();
        final int origW = d.getIntrinsicWidth();
        final int origH = d.getIntrinsicHeight();

        // Calculate the actual dimensions
        final int actW = Math.round(origW * scaleX);
        final int actH = Math.round(origH * scaleY);

        ret[2] = actW;
        ret[3] = actH;
        ret[1] = (imageView.getHeight() - actH) / 2;
        ret[0] = (imageView.getWidth() - actW) / 2;

        return ret;
    }

    /**
     * Only builds the File under the public Pictures directory; the folder is not created here.
     */
    public static File getFolder(String name_folder) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name_folder);
        return folder;
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no row.
     * The cursor is closed in finally even when the lookup throws.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks the
            // DATA column; the finally block still closes the cursor.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null, not an empty list, when listing the folder throws IOException.
     */
    public static ArrayList<String> getListImageFromAsset(Activity activity, String nameFolder) {
        ArrayList<String> strAssetPath = null;
        try {
            AssetManager assetManager = activity.getResources().getAssets();
            String[] files = assetManager.list(nameFolder);
            strAssetPath = new ArrayList<>(Arrays.asList(files));


        } catch (IOException e) {
            e.printStackTrace();
        }

        return strAssetPath;
    }

     /**
      * Opens nameFolder/nameImages from assets, decodes it, then closes the stream. If opening
      * fails, the error is only printed and decodeStream receives a null stream.
      */
     public static Bitmap getBitmapFromAsset(Activity activity, String nameFolder, String nameImages) {
        InputStream istr = null;
        try {
            istr = activity.getAssets().open(nameFolder+"/"+nameImages);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        if (istr != null) {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Makes the field focusable again, since hideSoftKeyboard switches focusability off, then
     * toggles the soft input with the implicit flag.
     */
    public static void showKeyboard(EditText mEtSearch,Context context){
        mEtSearch.requestFocus();
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
    }

    /**
     * Clears focus and makes the field unfocusable, then hides the keyboard for the field's
     * window.
     */
    public static void hideSoftKeyboard(EditText mEtSearch,Context context){
        mEtSearch.clearFocus();
        mEtSearch.setFocusable(false);
        mEtSearch.setFocusableInTouchMode(false);
         InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }

    /**
     * Reads from the preferences file named after the package, not from the activity's own file,
     * and defaults to false when the key was never written.
     */
    public static Boolean getKeyPurchaseStorage(Activity activity){
        return  activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean(Define.KEY_PURCHASE,false);

    }
}
