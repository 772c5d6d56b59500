package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import types.ItemType;
import types.Registry;
import types.TypeRegistry;

/**
 * The app's multi-type list adapter: each item class is registered with the {@link ItemAdapter}
 * that lays it out and binds it; a row's view type is the index of its item's class in the
 * registry.
 */
public class DefaultItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items;
    private final Registry types;

    public DefaultItem() {
        this(Collections.emptyList(), 0, null);
    }

    /** types may be null: a new TypeRegistry with room for initialCapacity entries is used. */
    public DefaultItem(List<?> items, int initialCapacity, Registry types) {
        this.items = items;
        this.types = types != null ? types : new TypeRegistry(initialCapacity, new ArrayList<>(initialCapacity));
    }

    /** Registers (or replaces) the adapter for items of exactly this class. */
    public <T> void register(Class<T> clazz, ItemAdapter<T> adapter) {
        types.removeType(clazz);
        types.addType(new ItemType<>(clazz, adapter));
    }

    public List<?> getItems() {
        return items;
    }

    /** Shows the given items in place of the current ones. */
    public void submitItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemType<Object> type = types.getType(viewType);
        return type.getDelegate().createViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemType<Object> type = types.getType(holder.getItemViewType());
        type.getDelegate().bind(holder, items.get(position));
    }
}
