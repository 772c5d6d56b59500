/*
 * Polls a result endpoint in a loop for as long as the launching coroutine lives. Each pass waits
 * the current interval, then builds and executes one request that carries FaceResultParams(cache,
 * query). The interval lives in a LongRef that is handed to both the success and the error
 * consumer, so the next wait reads whatever value they leave in it.
 */
package app.raldera

import android.fast.http.api.Data
import service.ServiceCall
import app.model.VideoTask
import app.net.ApiFactory
import app.raldera.FaceResultParams
import java.util.concurrent.TimeUnit
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 计划查询协程：按当前间隔周期性发起结果查询。
 */
class ScheduleQueryCoroutine(
    private val timeoutSeconds: Int,
    private val cache: Boolean,
    private val query: String,
    private val viewModel: FaceDetectViewModel,
    private val onError: Ref.IntRef,
) : suspend (CoroutineScope) -> Unit {
    /** Runs the polling loop as the coroutine TemplateDetectCallback launches. */
    override suspend fun invoke(scope: CoroutineScope) = scheduleQuery()

    /**
     * 启动轮询。每次等待当前间隔后发起一次结果查询。
     */
    suspend fun scheduleQuery() {
        // 初始查询间隔取超时时长的 2/3。
        val timeout = Ref.LongRef()
        // For timeoutSeconds = 30 this gives 30000 * 2 / 3 = 20000 ms, and integer division gives
        // 666 ms for 1 second.
        timeout.element = TimeUnit.SECONDS.toMillis(timeoutSeconds.toLong()) * 2 / 3

        val cache = cache
        val query = query
        val viewModel = viewModel
        val onError = onError
        // Integer.MAX_VALUE passes act as an endless loop; delay is cancellable, so cancelling the
        // scope ends polling.
        repeat(Integer.MAX_VALUE) {
            delay(timeout.element)
            val type: Type =
                ResultDataTypeToken().type ?: throw java.lang.IllegalArgumentException(
                    "Can't get return type of ${Data::class.java}"
                )
            val request = ServiceCall<Data<VideoTask>>(ApiFactory.INSTANCE)
            request.setMethodName("api")
            request.setHttpMethod(2)
            request.builder.relativeUrl = "/s/api"
            request.setParams(FaceResultParams(cache, query))
            request.onSuccess = ResponseConsumer(timeout, viewModel)
            request.onError = RetryErrorConsumer(onError, viewModel, timeout)
            request.execute(type)
        }
    }
}
