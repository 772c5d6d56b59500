package app.jalrarix

import app.util.LazyUtils
import app.util.StorageDirs
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.fragment.MineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheSizeTask(private val fragment: MineFragment) {

    suspend fun execute() {
        val size = withContext(Dispatchers.IO) {
            // Converts bytes to megabytes, e.g. 5,242,880 bytes gives 5.0.
            LazyUtils.folderSize(StorageDirs.cacheDir) / 1024 / 1024f
        }
        fragment.binding.cacheSize.text = fragment.getString(R.string.cache_size_holder, size)
    }
}
