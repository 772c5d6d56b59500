/*
 * Tracks in-progress video tasks by transactionId and polls their status in the background while
 * any remain. addMaking stores a task, publishes the count and starts the poller. The poller sends
 * the comma-joined ids every three seconds and stops once the map is empty.
 */
package app.galberio

import android.fast.http.api.Data
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.model.VideoTask
import app.net.ApiFactory
import app.network.ApiRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object ListStore {
    val makingMap: ConcurrentHashMap<String, VideoTask> by lazy {
        ConcurrentHashMap()
    }
    private var pendingJob: Job? = null
    val countLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val listLiveData: MutableLiveData<List<VideoTask>> by lazy {
        MutableLiveData<List<VideoTask>>()
    }

    /**
     * 任务调度
     */
    @Synchronized
    fun scheduleQueryWorkStatus() {
        // A second poller is never launched while one is active, and the lock stops two callers
        // both passing this check.
        if (pendingJob?.isActive == true) return
        pendingJob = CoroutineScope(Dispatchers.Default + Job()).launch {
            for (i in 0 until Int.MAX_VALUE) {
                synchronized(this@ListStore) {
                    // The ids are joined under the lock, so tasks a and b give "a,b". An empty map
                    // cancels the job and the empty string ends the launch.
                    makingMap.keys.joinToString(",").also { if (it.isEmpty()) cancelQueryWork() }
                }.apply {
                    if (isEmpty()) {
                        return@launch
                    }
                    // The ids are taken before the wait, so tasks added during it are sent in the
                    // next round.
                    delay(3000)
                    ApiRequests.enqueue<Any>(ApiFactory.INSTANCE, requireNotNull(DataBox().type) {
                        "Can't get return type of ${Data::class.java}"
                    },
                            ApiConfigurer(
                                this@apply
                            )
                        )
                }
            }
        }.also { it.start() }
    }

    /**
     *  添加任务
     */
    fun addMaking(task: VideoTask) {
        // A task with no imageSign keeps the one already stored under its transactionId.
        if (TextUtils.isEmpty(task.imageSign)) {
            makingMap[task.transactionId]?.apply {
                task.imageSign = imageSign
            }
        }
        makingMap[task.transactionId] = task
        // LiveData's value setter requires the main thread, so addMaking must be called there.
        countLiveData.value = makingMap.size
        scheduleQueryWorkStatus()
    }

    /**
     * 取消调度任务
     */
    @Synchronized
    fun cancelQueryWork() {
        pendingJob?.cancel()
        pendingJob = null
    }

}
