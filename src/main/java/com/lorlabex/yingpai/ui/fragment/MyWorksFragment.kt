/*
 * Lists works loaded page by page through TaskViewModel in a two-column staggered grid with
 * pull-to-refresh and load-more. setupView wires the grid and the refresh callbacks, then observes
 * the works result, ListStore and the user LiveData. Each works result either replaces the
 * adapter's items (refresh) or appends to them, and the next page's offset is the current item
 * count. Login state picks the empty-view text, whether a refresh starts and whether the list is
 * cleared. The adapter sizes each cell from the work's aspect ratio and copies the fragment's
 * selection mode into each work as it binds.
 */
package com.lorlabex.yingpai.ui.fragment

import app.util.Accounts
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.jalrarix.InitOnceFragment
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout
import com.lorlabex.yingpai.ui.widget.StatusBarSpace
import databinding.FragmentMyWorksBinding
import app.selvadex.DeviceInfo
import dimens.DimenUtils.dpToPx
import kotlin.math.roundToInt
import app.model.VideoTask
import app.model.WorkResponse
import adapter.ItemViewHolder
import app.galberio.ListStore
import app.action.ButtonClickListener
import util.onClick
import util.show
import app.raldera.TaskViewModel
import app.raldera.WorksResult
import widget.WorkItemView

@SuppressLint("NotifyDataSetChanged")
class MyWorksFragment : InitOnceFragment() {
    @JvmField
    var inSelectionMode = false

    /** Java callers that leave selection mode (MyWorksDeleteSuccessAction) set it through this. */
    fun setInSelectionMode(value: Boolean) {
        inSelectionMode = value
    }

