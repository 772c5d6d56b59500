@file:JvmName("ErrorMessages")

package util

import app.network.ResponseBody

/** Text to show for a failure: the server's message for an API error, else the throwable's own. */
fun Throwable.toErrorMessage(): String = ResponseBody.errMessage(this) ?: ""
