/*
 * Shows the stored faces in a four-column grid that starts with a "+" cell, inside a refresh
 * container whose pull-to-refresh and load-more are turned off. The view binding is built by hand
 * on first use. The activity-scoped FacesViewModel publishes the face list, and each emission
 * rebuilds the adapter's list and redraws the whole grid. The "+" cell starts the face picker, and
 * its result reloads the list. Each face's delete icon hands the holder and the adapter position
 * to FaceDeleteClickListener.
 */
package com.lorlabex.yingpai.ui.fragment

import app.action.MediaResult
import app.action.ViewClickListener2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalrarix.BaseFragment
import app.ui.binding.RefreshImageBinding
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout
import com.lorlabex.yingpai.ui.widget.StatusBarSpace
import app.selvadex.DeviceInfo
import dimen.dp
import app.face.FaceItem
import kotlin.math.roundToInt
import adapter.ItemViewHolder
import app.raldera.FacesViewModel
import app.jalrarix.FaceDeleteClickListener
import views.findChildViewById
import views.hideView
import views.loadFileInto
import views.setClickListener
import views.showView
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class FacesFragment : BaseFragment() {

    /**
     * Inflated once with no parent and then cached for the fragment's lifetime. Each required
     * child is looked up in order, and missingId is set before each lookup, so the thrown message
     * names the first view that was not found.
     */
    private val binding: RefreshImageBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_faces, null, false)
        var missingId = R.id.content_layout
        val contentLayout = findChildViewById(root, R.id.content_layout) as RefreshContainerLayout?
        if (contentLayout != null) {
            missingId = R.id.ic_back
            val icBack = findChildViewById(root, R.id.ic_back) as ImageView?
            if (icBack != null) {
                missingId = R.id.status_bar_space
                val statusBarSpace = findChildViewById(root, R.id.status_bar_space) as StatusBarSpace?
                if (statusBarSpace != null) {
                    missingId = R.id.title_text
                    val titleText = findChildViewById(root, R.id.title_text) as TextView?
                    if (titleText != null) {
                        return@lazy RefreshImageBinding(root as ConstraintLayout, contentLayout, icBack, statusBarSpace, titleText)
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Scoped to the host activity, so the face list and loadFaces state are shared with other
     * fragments of that activity rather than tied to this one.
     */
    val viewModel by activityViewModels<FacesViewModel>()
    val adapter: FacesAdapter by lazy { FacesAdapter() }

    @JvmField var selectedIndex: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.refreshLayout.unregisterAdapterObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.image.setOnClickListener {
            requireActivity().onBackPressed()
        }
        with(binding.refreshLayout) {
            recyclerView.run {
                // ITEM_COUNT sets both the grid's span count and the divisor in itemSize, so the
                // square cells always split the row evenly whatever value it holds.
                layoutManager = GridLayoutManager(requireContext(), ITEM_COUNT)
                adapter = this@FacesFragment.adapter
            }
            // The empty-state view stays hidden because, after the first emission, the list always
            // holds at least the "+" cell.
            noContentLayout.hideView()
            refreshLayout.run {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
        }
        viewModel.run {
            faces.observe(viewLifecycleOwner) {
                // The first cell is always the "+" placeholder, followed by the stored faces.
                adapter.items.run { clear(); add(FaceItem()); addAll(it) }
                adapter.notifyDataSetChanged()
            }
            // Starts the load after the observer is registered; the result reaches the grid only
            // through the faces observer above.
            loadFaces()
        }
    }

    override fun onResultReceived(result: MediaResult) {
        // Reloads after the picker returns, so a newly added face appears as a cell after the "+"
        // entry.
        viewModel.loadFaces()
    }

    inner class FacesAdapter : RecyclerView.Adapter<ItemViewHolder>() {

        @JvmField val items: MutableList<FaceItem> = mutableListOf()

        // Square cell size derived from the screen width
        private val itemSize: Int by lazy(LazyThreadSafetyMode.NONE) {
            ((DeviceInfo.getScreenWidth() - 95.dp()) / ITEM_COUNT).roundToInt()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder.create(parent, R.layout.layout_faces_item)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item: FaceItem = items[position]
            val isAdd: Boolean = item.isAddButton
            holder.getView<ImageView>(R.id.face_image).run {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = itemSize
                    height = itemSize
                }
                if (isAdd) {
                    setBackgroundResource(R.drawable.shape_faces_add_bg)
                    setImageResource(R.mipmap.ic_plus)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setClickListener {
                        // Album or camera in FACE mode; the new face comes back through onResultReceived.
                        ViewClickListener2(this@FacesFragment, 8).onClick(this)
                    }
                } else {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.color.place_holder)
                    // The File is built from imagePath() on the first bind and stored back in
                    // item.file, so later binds of the same item reuse it instead of rebuilding
                    // it.
                    loadFileInto(item.file ?: File(item.imagePath()).also { item.file = it })
                    // Clears a listener that a recycled holder may still carry from being bound as
                    // the "+" cell, so tapping a face image does nothing.
                    setOnClickListener(null)
                }
            }
            with(holder.getView<ImageView>(R.id.delete_icon)) {
                // Holders are recycled between the "+" cell and face cells, so the icon must be
                // hidden or shown explicitly on every bind.
                if (isAdd)  hideView()
                else {
                    showView()
                    setClickListener {
                        // Confirm prompt, then FacesViewModel deletes the stored row and
                        // FaceRemoveAction drops the cell.
                        FaceDeleteClickListener(holder, this@FacesFragment, position).onClick(this)
                    }
                }
            }

        }
    }

    companion object {
        const val INITIAL_COUNT = 0
        val ITEM_COUNT = 4
    }

}
