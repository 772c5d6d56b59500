/*
 * Arranges children in a grid. Children are taken in index order in groups of columnCount, and
 * each group forms a row in vertical orientation or a column in horizontal orientation. onMeasure
 * sizes each child and adds up the per-line maximum sizes, padding and spacing. onLayout then
 * places the children from the padding corner using those measured sizes, so it relies on a
 * measure pass having run first. The two overridden add paths require GridLayoutParams holding a
 * RecyclerView.ViewHolder and a position other than -1. Adding and removing a view forwards its
 * holder to two overridable hooks, and removal resets the params to PLACEHOLDER and -1.
 */
package app.grid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlabex.yingpai.R

open class GridLayout : ViewGroup {

    /**
     * Horizontal gap in pixels between adjacent children in both orientations: between cells of a
     * row when vertical, between columns when horizontal.
     */
    var horizontalSpacing: Int = 0
        private set

    /**
     * Vertical gap in pixels: between rows when vertical, between children stacked in a column
     * when horizontal.
     */
    var verticalSpacing: Int = 0
        private set

    /**
     * Any value other than RecyclerView.HORIZONTAL takes the vertical branches of onMeasure and
     * onLayout.
     */
    private var mOrientation: Int = RecyclerView.VERTICAL

    /**
     * Number of children per line: cells per row in vertical orientation, children stacked per
     * column in horizontal orientation.
     */
    private var mColumnCount: Int = 1

    var orientation: Int
        get() = mOrientation
        set(value) {
            if (mOrientation == value) return
            mOrientation = value
            requestLayout()
        }

    var columnCount: Int
        get() = mColumnCount
        set(value) {
            // Rejects zero and negative values with IllegalArgumentException; zero would otherwise
            // divide by zero in the line count (childCount + columnCount - 1) / columnCount.
            require(value > 0)
            if (mColumnCount == value) return
            mColumnCount = value
            requestLayout()
        }

