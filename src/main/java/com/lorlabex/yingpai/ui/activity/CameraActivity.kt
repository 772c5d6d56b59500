/*
 * Shows a live camera preview so the user can take a photo, or pick one from the album, and hands
 * the result back through MediaPickerActivity's result path. onCreate sets the layout and waits
 * until the view finder is laid out. It then records the view finder's display ID, fetches the
 * camera provider asynchronously and calls bindCameraUseCases. lensFacing, cameraProvider and
 * imageCapture are shared by binding, the display listener and the shutter listener. The display
 * listener and the executor are created in onCreate and released in onDestroy.
 */
package com.lorlabex.yingpai.ui.activity

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.action.MediaPickerActivity
import app.action.MediaResult
import app.action.MultiClickListener
import com.lorlabex.yingpai.R
import databinding.FragmentFaceCaptureBinding
import utils.setClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : MediaPickerActivity() {

  /**
   * Starts on the front lens. bindCameraUseCases may switch it to the back lens, and later rebinds
   * then keep the back lens.
   */
  @JvmField var lensFacing: Int = defaultCameraIndex
  private var preview: Preview? = null
  /**
   * Stays null until the first successful binding, so any capture attempted earlier finds nothing
   * to use.
   */
  @JvmField var imageCapture: ImageCapture? = null
  private var camera: Camera? = null
  @JvmField var cameraProvider: ProcessCameraProvider? = null
  lateinit var cameraExecutor: ExecutorService

  val binding: FragmentFaceCaptureBinding by lazy { FragmentFaceCaptureBinding.inflate(layoutInflater) }


  // ID of the display the camera view is shown on
  @JvmField var displayId: Int = -1

  private val displayManager by lazy {
    getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
  }

  /** Binds the preview and image capture use cases to this activity's lifecycle. */
  fun bindCameraUseCases() {
    // This needs the view attached to a display, because display is null before layout. That is
    // why onCreate calls this only inside viewFinder.post.
    val displayRotation = binding.viewFinder.display.rotation
    val cameraProvider = cameraProvider
      ?: throw IllegalStateException("Camera initialization failed.")

    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
    // Preview
    preview = Preview.Builder()
      .setTargetAspectRatio(AspectRatio.RATIO_4_3)
      .setTargetRotation(displayRotation)
      .build()
    imageCapture = ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
      .setTargetAspectRatio(AspectRatio.RATIO_4_3)
      .setTargetRotation(displayRotation)
      .build()
    // Clears use cases left from an earlier bind, so a retry or rebind starts from an empty
    // camera.
    cameraProvider.unbindAll()

    try {
      camera = cameraProvider.bindToLifecycle(
        this, cameraSelector, preview,  imageCapture
      )
      // The surface is attached only after binding succeeds. A failed bind leaves the preview
      // without a surface.
      preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
    } catch (exc: Exception) {
      // When the front lens cannot be bound, the back lens is tried; otherwise the failure is
      // reported.
      if (lensFacing == CameraSelector.LENS_FACING_FRONT && hasBackCamera()) {
        lensFacing = CameraSelector.LENS_FACING_BACK
        // The recursion stops after one retry. lensFacing is now back, so a second failure takes
        // the else branch.
        bindCameraUseCases()
      } else {
        Log.e("CameraActivity", "Use case binding failed", exc)
        Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_SHORT).show()
      }
    }
  }

  private fun hasFrontCamera(): Boolean {
    return if (cameraProvider == null) false else try {
      cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
    } catch (e: IllegalArgumentException) {
      false
    }
  }

  /**
   * Returns false when the provider isn't ready yet, or when hasCamera rejects the selector with
   * IllegalArgumentException.
   */
  private fun hasBackCamera(): Boolean {
    return if (cameraProvider == null) false else try {
      cameraProvider!!.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    } catch (e: IllegalArgumentException) { false }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.icBack.setOnClickListener { finish() }
    cameraExecutor = Executors.newSingleThreadExecutor()
    displayManager.registerDisplayListener(displayListener, null)

    // post runs the block after the view is attached, so display and displayId are available by
    // then.
    binding.viewFinder.post {
      displayId = binding.viewFinder.display.displayId
      val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
      // The listener runs on the main executor, so lifecycle binding and view access happen on the
      // main thread.
      cameraProviderFuture.addListener({
        cameraProvider = cameraProviderFuture.get()
        bindCameraUseCases()
      }, ContextCompat.getMainExecutor(this))
    }
    binding.albumPhoto.setClickListener { onSelectPicture() }
    // The shutter: MultiClickListener kind 1 takes the picture with imageCapture.
    binding.captureButton.setOnClickListener(MultiClickListener(this, 1))
  }

  /** "Album": picks the photo from the album instead, in this picker's mode; its result ends here too. */
  fun onSelectPicture() = launchWithStoragePermission(mode)

  /** Called when the activity is destroyed */
  override fun onDestroy() {
    super.onDestroy()
    cameraExecutor.shutdown()
    displayManager.unregisterDisplayListener(displayListener)
  }

  /**
   * Any result from the album picker ends this activity and passes the result on.
   */
  override fun onResultReceived(result: MediaResult)=finishWithResult(result)

  companion object {
    const val defaultCameraIndex = CameraSelector.LENS_FACING_FRONT
    const val DEFAULT_CAMERA = defaultCameraIndex
  }

  private val displayListener = object : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit
    override fun onDisplayRemoved(displayId: Int) = Unit
    // Changes on other displays are ignored. On a rotation change, imageCapture gets the new
    // target rotation without rebinding.
    override fun onDisplayChanged(displayId: Int) = window.decorView.let { view ->
      if (displayId == this@CameraActivity.displayId) {
        view.display.rotation
        // Only imageCapture is updated, so only later captures use the new rotation. The preview
        // keeps the rotation it was given at bind time.
        imageCapture?.targetRotation = view.display.rotation
      }
      Unit
    }


  }
}
