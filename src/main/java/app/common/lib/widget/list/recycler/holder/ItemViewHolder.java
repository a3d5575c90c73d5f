/*
 * Holds one row view of an ItemListAdapter together with the AdapterItem bound to it. It sets text
 * or images on views found by id inside that row.
 */
package app.common.lib.widget.list.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.main.adapter.AdapterItem;

/**
 * A row of an ItemListAdapter and the item it shows.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private AdapterItem item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public AdapterItem getItem() {
        return item;
    }

    public void setItem(AdapterItem item) {
        this.item = item;
    }

    /**
     * The id must name a TextView in this row; a missing view or a view of another type throws
     * here.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) itemView.findViewById(id)).setImageResource(resId);
    }
}
