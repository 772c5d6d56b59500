package ext

import android.view.View
import app.util.collect.CommonUtils

/** Click listener with the app's press effect (CommonUtils.setClickListener). */
fun View.clickListener(block: (View) -> Unit) = CommonUtils.setClickListener(this) { block(it) }

/** Visibility GONE. */
fun View.hideView() = CommonUtils.hideView(this)
