package app.pay

import android.util.Log

private const val TAG = "GoogleChannel"

/**
 * Logs a value worth keeping (a billing result, a message) without throwing.
 */
fun Any?.record() {
    Log.w(TAG, toString())
}

/**
 * Logs an error with a message. thr: also log the stack trace.
 */
fun Throwable.record(msg: String, thr: Boolean = true) {
    if (thr) Log.w(TAG, msg, this) else Log.w(TAG, "$msg: $this")
}
