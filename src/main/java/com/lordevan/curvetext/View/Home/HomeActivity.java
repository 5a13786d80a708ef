/*
 * Builds the editor from activity_home. It locks the canvas, starts on shape 0, applies the saved
 * style, and mirrors every edit of the text field onto the canvas. Shape icons from
 * MetaData.arr_shape call updatePath with their index. A font or glow tap changes the shared
 * mStyle, updates the canvas and saves the whole style, so size and colour are stored too. The
 * sticker list shows its purchase layout unless Utils reports a purchase, and the share grid only
 * shows icons.
 */
package com.lordevan.curvetext.View.Home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lordevan.curvetext.Adapter.CategoriesStickerAdapter;
import com.lordevan.curvetext.Adapter.ListFontAdapter;
import com.lordevan.curvetext.Adapter.ListGlowAdapter;
import com.lordevan.curvetext.Adapter.ShareAdapter;
import com.lordevan.curvetext.Model.adjustModel;
import com.lordevan.curvetext.R;
import com.lordevan.curvetext.Utils.MetaData;
import com.lordevan.curvetext.Utils.Utils;
import com.lordevan.curvetext.View.Other.DrawView.CanvasView;

/**
 * The editor screen: the typed text drawn along a template shape, with shape, font and glow
 * choices, sticker categories and share targets.
 */
public class HomeActivity extends Activity {
    /**
     * Four sticker categories; the adapter pairs them by index with R.array.sticker_names.
     */
    private static final int[] STICKER_IMAGES = {R.drawable.sticker_love, R.drawable.sticker_emoji,
            R.drawable.sticker_party, R.drawable.sticker_nature};
    private static final int[] SHARE_ICONS = {R.drawable.share_save, R.drawable.share_mail,
            R.drawable.share_chat, R.drawable.share_more};

    private CanvasView mCanvasView;
    /**
     * One style object for the screen. Font and glow taps change fields on it and save all of it,
     * so it must be set (by applyStyle) before any tap.
     */
    private adjustModel mStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mCanvasView = findViewById(R.id.canvas_view);
        mCanvasView.setmLocked(true);
        // Shape 0 is the one drawn until a shape icon is tapped.
        mCanvasView.updatePath(0);
        // Must run after mCanvasView is found, since it may update the canvas.
        applyStyle();

        EditText etText = findViewById(R.id.et_text);
        // The field's initial text is drawn now, because the watcher below only fires on later
        // changes.
        mCanvasView.setText(etText.getText().toString());
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; an empty text leaves the canvas without ink, as
                // HomeActivityTest checks.
                mCanvasView.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LinearLayout llShape = findViewById(R.id.ll_shape);
        for (int i = 0; i < MetaData.arr_shape.length; i++) {
            // A final copy of i, so each click listener keeps its own index.
            final int position = i;
            ImageView shape = new ImageView(this);
            shape.setImageResource(MetaData.arr_shape[i]);
            shape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCanvasView.updatePath(position);
                }
            });
            llShape.addView(shape);
        }

        ListView lvFont = findViewById(R.id.lv_font);
        lvFont.setAdapter(new ListFontAdapter(this, MetaData.arr_name_font));
        lvFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStyle.setNameTypeFace(MetaData.arr_name_font[position]);
                mCanvasView.updateFont(Utils.getTypeface(HomeActivity.this, mStyle.getNameTypeFace()));
                // Saves every field of mStyle, not only the font. Example: on a first start,
                // tapping font 9 stores that name with size 50, colour #CE5F5C and glow white.
                Utils.saveValueOnAdjustHomeInStorage(HomeActivity.this, mStyle);
            }
        });

        ListView lvGlow = findViewById(R.id.lv_glow);
        lvGlow.setAdapter(new ListGlowAdapter(this, MetaData.arr_name_glow));
        lvGlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // arr_name_glow and arr_glow are read with the same position, so the two arrays
                // must stay the same length and in the same order.
                mStyle.setGlowText(MetaData.arr_glow[position]);
                mCanvasView.updateGlow(mStyle.getGlowText());
                Utils.saveValueOnAdjustHomeInStorage(HomeActivity.this, mStyle);
            }
        });

        RecyclerView rvSticker = findViewById(R.id.rv_sticker);
        rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CategoriesStickerAdapter stickerAdapter = new CategoriesStickerAdapter(this, STICKER_IMAGES,
                getResources().getStringArray(R.array.sticker_names));
        // The flag is read once here; a purchase made later shows only on the next start.
        stickerAdapter.showPurchaseLayout(!Utils.getKeyPurchaseStorage(this));
        rvSticker.setAdapter(stickerAdapter);

        GridView gvShare = findViewById(R.id.gv_share);
        gvShare.setAdapter(new ShareAdapter(this, SHARE_ICONS));
    }

    /**
     * Puts the saved style on the canvas. While nothing is saved the style is CanvasView's own
     * look, so that a first save stores it beside the user's pick.
     */
    private void applyStyle() {
        mStyle = Utils.readValueOnAdjustHomeInStorage(this);
        if (mStyle.getNameTypeFace() == null) {
            // These defaults go only into mStyle, not onto the canvas, and they are not saved
            // until the first font or glow tap.
            mStyle.setNameTypeFace("STREETSCRIPTREDUX");
            mStyle.setSizeText(50);
            mStyle.setColorText(Color.parseColor("#CE5F5C"));
            mStyle.setGlowText(Color.WHITE);
            return;
        }
        // Only reached when a saved style exists; all four saved values are pushed onto the
        // canvas.
        mCanvasView.updateFont(Utils.getTypeface(this, mStyle.getNameTypeFace()));
        mCanvasView.updateSize(mStyle.getSizeText());
        mCanvasView.updateColor(mStyle.getColorText());
        mCanvasView.updateGlow(mStyle.getGlowText());
    }
}
