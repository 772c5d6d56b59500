/*
 * DiffUtil callback comparing an old snapshot held in items with the adapter's current list from
 * owner.getItems(). Both the identity check and the content check use equals, so an item counts as
 * unchanged only when it equals its counterpart.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

import app.model.WorkResponse;

public final class WorksDiffCallback extends DiffUtil.Callback {
    /**
     * Old list; if it is the same list object as owner.getItems(), every position compares equal
     * and the diff reports no change.
     */
    public final ArrayList<WorkResponse> items;
    public final MyWorksFragment.WorksAdapter owner;

    public WorksDiffCallback(ArrayList<WorkResponse> items, MyWorksFragment.WorksAdapter owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return this.items.get(oldItemPosition).equals(this.owner.getItems().get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.owner.getItems().get(newItemPosition), this.items.get(oldItemPosition));
    }

    @Override
    public int getNewListSize() {
        return this.owner.getItems().size();
    }

    @Override
    public int getOldListSize() {
        return this.items.size();
    }
}