    /**
     * When params fail this test, ViewGroup converts them through
     * generateLayoutParams(LayoutParams), which yields an unbound GridLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean =
        p is GridLayoutParams

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TableLayout, defStyleAttr, 0)
        // 属性下标: 0 方向, 4 列数, 1 通用间距, 2 水平间距, 3 垂直间距
        mOrientation = ta.getInt(0, mOrientation)
        mColumnCount = ta.getInt(4, mColumnCount)
        // The common spacing is the fallback for both axes, so with common 8px and only the
        // horizontal spacing set to 12px the result is 12 horizontal and 8 vertical.
        val common = ta.getDimensionPixelSize(1, 0)
        horizontalSpacing =
            ta.getDimensionPixelSize(2, common)
        verticalSpacing =
            ta.getDimensionPixelSize(3, common)
        // Returns the TypedArray to its pool, so it must not be read after this line.
        ta.recycle()
    }

    /**
     * Places children only from padding, margins and measured sizes, ignoring l, t, r and b. Each
     * line advances by its largest child plus spacing, so lines of uneven size do not overlap.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Horizontal: each group of columnCount children stacks downward in one column, and the
        // columns advance to the right.
        if (orientation == RecyclerView.HORIZONTAL) {
            val childCount = childCount
            if (childCount == 0) return
            // Ceiling division: 7 children with 3 per line give (7 + 2) / 3 = 3 lines, and the
            // last line holds one child.
            val lines = (childCount + columnCount - 1) / columnCount
            var x = paddingLeft
            for (line in 0 until lines) {
                val a = line * columnCount
                val z = a + columnCount
                val maxChildCount = if (childCount > z) z else childCount

                var y = paddingTop
                var tempMaxWidth = 0
                for (index in a until maxChildCount) {
                    val item = getChildAt(index)
                    // GONE children take no space, so the next child moves up into their slot, but
                    // they still count toward the index grouping into lines.
                    if (item == null || item.visibility == GONE) continue
                    val lp = item.layoutParams as MarginLayoutParams

                    val dx = x + lp.leftMargin
                    val dy = y + lp.topMargin
                    item.layout(dx, dy, dx + item.measuredWidth, y + lp.topMargin + item.measuredHeight)
                    y += lp.topMargin + item.measuredHeight + lp.bottomMargin + verticalSpacing

                    val tempWidth = lp.leftMargin + item.measuredWidth + lp.rightMargin
                    tempMaxWidth = if (tempMaxWidth < tempWidth) tempWidth else tempMaxWidth
                }
                // The column's width is its widest child including left and right margins.
                x += tempMaxWidth + horizontalSpacing
            }
        } else {
            // Vertical: each group fills one row from left to right, and the rows advance
            // downward.
            val childCount = childCount
            if (childCount == 0) return
            val lines = (childCount + columnCount - 1) / columnCount
            var y = paddingTop
            for (line in 0 until lines) {
                val a = line * columnCount
                val z = a + columnCount
                val maxChildCount = if (childCount > z) z else childCount

                var x = paddingLeft
                var tempMaxHeight = 0
                for (index in a until maxChildCount) {
                    val item = getChildAt(index)
                    if (item == null || item.visibility == GONE) continue
                    val lp = item.layoutParams as MarginLayoutParams

                    //布局
                    val dx = x + lp.leftMargin
                    val dy = y + lp.topMargin
                    item.layout(dx, dy, dx + item.measuredWidth, dy + item.measuredHeight)
                    x += lp.leftMargin + item.measuredWidth + lp.rightMargin + horizontalSpacing

                    //记录最大高度
                    val tempHeight = lp.topMargin + item.measuredHeight + lp.bottomMargin
                    tempMaxHeight = if (tempMaxHeight < tempHeight) tempHeight else tempMaxHeight
                }
                //整体换行
                y += tempMaxHeight + verticalSpacing
            }
        }
    }

    /**
     * With no children it falls back to View's default measure from the suggested minimum size.
     * Otherwise it measures every non-GONE child before setting its own size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == RecyclerView.HORIZONTAL) {
            val childCount = childCount
            if (childCount == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // In this branch the variables named width hold the height spec's mode and size,
            // because the columnCount children of a column share the height.
            val widthMode = MeasureSpec.getMode(heightMeasureSpec)
            val widthSize = MeasureSpec.getSize(heightMeasureSpec)
            val extraWidth = paddingStart + paddingEnd
            val extraHeight = paddingTop + paddingBottom
            val lines = (childCount + columnCount - 1) / columnCount
            // Gaps between children stacked in a column add to the height; gaps between columns,
            // (lines - 1) * horizontalSpacing, add to the width.
            val totalHorizontalSpaceWidth = (columnCount - 1) * verticalSpacing
            val totalVerticalSpaceHeight = (lines - 1) * horizontalSpacing

            // With an exact height each child gets (height - vertical padding - (columnCount - 1)
            // * verticalSpacing) / columnCount. For example, height 1000, padding 20 + 20, 3
            // columns and spacing 10 give (1000 - 40 - 20) / 3 = 313.
            val childHeightMeasureSpec = if (widthMode == MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(
                    (widthSize - extraHeight - totalHorizontalSpaceWidth) / columnCount,
                    MeasureSpec.EXACTLY
                )
            } else {
                heightMeasureSpec
            }

            // With an exact height the final height equals the spec: 1000 - 40 - 20 = 940, then +
            // 40 + 20 = 1000. Otherwise it starts at 0 and grows to the tallest column, so columns
            // of 300 and 420 give 420.
            var heightSize =
                if (widthMode == MeasureSpec.EXACTLY) widthSize - extraHeight - totalHorizontalSpaceWidth else 0
            var widthSizePure = 0

            for (line in 0 until lines) {
                val a = line * columnCount
                val z = a + columnCount
                val maxChildCount = if (childCount > z) z else childCount

                var tempMaxHeight = 0
                var tempMaxWidth = 0
                for (index in a until maxChildCount) {
                    val item = getChildAt(index) ?: continue
                    if (item.visibility == GONE) continue
                    val lp = item.layoutParams as MarginLayoutParams
                    // Subtracts padding, all column gaps and the child's own margins from the
                    // parent width spec, so a MATCH_PARENT child gets the inner width less those
                    // gaps.
                    val childWidthMeasureSpec = getChildMeasureSpec(
                        widthMeasureSpec,
                        extraWidth + totalVerticalSpaceHeight + lp.marginStart + lp.marginEnd,
                        lp.width
                    )
                    item.measure(
                        childWidthMeasureSpec,
                        getChildMeasureSpec(
                            childHeightMeasureSpec,
                            lp.topMargin + lp.bottomMargin,
                            lp.height
                        )
                    )
                    // A column's height is the sum of its children's extents; spacing is added
                    // once at the end, not per child.
                    tempMaxHeight += lp.topMargin + item.measuredHeight + lp.bottomMargin
                    val width = lp.leftMargin + item.measuredWidth + lp.rightMargin
                    tempMaxWidth = if (tempMaxWidth < width) width else tempMaxWidth
                }
                if (widthMode != MeasureSpec.EXACTLY) {
                    heightSize = if (heightSize < tempMaxHeight) tempMaxHeight else heightSize
                }
                widthSizePure += tempMaxWidth
            }
            // Width is the sum of each column's widest child plus padding and column gaps.
            setMeasuredDimension(
                widthSizePure + extraWidth + totalVerticalSpaceHeight,
                heightSize + extraHeight + totalHorizontalSpaceWidth
            )
        } else {
            val childCount = childCount
            if (childCount == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // Mirrors the horizontal branch with the axes swapped. With an exact width each child
            // gets (width - horizontal padding - gaps) / columnCount: 720 wide, padding 16 + 16, 4
            // columns and spacing 8 give (720 - 32 - 24) / 4 = 166.
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val extraWidth = paddingStart + paddingEnd
            val extraHeight = paddingTop + paddingBottom
            val totalHorizontalSpaceWidth = (columnCount - 1) * horizontalSpacing
            val lines = (childCount + columnCount - 1) / columnCount
            val totalVerticalSpaceHeight = (lines - 1) * verticalSpacing
            val childWidthMeasureSpec = if (widthMode == MeasureSpec.EXACTLY) {
                MeasureSpec.makeMeasureSpec(
                    (widthSize - extraWidth - totalHorizontalSpaceWidth) / columnCount,
                    MeasureSpec.EXACTLY
                )
            } else {
                widthMeasureSpec
            }
            // With an exact width the final width equals the spec size; otherwise it grows to the
            // widest row.
            var widthSizePure =
                if (widthMode == MeasureSpec.EXACTLY) widthSize - extraWidth - totalHorizontalSpaceWidth else 0
            var heightSizePure = 0

            for (line in 0 until lines) {
                val a = line * columnCount
                val z = a + columnCount
                val maxChildCount = if (childCount > z) z else childCount

                var tempMaxHeight = 0
                var tempMaxWidth = 0
                for (index in a until maxChildCount) {
                    val item = getChildAt(index) ?: continue
                    if (item.visibility == GONE) continue
                    val lp = item.layoutParams as MarginLayoutParams
                    // Subtracts vertical padding, all row gaps and the child's margins from the
                    // parent height spec.
                    val childHeightMeasureSpec = getChildMeasureSpec(
                        heightMeasureSpec,
                        extraHeight + totalVerticalSpaceHeight + lp.topMargin + lp.bottomMargin,
                        lp.height
                    )
                    item.measure(
                        getChildMeasureSpec(
                            childWidthMeasureSpec,
                            lp.marginStart + lp.marginEnd,
                            lp.width
                        ),
                        childHeightMeasureSpec
                    )
                    // Here tempMaxHeight accumulates the row's total width and tempMaxWidth holds
                    // its tallest child.
                    tempMaxHeight += lp.leftMargin + item.measuredWidth + lp.rightMargin
                    val height = lp.topMargin + item.measuredHeight + lp.bottomMargin
                    tempMaxWidth = if (tempMaxWidth < height) height else tempMaxWidth
                }
                if (widthMode != MeasureSpec.EXACTLY) {
                    widthSizePure = if (widthSizePure < tempMaxHeight) tempMaxHeight else widthSizePure
                }
                heightSizePure += tempMaxWidth
            }
            // resolveSize makes an EXACTLY height override the content height and lets AT_MOST cap
            // it.
            setMeasuredDimension(
                widthSizePure + extraWidth + totalHorizontalSpaceWidth,
                View.resolveSize(heightSizePure + extraHeight + totalVerticalSpaceHeight, heightMeasureSpec)
            )
        }
    }

    /**
     * Subclass hooks called after a child carrying a ViewHolder is attached or detached; by
     * default they do nothing.
     */
    open fun onViewAddedHolder(holder: RecyclerView.ViewHolder) = Unit

