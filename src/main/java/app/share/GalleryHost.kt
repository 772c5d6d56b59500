package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The screen a share runs from. Fragments implement it and keep the defaults.
 */
interface GalleryHost {
    fun getHostActivity(): Activity = (this as Fragment).requireActivity()

    fun getHostFragmentManager(): FragmentManager = (this as Fragment).childFragmentManager

    val activity: Activity
        get() = getHostActivity()

    fun getContext(): Context? = getHostActivity()

    fun startActivity(intent: Intent) {
        getHostActivity().startActivity(intent)
    }

    /** Starts the intent; throws ActivityNotFoundException when nothing handles it. */
    suspend fun launch(intent: Intent) {
        getHostActivity().startActivity(intent)
    }
}
