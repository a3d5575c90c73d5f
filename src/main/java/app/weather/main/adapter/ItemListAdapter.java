/*
 * Shows a list of AdapterItems in a RecyclerView. Each item's layout resource serves as its view
 * type, so rows of different layouts are recycled apart. Binding stores the item on its holder,
 * lets it prepare with the row's context, binds it, and sets a click listener that reports the
 * holder's current position.
 */
package app.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.adapter.core.ListParent;
import app.common.lib.widget.list.recycler.holder.ItemViewHolder;

/**
 * A RecyclerView adapter of AdapterItems, each in the layout it names; a click on a row reaches
 * the listener.
 */
public class ItemListAdapter<T extends AdapterItem> extends RecyclerView.Adapter<ItemViewHolder> implements ListParent {
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Copies the new items in and redraws the whole list; the caller's list object itself is not
     * kept.
     */
    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it is inflated directly.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T item = items.get(position);
        holder.setItem(item);
        item.prepare(holder.itemView.getContext());
        item.bind(holder);
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at click time, so a listener set after binding still receives
            // clicks.
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's position at click time, not at bind time, and
                // is RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(this, holder, view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ListParent parent, ItemViewHolder holder, View view, int position);
    }
}
