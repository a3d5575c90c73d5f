package app.weather.main.adapter;

import android.content.Context;

import app.common.lib.widget.list.recycler.holder.ItemViewHolder;

/**
 * An item of an ItemListAdapter: the layout of its row and how it fills it.
 */
public abstract class AdapterItem {
    private final int layoutRes;

    protected AdapterItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Called before the item is bound; a place to read resources.
     */
    public void prepare(Context context) {
    }

    public abstract void bind(ItemViewHolder holder);
}
