/*
 * Adds up the byte lengths of all regular files under the cache directory on the IO dispatcher,
 * converts the total to megabytes and writes it into the fragment's cache-size label.
 */
package app.jalrarix

import kotlinx.coroutines.CoroutineScope
import app.util.StorageDirs
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.fragment.MineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeTask(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val size = withContext(Dispatchers.IO) {
            // The first division is on Long and truncates to whole kilobytes, and the second is
            // float: 3,670,016 bytes gives 3584 KB, then 3.5 MB.
            StorageDirs.INSTANCE.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } / 1024 / 1024f
        }
        // This runs after withContext returns, so the label is set on the dispatcher that invoked
        // the task.
        fragment.getBinding().settingCacheSize.text = fragment.getString(R.string.cache_size_holder, size)
    }
}
