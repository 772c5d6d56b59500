package views

import android.view.View
import android.widget.ImageView
import app.util.collect.CommonUtils
import java.io.File

/** View helpers used by the hand-written bindings and lists (same work as CommonUtils). */

/** The first descendant of [root] with [id] (root itself excluded), or null. */
fun findChildViewById(root: View, id: Int): View? = CommonUtils.findViewByIdDeep(root, id)

fun View.setClickListener(block: () -> Unit) = CommonUtils.setClickListener(this) { block() }

fun View.hideView() = CommonUtils.hideView(this)

fun View.showView() = CommonUtils.showView(this)

/** Loads the image file into this view, no corner radius, natural size. */
fun ImageView.loadFileInto(file: File) = CommonUtils.loadFileInto(this, file, 0f, 0, 0, 0)
