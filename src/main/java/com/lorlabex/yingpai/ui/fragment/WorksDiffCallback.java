package com.lorlabex.yingpai.ui.fragment;

import androidx.recyclerview.widget.o_2;

import java.util.ArrayList;
import java.util.Objects;

import app.model.WorkResponse;

/**
 * Compares a captured snapshot of the old list with the adapter's current list.
 */
public final class WorksDiffCallback extends o_2.b_2 {
    public final ArrayList<WorkResponse> items;
    public final MyWorksFragment.WorksAdapter owner;

    public WorksDiffCallback(ArrayList<WorkResponse> items, MyWorksFragment.WorksAdapter owner) {
        // The list captured here is the old list. The adapter's items are the new list, so the
        // snapshot must be taken before the adapter's list is replaced.
        this.items = items;
        this.owner = owner;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // Old positions index the snapshot and new positions index the adapter's list. Swapping
        // them breaks the comparison.
        return this.items.get(oldItemPosition).equals(this.owner.items.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.owner.items.get(newItemPosition), this.items.get(oldItemPosition));
    }

    @Override
    public int c() {
        // Size of the adapter's current (new) list.
        return this.owner.items.size();
    }

    @Override
    public int d() {
        // Size of the captured (old) list.
        return this.items.size();
    }
}
