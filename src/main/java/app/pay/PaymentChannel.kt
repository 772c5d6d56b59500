/*
 * Runs a payment through a channel in three steps: pay asks the server for an order, passes it to
 * the subclass's purchase, and then polls the server until the purchase is confirmed. Subclasses
 * supply purchase, getInfo and getProducts, and may override the other open steps. Every exception
 * from these steps is caught and returned as a PaymentResult whose ChannelResult has code 4.
 * recovery follows the same pattern for recoveryPurchase.
 */
package app.pay

import android.app.Activity
import android.content.Intent
import android.fast.http.api.Data
import android.os.Bundle
import app.network.ResponseBody.errMessage as errorMessage
import app.model.Product
import app.net.ApiFactory
import app.network.ResponseBody as HttpException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import payment.ChannelResult
import payment.PaymentMethod
import payment.PaymentResult
import payment.ProductType
import payment.PurchaseRequest
import app.network.Callback
import network.api
import java.lang.reflect.Type
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ResponseBody

abstract class PaymentChannel {
    abstract fun getInfo(): PaymentMethod
    abstract fun getProducts(): List<ProductType>

    open suspend fun pay(
        activity: Activity,
        productId: String,
        us: String?
    ): PaymentResult {
        // The order starts as EMPTY_REQUEST so that, if requestOrder throws, the catch blocks
        // still have a request to report.
        var order = PaymentResult.EMPTY_REQUEST
        return try {
            order = requestOrder(productId, us)
            val passed = purchase(activity, order)

            // A failed purchase is returned at once, so the server is never polled for it.
            if (!passed.isSuccess) {
                PaymentResult(order, passed)
            } else {
                verifyPurchase(order, passed)
            }
        } catch (e: HttpException) {
            // HttpException is an alias of ResponseBody, so its text comes from errorMessage. This
            // catch must come before the Throwable catch or it would never be reached.
            PaymentResult(order, ChannelResult(4, errorMessage(e), e))
        } catch (e: Throwable) {
            PaymentResult(order, ChannelResult(4, null, e))
        }
    }

    abstract suspend fun purchase(activity: Activity, order: PurchaseRequest): ChannelResult

    // Polls the server up to 5 times, 3 seconds apart, until the order is confirmed.
    open suspend fun verifyPurchase(order: PurchaseRequest, result: ChannelResult): PaymentResult {
        // The delay runs before each check, so the first check happens after 3 seconds and the
        // server gets about 15 seconds in total.
        repeat(5) {
            delay(3000)
            // A check that throws is treated like a false answer, and polling moves on to the next
            // attempt.
            val checked = runCatching { checkStatus(order, result) }
            if (checked.isSuccess && checked.getOrDefault(false)) {
                return PaymentResult(order, result)
            }
        }

        // The copy keeps the purchase's other fields and changes only the code to 4 and the error
        // to a TimeoutException.
        val timedOut = result.copy(4, error = TimeoutException())

        return PaymentResult(order, timedOut)
    }

    open suspend fun checkStatus(order: PurchaseRequest, last: ChannelResult): Boolean =
        suspendCancellableCoroutine { cont ->
            val type: Type = PayBooleanDataType().type
                ?: throw IllegalArgumentException("Can't get return type of " + Data::class.java)
            // The coroutine stays suspended until one of the two callbacks resumes cont.
            val call = ApiFactory.INSTANCE.api(type) {
                params(PayResultParams(order))
                onSuccess(PayResultCallback<Any>(cont))
                onFailure(PayResultErrorCallback<Any>(cont) as Callback<ResponseBody>)
            }
            // Cancelling the coroutine also cancels the HTTP call.
            cont.invokeOnCancellation { call.cancel() }
        }

    open suspend fun requestOrder(productId: String, us: String?): PurchaseRequest =
        suspendCancellableCoroutine { cont ->
            val type: Type = PayOrderDataType().type
                ?: throw IllegalArgumentException("Can't get return type of " + Data::class.java)
            // productId is the pay-conf list type ("default"), us the chosen pay conf.
            val call = ApiFactory.INSTANCE.api(type) {
                // The channel passes itself as a parameter so the order request can include its
                // details.
                params(GenPayOrderParams(productId, us, this@PaymentChannel))
                onSuccess(GenPayOrderCallback<Any>(cont))
                onFailure(GenPayOrderErrorCallback<Any>(cont) as Callback<ResponseBody>)
            }
            cont.invokeOnCancellation { call.cancel() }
        }

    open suspend fun collectItems(items: List<Product>): List<Product> {
        // Default implementation: return items as-is
        return suspendCoroutine { it.resume(items) }
    }

    /**
     * Failures here are reported against EMPTY_REQUEST because recovery has no order.
     */
    suspend fun recovery(activity: Activity): PaymentResult {
        return try {
            PaymentResult.of(recoveryPurchase(activity))
        } catch (e: HttpException) {
            PaymentResult(PaymentResult.EMPTY_REQUEST, ChannelResult(4, errorMessage(e), e))
        } catch (e: Throwable) {
            PaymentResult(PaymentResult.EMPTY_REQUEST, ChannelResult(4, null, e))
        }
    }

    open suspend fun recoveryPurchase(activity: Activity): ChannelResult {
        // By default recovery returns code 1 with empty extras.
        return ChannelResult(1, extras = Bundle.EMPTY)
    }

    /** Activity results forwarded by the VIP screen; a channel that starts no activity ignores them. */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
