/*
 * ArrayAdapter that lists font names and draws each row in the font it names. Rows are reused
 * through a ViewHolder kept in the view's tag, so findViewById runs only when a row is first
 * inflated. The typeface is loaded again from the app's assets on every bind.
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

public class ListFontAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private String[] mListFont;
    public ListFontAdapter(Context context, String[] items) {
        super(context, 0, items);
        this.mContext = context;
        this.mListFont = items;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        ViewHolder viewHolder;
        if (mView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the row's root layout params are not resolved against the list.
            mView = inflater.inflate(R.layout.item_adjust_home_font, null);
            viewHolder = new ViewHolder();


            viewHolder.tv_font = mView.findViewById(R.id.tv_font);
            mView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder, so the lookup is skipped.
            viewHolder = (ViewHolder) mView.getTag();
        }

        viewHolder.tv_font.setText(mListFont[position]);
        // Each call creates a new Typeface, and a name with no matching asset file makes this
        // fail.
        setTypeface(viewHolder.tv_font, mListFont[position]);
        return mView;
    }
    private void setTypeface(TextView v, String name_typeFace) {
        // A name "X" resolves to the asset path "fonts/X.ttf".
        Typeface myTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + name_typeFace + ".ttf");
        v.setTypeface(myTypeFace);
    }
    private static class ViewHolder {
        TextView tv_font;
    }
}
