/*
 * Runs a search screen that shows history and hot-word chips while the input is empty, and a paged
 * result list once a search runs. Typed text, a tapped chip or an "extra.keyword" argument all
 * reach search(), which stores the history word, asks SearchTemplateViewModel for the first page
 * and swaps the words layout for the refresh container. The result LiveData, adapter, loading
 * controller and empty view are handed to the base class through the getter overrides. onLoadMore
 * and onRefresh reuse currentKeyword, and clearing the input brings the words layout back and
 * empties the result list.
 */
package com.lorlabex.yingpai.ui.fragment

import adapter.DefaultItem
import adapter.ItemAdapter
import adapter.ItemViewHolder
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.jalrarix.RecyclerListFragment
import app.jalrarix.SearchEditorActionListener
import app.jalrarix.TemplateListAdapter
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.NoContentLayout
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import databinding.FragmentSearchBinding
import decoration.SpacingConfig
import decoration.SpacingItemDecoration
import extensions.click
import extensions.gone
import extensions.startInput
import extensions.visible
import app.model.Template
import util.dpF
import app.raldera.SearchTemplateViewModel
import app.raldera.TemplateResult

class SearchFragment : RecyclerListFragment() {

    private val refreshContainer: RefreshContainerLayout by lazy(LazyThreadSafetyMode.NONE) {
        binding.refreshContainer
    }

    private val pullRefreshLayout: SmartRefreshLayout by lazy(LazyThreadSafetyMode.NONE) {
        binding.refreshContainer.refreshLayout
    }

