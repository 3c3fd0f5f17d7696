// Stand-in for groupie (not on Maven Central): a RecyclerView.Adapter over a list of Items, each
// row inflated from its item's layout and bound by the item.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Item<?>> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void addAll(Collection<? extends Item<?>> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The item's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (Item<?> item : items) {
            if (item.getLayout() == viewType) {
                return (VH) item.createViewHolder(view);
            }
        }
        throw new IllegalStateException("No item has layout " + viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(VH holder, int position) {
        final Item item = items.get(position);
        if (onItemClickListener != null) {
            // Every row gets the click listener here, whereas groupie sets it only for items whose
            // isClickable() is true, which is its default.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(item, v));
        }
        item.bind(holder, position);
    }
}