    open fun onViewRemovedHolder(holder: RecyclerView.ViewHolder) = Unit

    /**
     * Sets both gaps to one value. Unlike the orientation and columnCount setters it only assigns
     * the fields, so the gaps apply whenever a measure pass next runs.
     */
    fun setSpacing(space: Int) {
        if (verticalSpacing == space && horizontalSpacing == space) return
        verticalSpacing = space
        horizontalSpacing = verticalSpacing
    }

    /**
     * Returns null for a null child or for params of any other type.
     */
    fun getItemLayoutParams(child: View?): GridLayoutParams? =
        if (child == null) null else child.layoutParams as? GridLayoutParams

    /**
     * Both overridden add paths validate the params before ViewGroup sees them, so an invalid item
     * throws and is never attached.
     */
    override fun addView(child: View?, params: LayoutParams?) {
        checkAddItemParams(params)
        super.addView(child, params)
    }

    override fun addViewInLayout(
        child: View?,
        index: Int,
        params: LayoutParams?,
        preventRequestLayout: Boolean
    ): Boolean {
        checkAddItemParams(params)
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

    /**
     * Step1 rejects params of another type. Step2 rejects a holder that is still PLACEHOLDER or
     * any other non-ViewHolder, and a position of -1. Callers must therefore fill in holder and
     * position before adding.
     */
    fun checkAddItemParams(params: LayoutParams?) {
        val lp = params as? GridLayoutParams
            ?: throw IllegalArgumentException("You can only call addItemInLayout to add item. Step1")

        if (lp.holder !is RecyclerView.ViewHolder || lp.position == -1) {
            throw IllegalArgumentException("You can only call addItemInLayout to add item. Step2")
        }
    }

    /**
     * Runs after ViewGroup attaches the child; children without GridLayoutParams or a ViewHolder
     * skip the hook.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        val view = getItemLayoutParams(child) ?: return
        val holder = view.getViewHolder() ?: return
        onViewAddedHolder(holder)
    }

    /**
     * After the hook runs, the params are reset to PLACEHOLDER and -1. Re-adding the view with the
     * same params therefore fails checkAddItemParams until they are bound again.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        val view = getItemLayoutParams(child) ?: return
        val holder = view.getViewHolder()
        if (holder != null) {
            onViewRemovedHolder(holder)
        }
        view.holder = PLACEHOLDER
        view.position = -1
    }

    /**
     * Returning false lets children show their pressed state at once, without the tap delay
     * ViewGroup applies for scrolling containers.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

    override fun getAccessibilityClassName(): CharSequence = GridLayout::class.java.name

    /**
     * Params inflated from XML or converted from other params start unbound, with holder
     * PLACEHOLDER and position -1.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        GridLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        GridLayoutParams(p)

    /**
     * Margin params plus the item binding. holder is typed Any so that PLACEHOLDER can mark the
     * unbound state, and a position of -1 means no position.
     */
    class GridLayoutParams : MarginLayoutParams {

        var holder: Any = PLACEHOLDER

        var position = -1

        constructor(width: Int, height: Int) : super(width, height)

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(source: LayoutParams?) : super(source)

        // Yields null while holder is PLACEHOLDER or any other value that is not a ViewHolder.
        fun getViewHolder(): RecyclerView.ViewHolder? = holder as? RecyclerView.ViewHolder
    }

    companion object {
        // 未绑定 ViewHolder 时的占位对象
        val PLACEHOLDER = Any()
    }
}
