package service;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import capture.CallbackDispatcher;

import session.CameraSession;
import session.RequestSpec;
import session.ResponseSpec;

import camera.CameraCallback;

// The kinds of DispatchTask.run that R8 had merged in from CameraX camera2 internals (the
// capture-progress forwarding of a camera callback holder, a callback dispatcher's enqueue and a
// capture session's result dispatch). Nothing in the app creates a DispatchTask of these kinds
// (ServiceCall only posts kind 0), and the CameraX classes they name are not in the build.
// Kept here as found; not part of the build.
/**
 * - kind 1: CameraCallback的捕获进度回调
 * - kind 2: CallbackDispatcher的回调调度
 * - 其他 kind: CameraSession的结果调度
 */
final class DispatchTaskUnused {
    final Object target;
    final Object first;
    final Object second;
    final Object third;
    final int kind;

    DispatchTaskUnused(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * - kind 1: 相机捕获进度回调
     * - kind 2: 回调调度，执行具体的回调操作
     * - 其他 kind: 结果调度，处理相机会话的结果
     */
    public final void run() {
        switch (kind) {
            case 1 -> {
                // 相机捕获进度回调逻辑
                
                // 强制类型转换
                var callback = (CameraCallback.ProgressListener)target;
                var session = (CameraCaptureSession)first;
                var request = (CaptureRequest)second;
                var result = (CaptureResult)third;

                // 调用相机回调的相应方法
                callback.listener.onCaptureProgressed(session, request, result);
            }
            case 2 -> {
                // 回调调度逻辑
                // 使用CallbackDispatcher来管理回调的执行
                
                // 强制类型转换
                var callback = (CallbackDispatcher)target;
                var configEntry = (CallbackDispatcher.Entry)first;
                var executor = (Executor)second;
                var configCopy = (CallbackDispatcher.Listener)third;

                // 读取默认配置
                CallbackDispatcher.Config defaultConfig = CallbackDispatcher.DEFAULT_CONFIG;

                // 调用调度方法
                callback.enqueue(configEntry, executor, configCopy);
            }
            default -> {
                // 结果调度逻辑
                // 处理相机会话的结果调度
                
                // 强制类型转换
                var session = (CameraSession.Params)target;
                // Params supplies the first two arguments of dispatchResult, followed by
                // requestSpec and responseSpec.
                var cameraSession = (CameraSession)first;
                var requestSpec = (RequestSpec)second;
                var responseSpec = (ResponseSpec)third;

                // 调用相机会话的结果分发方法
                cameraSession.dispatchResult(session.first, session.second, requestSpec, responseSpec);
            }
        }
    }
}
