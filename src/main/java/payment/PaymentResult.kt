package payment

/**
 * The outcome of a payment: the order it was made for and the channel's result.
 */
data class PaymentResult(val request: PurchaseRequest, val result: ChannelResult) {
    val isSuccess: Boolean
        get() = result.isSuccess

    companion object {
        /** Stands for "no order" (nothing requested yet, or a result not tied to an order). */
        @JvmField
        val EMPTY_REQUEST = PurchaseRequest()

        fun of(result: ChannelResult): PaymentResult = PaymentResult(EMPTY_REQUEST, result)
    }
}
