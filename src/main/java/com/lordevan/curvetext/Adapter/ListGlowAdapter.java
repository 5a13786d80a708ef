/*
 * ArrayAdapter that lists glow entries as text rows. It uses the same view-holder reuse as the
 * font list. Every row is drawn in one fixed typeface from the fonts_system asset folder.
 */
package com.lordevan.curvetext.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lordevan.curvetext.R;

public class ListGlowAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private String[] mListGlow;

    public ListGlowAdapter(Context context, String[] items) {
        super(context, 0, items);
        this.mContext = context;
        this.mListGlow = items;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        ViewHolder viewHolder;
        if (mView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the row's root layout params are not resolved against the list.
            mView = inflater.inflate(R.layout.item_adjust_home_glow, null);
            viewHolder = new ViewHolder();


            viewHolder.tv_glow = mView.findViewById(R.id.tv_glow);
            mView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so the lookup is skipped.
            viewHolder = (ViewHolder) mView.getTag();
        }

        viewHolder.tv_glow.setText(mListGlow[position]);
        // Every row uses the same face, loaded from "fonts_system/BuxtonSketch.ttf", and it is
        // loaded again on each bind.
        setTypeface(viewHolder.tv_glow, "BuxtonSketch");
        return mView;
    }
    private void setTypeface(TextView v, String name_typeFace) {
        Typeface myTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts_system/" + name_typeFace + ".ttf");
        v.setTypeface(myTypeFace);
    }

    static class ViewHolder {
        TextView tv_glow;
    }
}
