package app.pay

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.purchaseUpdateContinuation(
    channel: GoogleChannel,
    purchase: GoogleChannel.PurchasesUpdate
) {
    // Any Throwable, cancellation included, stops here and never reaches the caller.
    try {
        GoogleChannel.handlePurchases(channel, purchase)
    } catch (e: Throwable) {
        // failures while handling an update are ignored
    }
}
