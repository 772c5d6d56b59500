package adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one generic list holder: wraps an item view and looks its child views up by id, keeping each
 * found view so later binds skip the search.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /** The item view (same object as itemView). */
    public final View view;

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View view) {
        super(view);
        this.view = view;
    }

    /** Inflates {@code layout} into {@code parent} without attaching it, and wraps it. */
    public static ItemViewHolder create(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View found = views.get(id);
        if (found == null) {
            found = view.findViewById(id);
            if (found != null) {
                views.put(id, found);
            }
        }
        return (T) found;
    }

    public View findView(int id) {
        return getView(id);
    }

    public ImageView findImageView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
    }
}
