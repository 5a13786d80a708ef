/*
 * Robolectric tests for Utils helpers and the billing result type. They cover the style storage
 * round trip and clear, a missing font file, photo URIs with no row or no provider, dp conversion
 * and the image's fitted position, and IabResult success, failure and message handling.
 * HomeActivity serves as the context throughout.
 */
package com.lordevan.curvetext.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.lordevan.curvetext.Model.adjustModel;
import com.lordevan.curvetext.Purchase.IabResult;
import com.lordevan.curvetext.View.Home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * A real HomeActivity is started, so its onCreate also runs readValueOnAdjustHomeInStorage
     * before each test.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void styleIsSavedReadAndCleared() {
        adjustModel style = new adjustModel();
        style.setNameTypeFace("Abode");
        style.setSizeText(72.5f);
        style.setColorText(0xFF112233);
        style.setGlowText(0xFF445566);
        Utils.saveValueOnAdjustHomeInStorage(activity, style);
        adjustModel read = Utils.readValueOnAdjustHomeInStorage(activity);
        assertEquals("Abode", read.getNameTypeFace());
        assertEquals(72.5f, read.getSizeText(), 0f);
        assertEquals(0xFF112233, read.getColorText());
        assertEquals(0xFF445566, read.getGlowText());

        Utils.removeValueOnAdjustHomeInStorage(activity);
        read = Utils.readValueOnAdjustHomeInStorage(activity);
        // After removal the read style is all null and zeros, the state HomeActivity's applyStyle
        // treats as nothing saved.
        assertNull(read.getNameTypeFace());
        assertEquals(0f, read.getSizeText(), 0f);
        assertEquals(0, read.getColorText());
        assertEquals(0, read.getGlowText());
    }

    @Test
    public void aFontNameWithoutItsFileFails() {
        // An unknown name is expected to throw a RuntimeException rather than return a fallback
        // typeface.
        assertThrows(RuntimeException.class, () -> Utils.getTypeface(activity, "NoSuchFont"));
    }

    @Test
    public void aPhotoUriWithoutARowHasNoPath() {
        // The content resolver is given a cursor with no rows for this URI, so no path can be
        // read.
        Uri empty = Uri.parse("content://media/external/images/media/7");
        // A query that finds no row.
        shadowOf(activity.getContentResolver()).setCursor(empty, new BaseCursor());
        // An empty cursor yields null.
        assertNull(Utils.getRealPathFromURI(activity, empty));
        // No provider answers this one: the query gives no cursor.
        assertNull(Utils.getRealPathFromURI(activity, Uri.parse("content://media/external/images/media/8")));
    }

    @Test
    public void pixelsAndImagePositionFollowTheDisplay() {
        // The test device is xxhdpi: density 3.
        assertEquals(100, Utils.pxToDp(activity, 300));

        ImageView image = new ImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888));
        // layout gives the view a 200 by 100 size without a measure pass.
        image.layout(0, 0, 200, 100);
        // Fitted to the centre at scale 4: 200 by 80, 10 from the top.
        assertArrayEquals(new int[]{0, 10, 200, 80}, Utils.getBitmapPositionInsideImageView(image));
    }

    @Test
    public void billingResultKeepsItsMessageAndTellsSuccess() {
        // Response 0 counts as success.
        IabResult ok = new IabResult(0, "Bought");
        assertTrue(ok.isSuccess());
        assertEquals("IabResult: Bought", ok.toString());
        IabResult failed = new IabResult(7, "  ");
        assertTrue(failed.isFailure());
        assertFalse(failed.isSuccess());
        // A message of only spaces is expected to come back as null.
        assertNull(failed.getMessage());
    }
}
