package utils

import android.view.View
import app.util.collect.CommonUtils

/** Click listener with the app's press effect (CommonUtils.setClickListener). */
fun View.setClickListener(block: () -> Unit) = CommonUtils.setClickListener(this) { block() }
