/*
 * Gives subclasses a main-thread coroutine scope tied to the activity's lifetime, a single
 * replaceable loading dialog, analytics pause and resume reporting, and media-picker launchers.
 * The scope's Job is created in onCreate and cancelled in onDestroy, so coroutines belong only
 * between those two calls. Pickers are opened through launchWithStoragePermission, which either
 * launches at once or asks for the storage permission and launches from the permission callback.
 * Results from both picker launchers are passed to onResultReceived, which subclasses override.
 */
package app.action

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.LoadingDialog
import app.helper.PermissionHelper
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import com.lorlabex.yingpai.R
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    companion object {
        /** Read (and ignored) by the app.action dispatchers for this class. */
        const val DEFAULT_MODE = 0
    }

    /**
     * Created in onCreate; reading coroutineContext before then throws, because this lateinit is
     * still unset.
     */
    lateinit var coroutineJob: Job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    var loadingDialog : LoadingDialog ?= null
    fun showLoading(msg: String = "") {
        // Any dialog already showing is dismissed first, so at most one loading dialog is tracked
        // and dismissLoading closes the latest one.
        loadingDialog?.dismiss()
        loadingDialog = null
        loadingDialog = LoadingDialog(this, msg).also { dialog ->
            dialog.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        coroutineJob = Job()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.init()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * Both picker launchers call this with a non-null MediaResult; it does nothing unless a
     * subclass overrides it.
     */
    open fun onResultReceived(result: MediaResult) {}

    /**
     * The launchers are registered as field initializers, during construction, because the
     * Activity Result API requires registration before the activity starts. Results that are not a
     * MediaResult, including null, are dropped.
     */
    val captureLauncher : ActivityResultLauncher<PickerMode> = registerForActivityResult(AlbumPickerContract()) { result ->
        when (result) {
            is MediaResult -> {
                onResultReceived(result)
            }
        }
    }

    val galleryLauncher : ActivityResultLauncher<PickerMode> = registerForActivityResult(CaptureContract()) {
        if (it != null) onResultReceived(it)
    }

    /**
     * The callback reads this mode only when the user answers, so a second request made before
     * then replaces the first.
     */
    var pendingLaunch = PickerMode.CONTENT
    val storagePermissionLauncher = registerForActivityResult(RequestPermissionContract()) { granted ->
        when (granted) {
            true -> {
                captureLauncher.launch(pendingLaunch)
            }
            else -> {
                val toast = Toast.makeText(this, getString(R.string.storage_restrict), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }

    fun launchWithStoragePermission(launch: PickerMode) {
        // If READ_EXTERNAL_STORAGE is already held, the picker opens at once with the given mode.
        // Otherwise nothing opens unless the permission callback reports a grant, and a denial
        // only shows a centered toast.
        when (PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            true -> {
                captureLauncher.launch(launch)
            }
            else -> {
                pendingLaunch = launch
                storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    var defaultLaunch = PickerMode.CONTENT
    val contentPermissionLauncher = registerForActivityResult(RequestPermissionContract()) { granted ->
        when (granted) {
            true -> {
                // On grant this launcher uses defaultLaunch, not pendingLaunch; the camera
                // permission opens the camera picker.
                galleryLauncher.launch(defaultLaunch)
            }
            else -> {
                val toast = Toast.makeText(this, getString(R.string.storage_restrict), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }

    fun openAppSettings() {
        val intent = Intent()
        // This action string with a package: URI opens the system's app-details screen for this
        // app.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    override fun onDestroy() {
        coroutineJob.cancel()
        super.onDestroy()
    }

    fun getNavController(): NavController {
        val fragmentHost = supportFragmentManager.findFragmentById(R.id.nav_host_container)
        // Throws if no fragment has the id nav_host_container or if that fragment is not a
        // NavHostFragment.
        return (fragmentHost as NavHostFragment).navController
    }
}
