package payment

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Lets the user choose one of several payment methods; the choice is passed to onChosen.
 */
class PaymentChannelDialog(
    private val context: Context,
    private val methods: List<PaymentMethod>,
    private val onChosen: (PaymentMethod) -> Unit
) {
    fun show() {
        val labels = methods.map { if (it.title != 0) context.getString(it.title) else it.method }
        AlertDialog.Builder(context)
            .setItems(labels.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onChosen(methods[which])
            }
            .show()
    }
}
