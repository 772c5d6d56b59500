package app.action;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.lifecycle.InitializeCameraTask;
import androidx.emoji2.text.DirectExecutors;
import app.camera.CameraRuntime;
import app.concurrent.FutureAdapter;
import app.futures.ChainingFuture;
import app.futures.FunctionAdapter;
import camera.control.CallbackDispatcher;
import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

// The part of CameraSetupRunnable kind 0 that R8 had inlined from CameraX: the body of
// ProcessCameraProvider.getInstance(context) (the shared provider's one-time CameraX initialisation
// and the transform that fills in the provider), written against CameraX's private fields
// (sAppInstance, mLock, mCameraXInitializeFuture) and internal classes. CameraSetupRunnable now
// calls the public ProcessCameraProvider.getInstance(cameraActivity) instead. Kept here as found;
// not part of the build.
final class CameraSetupRunnableUnused {
    static ChainingFuture getInstance(CameraActivity cameraActivity) {
            ProcessCameraProvider appInstance = ProcessCameraProvider.sAppInstance;
            ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
            ListenableFuture initializeFuture;
            // the camera runtime is initialized only once and shared afterwards
            synchronized (provider.mLock) {
                initializeFuture = provider.mCameraXInitializeFuture;
                if (initializeFuture == null) {
                    CameraRuntime cameraRuntime = new CameraRuntime(cameraActivity, null);
                    initializeFuture = FutureAdapter.getFuture(new InitializeCameraTask(provider, cameraRuntime, 0));
                    provider.mCameraXInitializeFuture = initializeFuture;
                }
            }
            // Maps the initialisation result through CallbackDispatcher. The direct executor runs
            // this mapping on whichever thread completes the future.
            CallbackDispatcher callbackDispatcherImpl = new CallbackDispatcher(cameraActivity, 2);
            Executor directExecutor = DirectExecutors.directExecutor();
            FunctionAdapter functionAdapter = new FunctionAdapter(callbackDispatcherImpl);
            ChainingFuture transformFuture = new ChainingFuture<>(functionAdapter, initializeFuture);
            initializeFuture.addListener(transformFuture, directExecutor);
            return transformFuture;
    }
}
