/*
 * Robolectric tests of the editor screen drawn with native graphics. They count the lists
 * HomeActivity fills and compare canvas pixels before and after shape, text, font and glow
 * changes. They check that a font and glow pick is saved with the default size and colour and
 * redrawn the same on a fresh start. They also check that stickers lock all but the first category
 * until the purchase flag is set in preferences.
 */
package com.lordevan.curvetext.View.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lordevan.curvetext.Model.adjustModel;
import com.lordevan.curvetext.R;
import com.lordevan.curvetext.Utils.Define;
import com.lordevan.curvetext.Utils.MetaData;
import com.lordevan.curvetext.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native mode rasterises real pixels, so ink counts and sameAs comparisons reflect what the canvas
 * drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * Any drawing beyond 1000 by 1000 is clipped, so ink counts only see this area.
     */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels with ink inside and outside the box l, t, r, b. */
    public static int[] ink(Bitmap bitmap, int l, int t, int r, int b) {
        // Index 0 counts pixels inside the box, index 1 those outside; any non-zero alpha counts
        // as ink.
        int[] count = new int[2];
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (Color.alpha(bitmap.getPixel(x, y)) != 0)
                    count[x >= l && x < r && y >= t && y < b ? 0 : 1]++;
        return count;
    }

    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void startShowsTheEditorDrawingTheTypedTextOnTheChosenShape() {
        HomeActivity activity = start();
        View canvas = activity.findViewById(R.id.canvas_view);
        LinearLayout shapes = activity.findViewById(R.id.ll_shape);
        assertEquals(MetaData.arr_shape.length, shapes.getChildCount());
        assertEquals(MetaData.arr_name_font.length, ((ListView) activity.findViewById(R.id.lv_font)).getCount());
        assertEquals(MetaData.arr_name_glow.length, ((ListView) activity.findViewById(R.id.lv_glow)).getCount());
        // Four sticker categories and four share icons, matching the arrays HomeActivity passes
        // in.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_sticker)).getChildCount());
        assertEquals(4, ((GridView) activity.findViewById(R.id.gv_share)).getChildCount());

        Bitmap circle = draw(canvas);
        assertTrue(ink(circle, 0, 0, 1000, 1000)[0] > 0);
        // Shape 5 must draw differently from shape 0.
        shapes.getChildAt(5).performClick();
        assertFalse(circle.sameAs(draw(canvas)));

        ((EditText) activity.findViewById(R.id.et_text)).setText("");
        assertEquals(0, ink(draw(canvas), 0, 0, 1000, 1000)[0]);
    }

    @Test
    public void fontAndGlowTapsAreSavedAndPutBackOnTheNextStart() {
        HomeActivity first = start();
        View canvas = first.findViewById(R.id.canvas_view);
        Bitmap before = draw(canvas);
        ListView fonts = first.findViewById(R.id.lv_font);
        // Calls the item listener for position 9 with no view.
        fonts.performItemClick(null, 9, 9);
        ListView glows = first.findViewById(R.id.lv_glow);
        // Glow position 5 is expected to be Color.RED in arr_glow.
        glows.performItemClick(null, 5, 5);
        Bitmap picked = draw(canvas);
        assertFalse(before.sameAs(picked));

        adjustModel saved = Utils.readValueOnAdjustHomeInStorage(first);
        assertEquals(MetaData.arr_name_font[9], saved.getNameTypeFace());
        // Size and colour are the first-start defaults from applyStyle, saved together with the
        // picked font.
        assertEquals(50f, saved.getSizeText(), 0f);
        assertEquals(Color.parseColor("#CE5F5C"), saved.getColorText());
        assertEquals(Color.RED, saved.getGlowText());

        // A new activity reads the saved style and must draw exactly the same pixels.
        assertTrue(picked.sameAs(draw(start().findViewById(R.id.canvas_view))));
    }

    @Test
    public void stickerCategoriesAreLockedButTheFirstUnlessBought() {
        RecyclerView stickers = start().findViewById(R.id.rv_sticker);
        for (int i = 0; i < 4; i++)
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, stickers.getChildAt(i).findViewById(R.id.fl_lock).getVisibility());

        HomeActivity activity = start();
        // Writes the purchase flag straight into the preferences file named after the package;
        // commit finishes before the next start reads it.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(Define.KEY_PURCHASE, true).commit();
        stickers = start().findViewById(R.id.rv_sticker);
        for (int i = 0; i < 4; i++)
            assertEquals(View.GONE, stickers.getChildAt(i).findViewById(R.id.fl_lock).getVisibility());
    }
}
