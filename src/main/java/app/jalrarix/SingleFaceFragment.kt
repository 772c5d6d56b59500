/*
 * Shows a horizontal strip of face images for one FaceInfo passed in the arguments, and lets the
 * user pick one. The tapped index is stored in selectedPosition, and that face's faceSign is
 * copied into pair, which setupViews, FaceAdapter and FaceTouchListener all read and write. The
 * view binding is assembled lazily by hand, and the buttons are wired to shared click-listener
 * classes. onCreate must set pair before setupViews or any tap uses it. When the argument is
 * absent, the fragment navigates back and pair stays unset.
 */
package app.jalrarix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ButtonClickListener
import app.action.MultiClickListener
import app.action.ViewClickListener
import app.action.ViewClickListener2
import app.databinding.SingleFaceBinding
import app.gallery.paging.RecyclerTapListener
import app.model.FaceInfo
import adapter.ItemViewHolder
import dimens.DimenUtils
import app.face.FaceItem
import app.util.collect.CommonUtils
import com.lorlabex.yingpai.R
import java.io.File
import kotlin.math.roundToInt

/**
 * The lint check is suppressed for the full notifyDataSetChanged in FaceTouchListener.
 */
@SuppressLint("NotifyDataSetChanged")
class SingleFaceFragment : BaseTemplateFragment() {