    private val listView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        binding.refreshContainer.recyclerView
    }

    private val noContentLayout: NoContentLayout by lazy(LazyThreadSafetyMode.NONE) {
        binding.refreshContainer.noContentLayout
    }

    private val searchResults by lazy(LazyThreadSafetyMode.NONE) { viewModel.searchResults }

    private val resultAdapter by lazy(LazyThreadSafetyMode.NONE) { ResultAdapter() }

    /**
     * Inflated once per fragment instance; onCreateView returns this same root, so every view
     * lookup in the class goes through this one binding.
     */
    val binding: FragmentSearchBinding by lazy {
        FragmentSearchBinding.inflate(layoutInflater)
    }

    val viewModel: SearchTemplateViewModel by viewModels()

    /**
     * Both word lists use separate WordsAdapter instances, but their chips share one click
     * behaviour that searches the tapped word.
     */
    private val historyAdapter by lazy { WordsAdapter() }
    private val hotAdapter by lazy { WordsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only stored here; setupView consumes it after the views exist.
        initialKeyword = arguments?.getString("extra.keyword")
    }

    private var initialKeyword: String? = null

    private val detailDestinationId = R.id.templateDetailActivity

    override fun setupView(view: View?) {
        super.setupView(view)

        emptyTip = getString(R.string.search_no_result)
        // Pull-to-refresh is off, so new pages come only from load-more.
        pullRefreshLayout.setEnableRefresh(false)
        // The chips are cleared locally at once, then the view model is told to clear its stored
        // history.
        binding.historyClear.setOnClickListener { _ ->
            historyAdapter.clearItems()
            historyAdapter.requestLayout()
            viewModel.clearHistory()
        }
        binding.historyWords.run {
            setupRecycler(this, historyAdapter)
        }
        binding.hotWords.run {
            setupRecycler(this, hotAdapter)
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text turns the button into a search action and shows the clear
                // icon.
                if (s?.isNotEmpty() == true) {
                    binding.searchBtn.setText(R.string.do_search)
                    binding.icClear.visible()
                } else {
                    binding.icClear.gone()
                    binding.searchBtn.setText(R.string.cancel)
                    binding.refreshContainer.gone()
                    binding.wordsLayout.visible()
                    // Empty text restores the words layout and drops every shown result, locking
                    // on the items list while it changes.
                    getAdapter().run {
                        synchronized(items) {
                            // Take the count before clearing so the removal matches what was shown
                            val removedCount = items.size
                            items.clear()
                            notifyItemRangeRemoved(0, removedCount)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Setting null fires onTextChanged with empty text, so the empty branch above restores the
        // word lists.
        binding.icClear.setOnClickListener { binding.searchView.text = null }
        binding.searchView.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )
        binding.searchBtn.click {
            // While the input is empty this button closes the activity; otherwise it searches
            // the typed text.
            if (binding.searchView.text.isNullOrEmpty()) {
                requireActivity().finish()
            } else {
                binding.searchView.text?.run {
                    // Trimming makes "  cat " search "cat"; whitespace-only input trims to "",
                    // which search() records and then ignores.
                    val keyword = trim().toString()
                    search(keyword)
                }
            }
        }

        viewModel.historyWords.observe(viewLifecycleOwner) {
            historyAdapter.clearItems()
            // A list holding only blank strings, such as ["", ""], hides the header and clear
            // button; ["a", ""] shows them and adds both entries.
            if (it.count { word -> word.isNotEmpty() } == 0) {
                binding.historyTitle.gone()
                binding.historyClear.gone()
            } else {
                historyAdapter.addItems(it)
                binding.historyTitle.visible()
                binding.historyClear.visible()
            }
            historyAdapter.requestLayout()
        }

        viewModel.hotWords.observe(viewLifecycleOwner) { words ->
            hotAdapter.run {
                clearItems()
                // A null word list is shown as no chips.
                addItems(words.orEmpty())
                requestLayout()
            }
        }

        viewModel.requestHotWords()

        viewModel.requestHistoryWords()

        // With a keyword argument the field is filled, the cursor put at the end and the search
        // run at once; run returns Unit, so the delayed focus only happens when no keyword was
        // passed.
        initialKeyword?.run {
            binding.searchView.setText(this)
            binding.searchView.setSelection(binding.searchView.length())
            search(this)
        } ?: view?.postDelayed({
            binding.searchView.startInput()
        }, 300L)
    }

    private var currentKeyword: String? = null

    fun search(keyword: String) {
        // Stored before the empty check, so an empty search makes later load-more and refresh
        // finish without a request.
        currentKeyword = keyword
        if (keyword.isEmpty()) {
            return
        }
        // Clears any no-more-data flag left from the previous keyword so the new results can page.
        pullRefreshLayout.setNoMoreData(false)
        viewModel.run {
            if (keyword.isNotEmpty()) {
                addHistoryWord(keyword)
            }
            // Offset 0 asks for the first page.
            requestSearch(keyword, 0)
        }
        binding.refreshContainer.visible()
        binding.wordsLayout.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun getLoadingController(): RefreshLayout = pullRefreshLayout

    override fun getDataLiveData() = searchResults

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val keyword = currentKeyword
        if (!keyword.isNullOrEmpty()) {
            // The offset is the number of results already shown: with 20 items the next request is
            // requestSearch(keyword, 20).
            viewModel.requestSearch(keyword, getAdapter().itemCount)
        } else {
            (refreshLayout as SmartRefreshLayout).finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val keyword = currentKeyword
        if (!keyword.isNullOrEmpty()) {
            // Refresh restarts from offset 0 for the current keyword.
            viewModel.requestSearch(keyword, 0)
        } else {
            (refreshLayout as SmartRefreshLayout).finishRefresh()
        }
    }

    override fun renderResult(result: TemplateResult) {
        super.renderResult(result)
        // Only on a first-page result is the list shown and the soft keyboard hidden; later pages
        // leave both alone.
        if (result.isRefresh) {
            refreshContainer.visible()
            val input = binding.searchView
            val inputMethodManager = input.context.applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                input.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back always closes the activity and returns true, so the press counts as handled.
        requireActivity().finish()
        return true
    }

    override fun onItemClick(view: View, index: Int, item: Template) {
        // Opens the detail destination with the tapped template under "extra.data".
        navigate(
            detailDestinationId,
            bundleOf("extra.data" to item)
        )
    }

    inner class ResultAdapter : TemplateListAdapter(requireContext()) {

        override fun getLayoutId() = R.layout.layout_template_item
    }

    /**
     * Words are buffered in a private list and reach the view only when requestLayout() submits
     * them.
     */
    inner class WordsAdapter : DefaultItem() {

        /** The words shown; changes show after requestLayout(). */
        private val words = ArrayList<String>()

        init {
            register(String::class.java, WordItemBinder(this@SearchFragment))
        }

        fun clearItems() = words.clear()

        fun addItems(items: List<String>) = words.addAll(items)

        /**
         * A copy is submitted, so later clearItems() or addItems() calls don't change the list the
         * adapter is showing.
         */
        fun requestLayout() = submitItems(ArrayList(words))

        private inner class WordItemBinder(
            private val fragment: SearchFragment
        ) : ItemAdapter<String>() {

            override fun getLayoutId() = R.layout.layout_words_item

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                (holder as ItemViewHolder).setText(R.id.text, item as String)
                // Tapping a chip puts its word in the field with the cursor at the end, which also
                // runs the text watcher's non-empty branch, then searches it.
                holder.itemView.setOnClickListener {
                    fragment.run {
                        binding.searchView.setText(item)
                        binding.searchView.setSelection(item.length)
                        search(item)
                    }
                }
            }
        }
    }

    /**
     * Adds 7.5dp padding on every side of each chip and lays chips out in a row that wraps onto
     * new lines.
     */
    private fun setupRecycler(recyclerView: RecyclerView, adapter: DefaultItem) {
        val spacing = SpacingConfig()
        val space = 7.5.dpF.toInt()
        spacing.padding.set(space, space, space, space)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
        flexboxLayoutManager.flexDirection = 0
        flexboxLayoutManager.flexWrap = 1
        recyclerView.layoutManager = flexboxLayoutManager
        recyclerView.adapter = adapter
    }

    /**
     * The same destination id used by onItemClick.
     */
    override fun getDetailViewId(): Int = detailDestinationId

    override fun getEmptyLayout(): NoContentLayout = noContentLayout

    override fun getRecyclerView(): RecyclerView = listView

    override fun getRefreshLayout(): RefreshContainerLayout = refreshContainer

    override fun getAdapter(): ResultAdapter = resultAdapter

    companion object {

        const val DEFAULT_STATE = 0
    }
}
