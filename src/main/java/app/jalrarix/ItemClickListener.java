/*
 * Touch listener for a template list that turns taps into item clicks: it looks up the tapped
 * template in the fragment's adapter and forwards it.
 */
package app.jalrarix;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.paging.RecyclerTapListener;
import app.model.Template;

public final class ItemClickListener extends RecyclerTapListener {
    public final RecyclerListFragment fragment;

    public ItemClickListener(RecyclerView recycler, RecyclerListFragment fragment, Context context) {
        super(context, recycler);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Template t = this.fragment.getAdapter().getItem(position);
        // A position with no template skips the click.
        if (t != null) {
            this.fragment.onItemClick(view, position, t);
        }

    }
}
