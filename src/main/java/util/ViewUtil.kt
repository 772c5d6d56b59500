package util

import android.view.View
import app.util.collect.CommonUtils
import dimens.DimenUtils

/** Click listener with the app's press effect (CommonUtils.setClickListener). */
fun View.onClick(block: () -> Unit) = CommonUtils.setClickListener(this) { block() }

/** Visibility VISIBLE. */
fun View.show() = CommonUtils.showView(this)

/** This many dp in pixels. */
val Number.dpF: Float
    get() = DimenUtils.dpToPx(this)

fun secondsToMillis(seconds: Int): Long = seconds * 1000L
