@file:JvmName("Api")

package network

import app.network.ApiBuilder
import app.network.ApiRequests
import app.network.HttpCall
import app.network.HttpExecutor
import app.network.Request
import java.lang.reflect.Type

/** Starts an "api" call configured by [block] (see ApiRequests.enqueue). */
fun HttpCall.Builder.api(type: Type, block: ApiBuilder<*>.() -> Unit): HttpCall =
    ApiRequests.enqueue<Any?>(this, type, block)

/** Builds an "api" call to run with [await] (see ApiRequests.request). */
fun HttpCall.Builder.requestApi(block: Request.() -> Unit): HttpCall =
    ApiRequests.request(this, block)

/** Runs [call] on this thread and returns its converted result (call it off the main thread). */
fun await(call: HttpCall, type: Type): Any = HttpExecutor.execute(call, type)
