/*
 * Runs a queued request on a worker executor and reports its progress through callbacks.
 * ServiceCall.execute creates it with kind 0 and passes itself, the request config's onError
 * callback, the built HttpCall and the result Type. run casts these back and dispatches onStart.
 * It then converts the response, optionally transforms it, and dispatches onSuccess, or posts the
 * error. onComplete is dispatched after either outcome.
 */
package service;

import callback.Callbacks;

import app.instant.ApiUtils;

import app.network.Callback;
import app.network.HttpCall;
import app.network.TaskRunnable;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * 调度任务
 * 
 * 用于封装不同类型的任务数据：
 * - kind 0: ServiceCall的请求调度任务
 */
public final class DispatchTask implements Runnable {
    /** 目标对象 */
    public final Object target;
    /** 第一个参数 */
    public final Object first;
    /** 第二个参数 */
    public final Object second;
    /** 第三个参数 */
    public final Object third;
    /** 任务类型标识，根据不同的值执行不同的逻辑 */
    public final int kind;

    public DispatchTask(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * 执行调度任务
     * 
     * 根据不同的kind值，执行不同的业务逻辑：
     * - kind 0: 请求调度，执行HTTP请求并处理结果
     */
    @Override
    public final void run() {
        // Only kind 0 is handled, so for any other kind run does nothing.
        switch (kind) {
            case 0 -> {
                // 请求调度逻辑
                // 执行HTTP请求并根据结果调用相应的回调
                
                // 强制类型转换，从Object转换为具体的类型
                var serviceCall = (ServiceCall) target;
                var callback = (Callback) first;
                var call = (HttpCall)second;
                var typeToken = (Type)third;
                
                // 分发请求开始回调
                Callbacks.dispatch(serviceCall.callbackExecutor, serviceCall.onStart, Unit.INSTANCE, callback);
                
                try{
                    // 将HTTP响应转换为指定类型
                    Object rawData = ApiUtils.convertResponse(call, typeToken, serviceCall.body);
                    
                    // 如果有转换器，使用转换器处理数据
                    if(serviceCall.converter != null){
                        var newData = serviceCall.converter.transform(rawData);
                        // 如果转换后的数据不为null，使用转换后的数据
                        if(newData != null) rawData = newData;
                    }
                    
                    // 分发成功回调
                    Callbacks.dispatch(serviceCall.callbackExecutor, serviceCall.onSuccess, rawData, serviceCall.onError, callback);
                }catch(Throwable e){
                    // 异常处理：首先调度错误回调
                    Executor scheduler = serviceCall.callbackExecutor;
                    Callback[] callbacks = {serviceCall.onError, callback};
                    // The error goes straight to callbackExecutor as a TaskRunnable carrying
                    // onError and the config callback. The return still runs the finally block, so
                    // onComplete follows the error too.
                    scheduler.execute(new TaskRunnable(e, callbacks, 0));
                    return;
                }finally {
                    // 最后调度完成回调
                    Callbacks.dispatch(serviceCall.callbackExecutor, serviceCall.onComplete, Unit.INSTANCE, callback);
                }
            }
        }
    }
}
