/*
 * Shows one child view for each item of a RecyclerView adapter inside a grid, and rebuilds all
 * children when the adapter reports structural changes. Setting the adapter moves the data
 * observer to the new adapter and repopulates. populateViews reuses view holders from
 * per-view-type pools, which onViewRemovedHolder fills, before creating new ones. Each child's
 * layout params carry its holder and adapter position, so range changes that keep the item count
 * can rebind children in place.
 */
package android.fast.ui.table

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridLayout
import androidx.core.util.Pools

class FixedTableView(
    context: Context,
    attrs: AttributeSet?
) : GridLayout(context, attrs, 0) {
    companion object {
        @JvmField
        val ZERO = 0
    }

    private var internalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    @Suppress("UNCHECKED_CAST")
    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        get() = internalAdapter
        set(value) {
            // Assigning the same adapter again returns early, so the observer is not registered
            // twice and the children are not rebuilt.
            if (internalAdapter == value) {
                return
            }

            val oldAdapter = internalAdapter
            // The old adapter must stop notifying this view before it is replaced, or its later
            // changes would still trigger rebuilds here.
            oldAdapter?.unregisterAdapterDataObserver(adapterObserver)
            internalAdapter = null

            value?.let {
                // The unchecked cast widens the out-projected type so create and bind calls can
                // take plain ViewHolder arguments.
                internalAdapter = value as RecyclerView.Adapter<RecyclerView.ViewHolder>
                value.registerAdapterDataObserver(adapterObserver)
            }
            // This also runs for a null adapter, which leaves the grid with no children.
            populateViews()
        }

    private val recycledViewPools = SparseArray<Pools.Pool<RecyclerView.ViewHolder>>()
    private val adapterObserver = AdapterObserver()
    /**
     * Starts at -1 so it cannot match any real item count before the first populate with an
     * adapter.
     */
    private var lastItemCount = -1

    override fun onViewRemovedHolder(holder: RecyclerView.ViewHolder) {
        internalAdapter?.onViewDetachedFromWindow(holder)
        // Pools are created lazily per view type and hold at most 16 holders each; when a pool is
        // full, SimplePool.release returns false and the holder is not kept.
        val pool = recycledViewPools.get(holder.itemViewType)
            ?: Pools.SimplePool<RecyclerView.ViewHolder>(16).also { pool ->
                recycledViewPools.append(holder.itemViewType, pool)
            }
        pool.release(holder)
    }

    fun populateViews() {
        // Children are rebuilt from scratch, and position N is added at child index N, so child
        // order follows adapter order.
        removeAllViewsInLayout()

        internalAdapter?.let { adapter ->
            lastItemCount = adapter.itemCount

            for (index in 0 until adapter.itemCount) {
                val itemViewType = adapter.getItemViewType(index)
                // A recycled holder of the same view type is used first; a new one is created only
                // when that pool is missing or empty.
                val viewHolder = recycledViewPools.get(itemViewType)?.acquire()
                    ?: adapter.createViewHolder(this, itemViewType)
                // Params of another type are wrapped in GridLayoutParams so that the holder and
                // the position can be stored on them.
                val layoutParams = if (checkLayoutParams(viewHolder.itemView.layoutParams)) {
                    viewHolder.itemView.layoutParams as GridLayout.GridLayoutParams
                } else {
                    GridLayout.GridLayoutParams(viewHolder.itemView.layoutParams)
                }

                layoutParams.holder = viewHolder
                layoutParams.position = index

                bindChildView(viewHolder, index)
                addViewInLayout(viewHolder.itemView, index, layoutParams)
            }
        }
        // A single layout request follows all the additions, because addViewInLayout does not
        // request layout itself.
        requestLayout()
    }

    fun bindChildView(viewHolder: RecyclerView.ViewHolder, index: Int) {
        internalAdapter?.bindViewHolder(viewHolder, index)
    }

    override fun onViewAddedHolder(holder: RecyclerView.ViewHolder) {
        internalAdapter?.onViewAttachedToWindow(holder)
    }

    inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateViews()
        }

        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            populateViews()
        }

        override fun onItemRangeRemoved(
            positionStart: Int,
            itemCount: Int
        ) {
            populateViews()
        }

        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int
        ) {
            // A different count means positions may no longer line up with children, so all
            // children are rebuilt; for example, lastItemCount 5 and a new count of 6. A null
            // adapter also takes this path.
            if (lastItemCount != adapter?.itemCount) {
                populateViews()
                return
            }

            // Item count unchanged: rebind the affected children in place.
            for (pos in positionStart until positionStart + itemCount) {
                childCount.takeIf {
                    it > 0
                }?.let { count ->
                    for (index in 0 until count) {
                        // For positionStart 2 and itemCount 3, positions 2, 3 and 4 are each found
                        // by scanning the children for params holding that position. A child
                        // without a holder is not rebound.
                        val layoutParams = getItemLayoutParams(getChildAt(index))
                        if (layoutParams?.position == pos && layoutParams.getViewHolder() != null) {
                            bindChildView(layoutParams.getViewHolder()!!, pos)
                            break
                        }
                    }
                }
            }
        }

        override fun onItemRangeMoved(
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            // Moves are handled by a full rebuild rather than by reordering the existing children.
            populateViews()
        }
    }
}
