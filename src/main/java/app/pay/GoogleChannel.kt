/*
 * Sells one-time and subscription items through the Play Billing client and checks each completed
 * purchase with the app's server before consuming it. A purchase request first looks up the SKU
 * details, consumes or replaces items the user already owns, then launches the billing flow and
 * suspends until the purchases listener delivers the matching update. That update becomes a
 * ChannelResult whose extras carry PurchaseRecord entries under "extra.PURCHASE_TOKENS", and
 * verifyPurchase reads those records back. Each record is sent to the server, and only a confirmed
 * record has its token consumed. All Play calls go through getConnectedClient, which connects the
 * shared lazy client on demand.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.fast.http.api.Data
import android.fast.http.api.Resp
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.model.Product
import app.net.ApiFactory
import app.network.Callback
import app.network.ResponseBody
import app.util.Accounts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import network.api
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import payment.ChannelResult
import payment.PaymentMethod
import payment.PaymentResult
import payment.ProductType
import payment.PurchaseRequest

class GoogleChannel(context: Context) : PaymentChannel() {
    companion object {
        val GOOGLE_INFO = PaymentMethod("google", "google", 0, 0)

        /**
         * Turns a raw billing update into a verified result. A failed conversion is returned
         * unchanged. After a successful verification with a logged-in account, it also fires one
         * extra API call whose success and error callbacks do nothing, so that call cannot change
         * the returned result.
         */
        suspend fun handlePurchases(channel: GoogleChannel, purchases: PurchasesUpdate): ChannelResult {
            val purchaseResult = channel.toPurchaseResult(purchases)
            if (!purchaseResult.isSuccess) {
                return purchaseResult
            }

            val payResult = channel.verifyPurchase(PaymentResult.EMPTY_REQUEST, purchaseResult)
            if (payResult.isSuccess && Accounts.isLoggedIn()) {
                // Throws when PayResponseType yields no type, which aborts the whole handling, not
                // just the extra call.
                val responseType = PayResponseType().type
                    ?: throw IllegalArgumentException("Can't get return type of " + Resp::class.java)
                ApiFactory.INSTANCE.api(responseType) {
                    params(QqLoginInfoParams.INSTANCE)
                    onSuccess { }
                    onError { }
                }
            }
            return payResult.result
        }
    }

    /**
     * FIFO queue of launchBilling calls waiting for a purchases update; each update resumes the
     * oldest waiter, in launch order.
     */
    val pendingLaunches = LinkedList<Continuation<PurchasesUpdate>>()
    /**
     * When no launch is waiting, poll returns null and the update is dropped. A null purchases
     * list from the library is passed on as an empty list.
     */
    private val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        pendingLaunches.poll()?.resume(PurchasesUpdate(result, purchases ?: emptyList()))
    }
    /**
     * Created on first use, so the listener is attached before any connection or launch can
     * happen.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build()
    }

    override fun getInfo(): PaymentMethod {
        return GOOGLE_INFO
    }

    override fun getProducts(): List<ProductType> {
        return listOf(ProductType.CONSUME, ProductType.SUBSCRIBE)
    }

    /**
     * Fills title and price from store details, queried once for consumables and once for
     * subscriptions. Both batches go into one map keyed by SKU. Items whose SKU the store does not
     * return keep their old title and price; the same item objects are mutated and returned.
     */
    override suspend fun collectItems(items: List<Product>): List<Product> {
        val detailsMap = mutableMapOf<String, SkuDetails>()

        items.filter { it.type == ProductType.CONSUME }.map { it.sku }.also { skus ->
            getSkuDetails(skus, BillingClient.SkuType.INAPP).forEach { detailsMap[it.sku] = it }
        }

        items.filter { it.type == ProductType.SUBSCRIBE }.map { it.sku }.also { skus ->
            getSkuDetails(skus, BillingClient.SkuType.SUBS).forEach { detailsMap[it.sku] = it }
        }

        // Resumes at once with the same items.
        val resumedItems = suspendCoroutine<List<Product>> { it.resume(items) }

        return resumedItems.map { item ->
            val details = detailsMap[item.sku]
            if (details != null) {
                var title = details.title
                // Cuts the title at the first " (", so "Gems (Game)" becomes "Gems". The index > 0
                // check leaves a title that starts with " (" or has no such part unchanged.
                val index = title.indexOf(" (")
                if (index > 0) {
                    title = title.substring(0..index - 1)
                }

                item.title = title
                item.price = details.price
            }

            item
        }
    }

    override suspend fun pay(activity: Activity, productId: String, playerId: String?): PaymentResult {
        val res = super.pay(activity, productId, playerId)
        if (res.isSuccess) {
            // Logs the purchase only after the base pay reports success; the event's item id is
            // the player id.
            FirebaseAnalytics.getInstance(activity)
                .logEvent(
                    FirebaseAnalytics.Event.PURCHASE,
                    bundleOf(FirebaseAnalytics.Param.ITEM_ID to playerId)
                )
        }
        return res
    }

    /**
     * Subscriptions branch off before any in-app lookup. A missing SKU ends with code 4 before the
     * client launches anything.
     */
    override suspend fun purchase(activity: Activity, purchase: PurchaseRequest): ChannelResult {
        if (purchase.type == ProductType.SUBSCRIBE) {
            return subscribe(activity, purchase)
        }

        val details = getSkuDetails(listOf(purchase.sku), BillingClient.SkuType.INAPP).firstOrNull()
            ?: return ChannelResult(4, null, RuntimeException("Sku not found with ${purchase.sku}"))

        // Consumes owned in-app purchases before launching, so a consumable held from an earlier
        // sale does not block buying it again. A failed query skips this step and still launches.
        val (result, purchases) = getConnectedClient().queryPurchasesAsync(BillingClient.SkuType.INAPP)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            consumePurchases(purchases)
        }

        val paramsBuilder = BillingFlowParams.newBuilder().setSkuDetails(details)
        return launchBilling(activity, purchase, paramsBuilder)
    }

    /**
     * Checks in-app purchases and then subscriptions. A failed query is recorded and that type
     * skipped. Owned purchases are consumed, then converted and verified, and the first failed
     * verification is returned at once. If nothing fails, the base class's recovery result is
     * returned.
     */
    override suspend fun recoveryPurchase(activity: Activity): ChannelResult {
        listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS).forEach { type ->
            val (result, purchases) = getConnectedClient().queryPurchasesAsync(type)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                result.record()
                return@forEach
            }

            consumePurchases(purchases)
            toPurchaseResult(PurchasesUpdate(result, purchases)).also { purchaseResult ->
                if (purchaseResult.isSuccess) {
                    verifyPurchase(PaymentResult.EMPTY_REQUEST, purchaseResult).also {
                        if (!it.isSuccess) {
                            return it.result
                        }
                    }
                }
            }
        }
        return super.recoveryPurchase(activity)
    }

    /**
     * An empty or missing record list gives code 3. Records are acknowledged in order, and the
     * first failure stops the loop and is returned, so later records stay unchecked. Code 1 with
     * empty extras means every record passed.
     */
    override suspend fun verifyPurchase(purchase: PurchaseRequest, purchaseResult: ChannelResult): PaymentResult {
        val records = purchaseResult.extras.getParcelableArrayList<PurchaseRecord>("extra.PURCHASE_TOKENS")
        if (records.isNullOrEmpty()) {
            return PaymentResult(PaymentResult.EMPTY_REQUEST, ChannelResult(3))
        }

        records.forEach { record ->
            acknowledge(purchaseResult, record).also {
                if (!it.isSuccess) {
                    return PaymentResult(PaymentResult.EMPTY_REQUEST, it)
                }
            }
        }

        return PaymentResult(PaymentResult.EMPTY_REQUEST, ChannelResult(1, extras = Bundle.EMPTY))
    }

    /**
     * A record without SKUs fails with code 4 and never reaches the server.
     */
    private suspend fun acknowledge(purchaseResult: ChannelResult, record: PurchaseRecord): ChannelResult {
        val sku = record.skus.firstOrNull() ?: return purchaseResult.copy(
            result = 4,
            error = RuntimeException("Skus list is empty.")
        )

        // launchBilling builds the profile id as playerId#serviceCode, so such ids take the '#'
        // branch and count as subscriptions only when they start with "subscribe". Ids without
        // '#', such as an empty id from a purchase with no identifiers, fall back to whether the
        // first SKU contains "subscribe".
        val subscribe = record.profileId.let { profileId ->
            if (profileId.contains("#")) {
                profileId.startsWith("subscribe")
            } else {
                sku.contains("subscribe")
            }
        }

        val channelResult = suspendCancellableCoroutine<ChannelResult> { continuation ->
            val type = if (subscribe) "subscribe" else "purchase"
            val responseType = GooglePayBooleanDataType().type
                ?: throw IllegalArgumentException("Can't get return type of " + Data::class.java)
            // The server checks the token with the store; only a true answer keeps the success.
            val call = ApiFactory.INSTANCE.api(responseType) {
                params(GooglePayParamsBuilder(record, sku, type))
                onSuccess(GooglePayResultCallback<Any>(continuation, purchaseResult))
                onError(GooglePayErrorCallback<Any>(continuation, purchaseResult) as Callback<ResponseBody>)
            }
            // Cancelling the waiting coroutine cancels the network call, so the callbacks do not
            // resume a dead continuation.
            continuation.invokeOnCancellation { call.cancel() }
        }

        if (channelResult.isSuccess) {
            // Consumption happens only after the server accepts the token; a rejected record keeps
            // its purchase unconsumed.
            consumePurchase(record.token)
        }

        return channelResult
    }

    /**
     * A non-OK consume result is only recorded, never thrown, so callers cannot tell that the
     * consume failed.
     */
    private suspend fun consumePurchase(purchaseToken: String) {
        val consumeResult = getConnectedClient().consumePurchase(
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        )

        if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            "ConsumePurchase with error . ${consumeResult.billingResult}".record()
        }
    }

    /**
     * Consumes only purchases that are both PURCHASED and acknowledged; others are recorded by
     * their SKU list and left alone. A failure on one purchase is recorded and the loop moves on
     * to the next.
     */
    private suspend fun consumePurchases(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            return
        }

        purchases.forEach {
            if (it.purchaseState != Purchase.PurchaseState.PURCHASED || !it.isAcknowledged) {
                it.skus.toString().record()
                return@forEach
            }

            try {
                consumePurchase(it.purchaseToken)
            } catch (t: Throwable) {
                t.record("ConsumePurchases error with ${it.skus}", thr = false)
            }
        }
    }

    /**
     * Maps the billing response to a ChannelResult: user cancel gives 5, already owned 2, not
     * owned 3, other errors 4. An OK response holding no PURCHASED entries, for example only
     * pending ones, also gives 3.
     */
    private fun toPurchaseResult(update: PurchasesUpdate): ChannelResult {
        return when {
            update.response.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                ChannelResult(5)

            update.response.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                ChannelResult(2)

            update.response.responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                ChannelResult(3)

            update.response.responseCode == BillingClient.BillingResponseCode.OK -> {
                val purchases = update.purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (purchases.isEmpty()) {
                    ChannelResult(3)
                } else {
                    val records = purchases.map {
                        // Missing account identifiers become empty strings, which sends
                        // acknowledge to its SKU-name fallback.
                        val identifiers = it.accountIdentifiers
                        PurchaseRecord(
                            it.skus,
                            it.purchaseToken,
                            identifiers?.obfuscatedAccountId ?: "",
                            identifiers?.obfuscatedProfileId ?: ""
                        )
                    }

                    ChannelResult(
                        1,
                        extras = Bundle().apply { putParcelableArrayList("extra.PURCHASE_TOKENS", ArrayList(records)) }
                    )
                }
            }

            else -> ChannelResult(4, null, RuntimeException("Purchases updated error with: " + update.response))
        }
    }

    /**
     * A failed query is recorded but not raised. Null details become an empty list, so callers see
     * a missing SKU through firstOrNull.
     */
    private suspend fun getSkuDetails(skus: List<String>, type: String): List<SkuDetails> {
        val client = getConnectedClient()
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
        val (result, details) = client.querySkuDetails(params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            result.record()
        }

        return details ?: emptyList()
    }

    suspend fun isClientReady(): Boolean {
        return getConnectedClient().isReady
    }

    /**
     * Stamps the server id and the playerId#serviceCode profile id onto the flow; acknowledge
     * later reads that profile id back. A launch that is refused at once maps straight to a code,
     * with no waiting.
     */
    private suspend fun launchBilling(
        activity: Activity,
        purchase: PurchaseRequest,
        paramsBuilder: BillingFlowParams.Builder
    ): ChannelResult {
        paramsBuilder.setObfuscatedAccountId(purchase.serverId)
        paramsBuilder.setObfuscatedProfileId(purchase.playerId + "#" + purchase.serviceCode)
        val result = getConnectedClient().launchBillingFlow(activity, paramsBuilder.build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            return when (result.responseCode) {
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                    ChannelResult(2)

                BillingClient.BillingResponseCode.USER_CANCELED ->
                    ChannelResult(5)

                else -> ChannelResult(4, null, RuntimeException("Launch billing error with: $result"))
            }
        }

        // Queued only after a successful launch; purchasesListener later resumes it with the
        // flow's outcome.
        val purchaseUpdate = suspendCoroutine<PurchasesUpdate> {
            pendingLaunches.offer(it)
        }

        return toPurchaseResult(purchaseUpdate)
    }

    /**
     * Owning the requested subscription already gives code 2 and no launch. Otherwise the first
     * owned subscription, if there is one, is replaced at once without proration. The launch goes
     * ahead even when the owned-purchases query fails.
     */
    private suspend fun subscribe(activity: Activity, purchase: PurchaseRequest): ChannelResult {
        val details = getSkuDetails(listOf(purchase.sku), BillingClient.SkuType.SUBS).firstOrNull()
            ?: return ChannelResult(4, null, RuntimeException("Sku not found with ${purchase.sku}"))

        val (result, purchases) = getConnectedClient().queryPurchasesAsync(BillingClient.SkuType.SUBS)
        val paramsBuilder = BillingFlowParams.newBuilder().setSkuDetails(details)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.also {
                if (it.any { owned -> owned.skus.contains(purchase.sku) }) {
                    return ChannelResult(2)
                }

                if (it.isNotEmpty()) {
                    paramsBuilder.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(it.first().purchaseToken)
                            .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION)
                            .build()
                    )
                } else {
                    result.record()
                }
            }

            // Runs after the replacement is set up, so a consumed subscription's token may still
            // be the one being replaced.
            consumePurchases(purchases)
        } else {
            result.record()
        }

        return launchBilling(activity, purchase, paramsBuilder)
    }

    /**
     * Returns the client at once when it is connected; otherwise starts a connection and suspends
     * until setup finishes. A failed setup resumes with IllegalStateException carrying the billing
     * result.
     */
    private suspend fun getConnectedClient(): BillingClient {
        return if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            billingClient
        } else {
            suspendCoroutine { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    // A disconnect is ignored here; the next call finds the client not connected
                    // and reconnects.
                    override fun onBillingServiceDisconnected() {
                    }

                    override fun onBillingSetupFinished(result: BillingResult) {
                        try {
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                continuation.resume(billingClient)
                            } else {
                                continuation.resumeWithException(IllegalStateException(result.toString()))
                            }
                        } catch (t: Throwable) {
                            // The continuation may already have been resumed.
                        }
                    }
                })
            }
        }
    }

    /**
     * One listener callback: the billing response plus its purchases, never null.
     */
    class PurchasesUpdate(val response: BillingResult, val purchases: List<Purchase>)

    /**
     * Parcelable so a list of these can travel in a ChannelResult's Bundle extras from
     * toPurchaseResult to verifyPurchase.
     */
    @Parcelize
    class PurchaseRecord(
        val skus: List<String>,
        val token: String,
        val accountId: String,
        val profileId: String
    ) : Parcelable
}
