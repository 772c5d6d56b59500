/*
 * Refreshes the registry's payment channels and discards any throwable the refresh raises.
 */
package payment

import android.app.Application

suspend fun PaymentInitCoroutine(application: Application) {
    try {
        PaymentChannelRegistry.refreshChannels(application)
    } catch (_: Throwable) {
    }
}
