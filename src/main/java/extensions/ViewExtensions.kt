package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.collect.CommonUtils

/** Click listener with the app's press effect (CommonUtils.setClickListener). */
fun View.clicks(block: () -> Unit) = CommonUtils.setClickListener(this) { block() }

fun View.click(block: () -> Unit) = CommonUtils.setClickListener(this) { block() }

fun View.hide() = CommonUtils.hideView(this)

fun View.gone() = CommonUtils.hideView(this)

fun View.visible() = CommonUtils.showView(this)

/** Focuses the field and opens the soft keyboard for it. */
fun EditText.startInput() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
