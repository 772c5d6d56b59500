package payment

data class PaymentMethod(val type: String, val method: String, val icon: Int, val title: Int) {

    // Icon and title are for display only and take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentMethod

        if (type != other.type) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        // Only type and method are hashed, matching equals, so methods differing just in icon or
        // title hash alike.
        var result = type.hashCode()
        result = 31 * result + method.hashCode()
        return result
    }
}
