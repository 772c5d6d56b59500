// A plain stand-in for the Google Play billing service (com.android.billingclient:billing 4): billing-ktx's
// suspend calls, which the app uses, are not served, and a billing service is not rebuilt. Only the members
// app.pay.GoogleChannel calls. The client connects at once and answers product details for every sku asked
// for; every purchase answers unpaid (a PENDING purchase, so nothing is granted), and it owns no purchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

class SkuDetails(val sku: String, val title: String, val price: String, val type: String)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type: String = BillingClient.SkuType.INAPP
        fun setSkusList(skus: List<String>) = apply { this.skus = ArrayList(skus) }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AccountIdentifiers(val obfuscatedAccountId: String?, val obfuscatedProfileId: String?)

class Purchase(
    val skus: ArrayList<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val accountIdentifiers: AccountIdentifiers?
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class BillingFlowParams private constructor(
    val skuDetails: SkuDetails?,
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    class Builder {
        private var details: SkuDetails? = null
        private var accountId: String? = null
        private var profileId: String? = null
        private var update: SubscriptionUpdateParams? = null
        fun setSkuDetails(details: SkuDetails) = apply { this.details = details }
        fun setObfuscatedAccountId(id: String) = apply { accountId = id }
        fun setObfuscatedProfileId(id: String) = apply { profileId = id }
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = apply { update = params }
        fun build() = BillingFlowParams(details, accountId, profileId, update)
    }

    class SubscriptionUpdateParams private constructor(val oldSkuPurchaseToken: String?, val prorationMode: Int) {
        class Builder {
            private var token: String? = null
            private var mode = 0
            fun setOldSkuPurchaseToken(token: String) = apply { this.token = token }
            fun setReplaceSkusProrationMode(mode: Int) = apply { this.mode = mode }
            fun build() = SubscriptionUpdateParams(token, mode)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    object ProrationMode {
        const val IMMEDIATE_WITHOUT_PRORATION = 3
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTED = 2
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * This does nothing here. In the real library, build() throws unless
         * enablePendingPurchases was called, so a client built without it, as
         * VipTest.storePurchase builds one, works only with this stub.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    var connectionState = ConnectionState.DISCONNECTED
        private set

    val isReady: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    fun startConnection(listener: BillingClientStateListener) {
        // Here the setup callback runs on the caller's thread before startConnection returns. The
        // real client binds to the Play service first and reports later.
        connectionState = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /**
     * Starts the "purchase". The answer comes later through the PurchasesUpdatedListener on the main
     * thread, as the real client does: a PENDING (unpaid) purchase.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.skuDetails ?: return BillingResult(BillingResponseCode.ERROR, "no sku details")
        val purchase = Purchase(
            arrayListOf(details.sku),
            "standin-token-" + (++tokenCounter),
            Purchase.PurchaseState.PENDING,
            false,
            AccountIdentifiers(params.obfuscatedAccountId, params.obfuscatedProfileId)
        )
        Handler(Looper.getMainLooper()).post {
            listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun details(params: SkuDetailsParams): List<SkuDetails> =
        params.skusList.map { SkuDetails(it, it, "", params.skuType) }

    companion object {
        private var tokenCounter = 0

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), details(params))

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), emptyList())

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED), null)
