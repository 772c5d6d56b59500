/*
 * Rebuilds the inherited provider list, adding the Google channel only when its client reports
 * ready.
 */
package payment

import android.content.Context
import app.pay.GoogleChannel
import app.pay.PaymentChannel

object PaymentChannelRegistry : PaymentRegistry() {
    suspend fun refreshChannels(application: Context) {
        providers.clear()

        // This local list shadows the inherited field, so the final addAll must name
        // this.providers.
        val providers = ArrayList<PaymentChannel>()
        val googlePayChannel = GoogleChannel(application)
        if (googlePayChannel.isClientReady()) {
            providers.add(googlePayChannel)
        }
        this.providers.addAll(providers)
    }
}