    /**
     * Inflated once with no parent and reused for the fragment's whole life, so onCreateView
     * returns the same root every time. Children are looked up in order; id always holds the ID
     * just searched, so the exception names the first missing view.
     */
    val binding: FragmentMyWorksBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_my_works, null, false)
        var id = R.id.ic_back
        val icBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icBack != null) {
            id = R.id.menu_btn
            val menuBtn = ViewBindings.findChildViewById<TextView>(view, id)
            if (menuBtn != null) {
                id = R.id.refresh_container_layout
                val refreshContainerLayout =
                    ViewBindings.findChildViewById<RefreshContainerLayout>(view, id)
                if (refreshContainerLayout != null) {
                    id = R.id.status_bar_space
                    val statusBarSpace = ViewBindings.findChildViewById<StatusBarSpace>(view, id)
                    if (statusBarSpace != null) {
                        id = R.id.title_text
                        val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                        if (titleText != null) {
                            return@lazy FragmentMyWorksBinding(
                                view as ConstraintLayout,
                                icBack,
                                menuBtn,
                                refreshContainerLayout,
                                statusBarSpace,
                                titleText,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is that view's ID.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val viewModel: TaskViewModel by activityViewModels()
    val adapter by lazy { WorksAdapter() }

    override fun setupView(root: View) {
        binding.icBack.onClick { requireActivity().onBackPressed() }
        binding.menuBtn.onClick {
            ButtonClickListener(this, 8).onClick(binding.menuBtn)
        }
        binding.refreshContainerLayout.recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            // 15 dp halved gives 7.5 dp on every side of each cell, so two neighbouring cells end
            // up 15 dp apart. The value is rounded to whole pixels.
            val margin = dpToPx(15 * 0.5).roundToInt()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    outRect.set(margin, margin, margin, margin)
                }
            })
            adapter = this@MyWorksFragment.adapter
        }
        with(binding.refreshContainerLayout.refreshLayout) {
            // A refresh asks for offset 0, and load-more asks for the offset equal to the number
            // of items already shown.
            setOnRefreshListener { viewModel.getWorks(true) }
            setOnLoadMoreListener { viewModel.getWorks() }
        }
        // Sets the empty-view text and either starts the first refresh or clears the list, before
        // any observer fires.
        updateEmptyState()
        // Observers use the fragment as lifecycle owner, so they stay active while the fragment
        // is, not just while this view exists.
        viewModel.worksResult.observe(this) { result ->
            val refreshLayout = binding.refreshContainerLayout.refreshLayout
            // A refresh replaces the list instead of appending to it.
            if (result.isRefresh && result.errMsg == null) { adapter.items.clear(); adapter.notifyDataSetChanged() }
            // After a successful refresh the list was cleared just above, so start is 0. Otherwise
            // new works go after the existing ones: with 20 shown and 10 loaded, positions 20 to
            // 29 are inserted.
            result.onSuccess { works ->
                val start = adapter.items.size
                adapter.items.addAll(works)
                adapter.notifyItemRangeInserted(start, works.size)
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
            }.onFailure {
                // Passing false ends both indicators as failed, and the items already shown are
                // kept.
                refreshLayout.finishLoadMore(false)
                refreshLayout.finishRefresh(false)
            }
        }
        // Rebinds every item so each one picks up its current entry from ListStore.makingMap.
        ListStore.listLiveData.observe(this) {
            adapter.run { notifyItemRangeChanged(0, items.size) }
        }
        Accounts.getUserLiveData().observe(this) {
            updateEmptyState()
        }
    }

    /**
     * When logged in, it sets the no-works text, removes the click handler and triggers a refresh
     * with a 100 delay, which leads to getWorks(true). When logged out, it shows a sign-in prompt
     * that opens sign-in on tap and empties any listed works.
     */
    fun updateEmptyState() {
        val refreshLayout = binding.refreshContainerLayout
        if (Accounts.isLoggedIn()) {
            refreshLayout.noContentLayout.setText(R.string.no_works_tip)
            refreshLayout.refreshLayout.autoRefresh(100)
            refreshLayout.noContentLayout.setOnClickListener(null)
        } else {
            refreshLayout.noContentLayout.setText(R.string.not_sign_in_tip)
            refreshLayout.noContentLayout.setOnClickListener {
                Accounts.launchSignIn(requireActivity(), null)
            }
            refreshLayout.noContentLayout.show()
            adapter.apply {
                // Skips the full redraw when there is nothing to clear.
                if (items.isNotEmpty()) {
                    items.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view, so this detaches from the adapter when the view goes
        // away.
        binding.refreshContainerLayout.unregisterAdapterObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the empty view to the adapter so it can react to the adapter's item count.
        binding.refreshContainerLayout.noContentLayout.setupWithAdapter(adapter)
    }

    override fun isRefreshEnabled() = false

    /** Reloads the first page (refresh) or loads the page after the shown works. */
    private fun TaskViewModel.getWorks(refresh: Boolean = false) = loadTasks(if (refresh) 0 else adapter.items.size)

    /** Runs block with the loaded works when the load succeeded. */
    private fun WorksResult.onSuccess(block: (List<WorkResponse>) -> Unit): WorksResult {
        // A result counts as a success only when errMsg is null. Null data is treated as an empty
        // list, so a refresh still clears the list and finishes.
        if (errMsg == null) block(data.orEmpty())
        return this
    }

    /** Runs block with the error message when the load failed. */
    private fun WorksResult.onFailure(block: (String) -> Unit): WorksResult {
        // Called only when there is an error message. The result is returned so it can be chained
        // after onSuccess.
        errMsg?.let(block)
        return this
    }

    companion object {
        const val ZERO_VALUE = 0
        const val INIT_MARKER = 0
    }

    /**
     * Holds the fragment's works list. Items are appended or cleared only by the fragment's
     * observers and updateEmptyState.
     */
    inner class WorksAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        val items = arrayListOf<WorkResponse>()

        // Width of one of the two grid columns
        private val columnWidth: Int by lazy {
            (DeviceInfo.getScreenWidth() - dpToPx(55)).roundToInt() / 2
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val work = items[position]

            // Zero or negative sizes fall back to 1 to avoid dividing by zero. Cell height is
            // columnWidth times height divided by width, using integer division: a 500 px column
            // showing 720x1280 gives 640000 / 720 = 888.
            val width = if (work.width > 0) work.width else 1
            val height = if (work.height > 0) work.height else 1
            val calcHeight = columnWidth * height / width

            (holder.itemView as WorkItemView).run {
                val templateImage: View = holder.getView(R.id.template_image)
                templateImage.apply {
                    // Reassigning layoutParams makes the view take on the new width and height.
                    layoutParams = layoutParams.also {
                        it.width = columnWidth
                        it.height = calcHeight
                    }
                }
                // Bound items follow the fragment's current selection mode.
                work.inSelectionMode = this@MyWorksFragment.inSelectionMode
                // Attaches the in-progress task stored under this work's id in
                // ListStore.makingMap, or null if there is none.
                work.task =
                    ListStore.makingMap[work.id] as VideoTask?
                setWorkItem(work)
                // Click and check listeners are replaced on every bind, so a recycled view always
                // refers to its current work.
                setOnItemClick(OpenCompleteFragmentAction(this@MyWorksFragment, work))
                setOnCheckChanged(WorkSelectionCallback(this@MyWorksFragment))
            }
        }

        /**
         * Every cell is a fresh WorkItemView, and onBindViewHolder relies on that cast.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemViewHolder = ItemViewHolder(WorkItemView(requireContext()))

        override fun getItemCount(): Int = items.size
    }
}
