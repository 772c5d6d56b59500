package dimen

import dimens.DimenUtils

/** This many dp in pixels. */
fun Int.dp(): Float = DimenUtils.dpToPx(this)
