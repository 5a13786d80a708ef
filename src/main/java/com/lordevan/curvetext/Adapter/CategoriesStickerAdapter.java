/*
 * RecyclerView adapter that shows sticker categories, each row built from the image resource and
 * the name at the same index. The row count comes from the resource array, so the name array must
 * be at least as long. While purchase display is on, every row except the first shows a lock
 * overlay; when it is off, no row does. Toggling the flag does not notify the RecyclerView, so
 * only rows bound afterwards change.
 */
package com.lordevan.curvetext.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevan.curvetext.R;

public class CategoriesStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private int[] mResourceIds;
    private  String[] mNameIds;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts true, so lock overlays appear until showPurchaseLayout(false) is called.
     */
    private boolean mShowPurchase = true;
    public CategoriesStickerAdapter(Context mContext, int[] mResourceIds, String[] mNameIds){
        this.mResourceIds = mResourceIds;
        this.mNameIds = mNameIds;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row out of the parent, because RecyclerView attaches item views
        // itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_categories_sticker, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only calls this overload; forward to the typed binder
        if (holder instanceof ViewHolder) {
            onBindViewHolder((ViewHolder) holder, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgSticker;
        FrameLayout fl_lock;
        TextView tv_sticker_cate;
        ViewHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.imgSticker);
            fl_lock = itemView.findViewById(R.id.fl_lock);
            tv_sticker_cate = itemView.findViewById(R.id.tv_sticker);
        }

    }

    /**
     * Both branches set the overlay's visibility explicitly, because a recycled holder keeps
     * whatever it showed before. For example, with purchase display on, position 0 ends GONE and
     * position 3 ends VISIBLE.
     */
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imgSticker.setImageResource(mResourceIds[position]);
        holder.tv_sticker_cate.setText(mNameIds[position]);
        if(mShowPurchase) {
            holder.fl_lock.setVisibility(View.VISIBLE);
            // The first category is never locked.
            if(position == 0)
                holder.fl_lock.setVisibility(View.GONE);
        }else {
            holder.fl_lock.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mResourceIds.length;
    }
    /**
     * Only stores the flag; callers must refresh the adapter for rows already on screen to change.
     */
    public void showPurchaseLayout(boolean isShow){
        if(isShow)
            mShowPurchase = true;
        else
            mShowPurchase = false;
    }

}
