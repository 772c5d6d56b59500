package payment

import android.os.Bundle

/**
 * What a payment channel answered. result: 1 success, 2 already owned, 3 nothing purchased,
 * 4 error, 5 cancelled by the user. extras carries channel data (e.g. purchase tokens).
 */
data class ChannelResult(
    val result: Int,
    val message: String? = null,
    val error: Throwable? = null,
    val extras: Bundle = Bundle.EMPTY
) {
    val isSuccess: Boolean
        get() = result == 1
}
