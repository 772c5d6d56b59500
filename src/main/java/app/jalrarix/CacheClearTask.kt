/*
 * Deletes every entry inside the shared cache directory, then on the main thread resets the
 * fragment's cache-size label to zero and shows a centered confirmation toast. The deletion runs
 * on whichever dispatcher invokes the task.
 */
package app.jalrarix

import android.view.Gravity
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.util.StorageDirs
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.fragment.MineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearTask(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val dir = StorageDirs.INSTANCE.cacheDir
        // listFiles() returns null when the directory is missing or unreadable, so nothing is
        // deleted then; only the children are removed, and the cache directory itself stays.
        dir.listFiles()?.forEach { it.deleteRecursively() }
        withContext(Dispatchers.Main) {
            fragment.getBinding().settingCacheSize.text = fragment.getString(R.string.cache_size_holder, 0f)
            val toast = Toast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.cache_cleaned), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
