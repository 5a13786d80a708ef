/*
 * BaseAdapter that shows one icon row per drawable resource id in the given array, so the row
 * count is the array's length. getItem returns the position itself, and getItemId returns 0 for
 * every row, so ids do not tell rows apart.
 */
package com.lordevan.curvetext.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lordevan.curvetext.R;

public class ShareAdapter extends BaseAdapter {
    private Context mContext;
    private int[] mIcon;

    public ShareAdapter(Context context, int[] icon) {
        this.mContext = context;
        this.mIcon = icon;
    }

    public int getCount() {
        return this.mIcon.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = null;
        // The inflater is fetched on every call, even when a recycled row makes it unused.
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated with its icon; a recycled convertView is given the icon of this
        // position.
        if (convertView == null) {
            mView = inflater.inflate(R.layout.item_share, null);
            // The icon is set as the view's background, not as an image source.
            mView.findViewById(R.id.vi_icon_share).setBackgroundResource(this.mIcon[position]);
            return mView;
        }
        mView = convertView;
        mView.findViewById(R.id.vi_icon_share).setBackgroundResource(this.mIcon[position]);
        return convertView;
    }
}
