/*
 * Robolectric tests for the list adapters. The first test walks the font adapter with one recycled
 * row, checking each row's name and that a typeface is set, then checks one glow row. The second
 * test shows that a recycled share row is reused and gets the drawable for its new position.
 */
package com.lordevan.curvetext.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lordevan.curvetext.R;
import com.lordevan.curvetext.Utils.MetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A bare activity set up through its lifecycle, used only as the adapters' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fontListShowsEveryNameInItsOwnFontAndGlowListItsNames() {
        ListFontAdapter fonts = new ListFontAdapter(activity, MetaData.arr_name_font);
        // Passing the previous row back in as convertView tests the adapter's recycling path for
        // every position.
        View row = null;
        for (int i = 0; i < MetaData.arr_name_font.length; i++) {
            row = fonts.getView(i, row, null);
            TextView name = row.findViewById(R.id.tv_font);
            assertEquals(MetaData.arr_name_font[i], name.getText().toString());
            assertNotNull(name.getTypeface());
        }
        ListGlowAdapter glows = new ListGlowAdapter(activity, MetaData.arr_name_glow);
        assertEquals(MetaData.arr_glow.length, glows.getCount());
        // Position 7 is expected to read "While" as it stands in the name array.
        TextView glow = glows.getView(7, null, null).findViewById(R.id.tv_glow);
        assertEquals("While", glow.getText().toString());
        assertNotNull(glow.getTypeface());
    }

    @Test
    public void aRecycledShareRowShowsTheIconOfItsNewPosition() {
        ShareAdapter share = new ShareAdapter(activity, new int[]{R.drawable.share_save, R.drawable.share_mail});
        View row = share.getView(0, null, null);
        // The Robolectric shadow tells which drawable resource the background was made from.
        assertEquals(R.drawable.share_save, shadowOf(row.findViewById(R.id.vi_icon_share).getBackground()).getCreatedFromResId());
        // The same view object comes back, so the second assert checks that the recycled row
        // really changed.
        assertSame(row, share.getView(1, row, null));
        assertEquals(R.drawable.share_mail, shadowOf(row.findViewById(R.id.vi_icon_share).getBackground()).getCreatedFromResId());
    }
}
