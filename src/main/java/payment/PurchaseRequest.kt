package payment

/**
 * An order created by the server for one purchase: the product (type, sku) and the ids the store
 * flow carries (serverId as the obfuscated account id, playerId#serviceCode as the profile id).
 * Read from the server's response, so every field has a default.
 */
data class PurchaseRequest(
    val orderId: String = "",
    val type: ProductType = ProductType.CONSUME,
    val sku: String = "",
    val serverId: String = "",
    val playerId: String = "",
    val serviceCode: String = ""
)