    /**
     * This is built on first access from the main thread only, hence NONE. The layout is inflated
     * with no parent, so the root's layout_* attributes are not applied. The seven children are
     * looked up in a fixed order, and the first one absent aborts the build.
     */
    val binding: SingleFaceBinding by lazy(LazyThreadSafetyMode.NONE) {
        val v = layoutInflater.inflate(R.layout.fragment_single_face, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.album_btn
        val albumBtn = CommonUtils.findChildViewById(v, R.id.album_btn) as TextView?
        if (albumBtn != null) {
            missingId = R.id.capture_btn
            val captureBtn = CommonUtils.findChildViewById(v, R.id.capture_btn) as TextView?
            if (captureBtn != null) {
                missingId = R.id.close_btn
                val closeBtn = CommonUtils.findChildViewById(v, R.id.close_btn) as ImageView?
                if (closeBtn != null) {
                    missingId = R.id.dialog_title
                    val dialogTitle = CommonUtils.findChildViewById(v, R.id.dialog_title) as TextView?
                    if (dialogTitle != null) {
                        missingId = R.id.divider
                        val divider: View? = CommonUtils.findChildViewById(v, R.id.divider)
                        if (divider != null) {
                            missingId = R.id.faceRecyclerView
                            val faceRecyclerView = CommonUtils.findChildViewById(v, R.id.faceRecyclerView) as RecyclerView?
                            if (faceRecyclerView != null) {
                                missingId = R.id.make_btn
                                val makeBtn = CommonUtils.findChildViewById(v, R.id.make_btn) as AppCompatButton?
                                if (makeBtn != null) {
                                    // This is reached only when all seven lookups succeeded, and
                                    // the layout root must be a ConstraintLayout.
                                    return@lazy SingleFaceBinding(
                                        v as ConstraintLayout,
                                        albumBtn,
                                        captureBtn,
                                        closeBtn,
                                        dialogTitle,
                                        divider,
                                        faceRecyclerView,
                                        makeBtn
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the lookup that returned null, so the exception names
        // that exact view.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val adapter: FaceAdapter by lazy(LazyThreadSafetyMode.NONE) { FaceAdapter() }
    @JvmField
    var onSelectionChanged: ((ArrayList<FaceInfo>) -> Unit)? = null
    lateinit var pair: FaceInfo
    /**
     * -1 matches no adapter position, so no item shows the selection foreground or icon.
     */
    var selectedPosition: Int = -1

    /**
     * Every call returns the same lazily built root, so the binding and the displayed view always
     * agree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FaceInfo is read under the "extra.data" key.
        val faceInfo = requireArguments().getParcelable<FaceInfo>("extra.data")
        if (faceInfo != null) {
            pair = faceInfo
        } else {
            navigateBack()
        }
    }

    /**
     * This is the same lazy instance that onViewCreated attaches to faceRecyclerView, so the base
     * class and the list share one adapter.
     */
    override fun createAdapter(): BaseTemplateFragment.TemplateAdapter = adapter

    /**
     * A non-empty list preselects index 0 and gives the album button a 123dp top margin to clear
     * the strip. An empty list clears the selection and faceSign, hides the divider and uses 25dp
     * instead.
     */
    override fun setupViews() {
        if (items.isNotEmpty()) {
            selectedPosition = 0
            // A null item or null faceSign both leave an empty faceSign, never null.
            pair.faceSign = adapter.getItem(0)?.faceSign ?: ""
            CommonUtils.showView(binding.divider)
            val lp = binding.albumBtn.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = DimenUtils.dpToPx(123).roundToInt()
            // Reassigning layoutParams is what makes the new margin take effect, because it
            // requests a new layout.
            binding.albumBtn.layoutParams = lp
        } else {
            selectedPosition = -1
            pair.faceSign = ""
            CommonUtils.hideView(binding.divider)
            val lp = binding.albumBtn.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = DimenUtils.dpToPx(25).roundToInt()
            binding.albumBtn.layoutParams = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtils.setClickListener(binding.captureBtn, ViewClickListener(this, 17))
        CommonUtils.setClickListener(binding.albumBtn, ButtonClickListener(this, 11))
        CommonUtils.setClickListener(binding.closeBtn, MultiClickListener(this, 11))
        CommonUtils.setClickListener(binding.makeBtn, ViewClickListener2(this, 14))
        binding.faceRecyclerView.layoutManager = LinearLayoutManager(binding.faceRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.faceRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // The first item gets 25dp on the left, the last gets 20dp left and 25dp right, and
            // the rest get 20dp left. For three items that is 25|A|20|B|20|C|25. A single item
            // takes only the first branch, so it gets no right inset.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                var left = 0
                var right = 0
                if (pos == 0) {
                    left = DimenUtils.dpToPx(25).roundToInt()
                } else if (pos == adapter.itemCount - 1) {
                    left = DimenUtils.dpToPx(20).roundToInt()
                    right = DimenUtils.dpToPx(25).roundToInt()
                } else {
                    left = DimenUtils.dpToPx(20).roundToInt()
                }
                outRect.set(left, 0, right, 0)
            }
        })
        // Taps are detected by this touch listener rather than by click handlers set on item
        // views.
        binding.faceRecyclerView.addOnItemTouchListener(FaceTouchListener(binding.faceRecyclerView.context, binding.faceRecyclerView))
        // The adapter is attached after the layout manager and decoration are set, so the first
        // layout already uses both.
        binding.faceRecyclerView.adapter = adapter
    }

    companion object { const val DEFAULT_INDEX2 = 0 }

    inner class FaceAdapter : BaseTemplateFragment.TemplateAdapter() {
        /**
         * The drawable is loaded once, on the first bind of the selected item, and that needs the
         * fragment to be attached.
         */
        private val selectionForeground: Drawable? by lazy { ContextCompat.getDrawable(requireContext(), R.drawable.shape_gallery_bottom_item_bg) }
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val bindingHolder = holder as ItemViewHolder
            val item = getItem(position)
            if (item != null) {
                val ia = bindingHolder.getView<ImageView>(R.id.face_image)
                ia.setBackgroundColor(Color.WHITE)
                // The File is resolved from imagePath() only once and cached on the item, so later
                // binds reuse it.
                var file = item.file
                if (file == null) {
                    val p = item.imagePath()
                    file = File(p)
                    item.file = file
                }
                CommonUtils.loadFileInto(ia, file, 0f, 0, 0, 14)
            }
            // The selection state is applied even when the item is null, so a recycled view never
            // keeps a stale highlight. itemView must be a FrameLayout for foreground to be set.
            if (position == selectedPosition) {
                (bindingHolder.itemView as FrameLayout).foreground = selectionForeground
                CommonUtils.showView(bindingHolder.getView<View>(R.id.select_icon))
            } else {
                (bindingHolder.itemView as FrameLayout).foreground = null
                CommonUtils.hideView(bindingHolder.getView<View>(R.id.select_icon))
            }
        }
    }

    private inner class FaceTouchListener(context: Context, recyclerView: RecyclerView) : RecyclerTapListener(context, recyclerView) {
        override fun onItemClick(view: View, position: Int) {
            // Tapping the already selected position keeps it selected, and there is no toggle off.
            selectedPosition = position
            pair.faceSign = adapter.getItem(position)?.faceSign ?: ""
            // The previously selected position is not kept, so a full rebind is the only way its
            // highlight gets cleared.
            adapter.notifyDataSetChanged()
        }
    }
}
