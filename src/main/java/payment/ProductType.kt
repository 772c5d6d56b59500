package payment

/**
 * How a product is sold: CONSUME is a one-off purchase (Play "inapp"), SUBSCRIBE a subscription
 * (Play "subs").
 */
enum class ProductType {
    CONSUME,
    SUBSCRIBE
}
