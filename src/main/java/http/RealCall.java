/*
 * Single-use call that runs an HttpRequest through the kernel's interceptors followed by
 * BridgeInterceptor, which performs the network exchange. execute can succeed once per instance;
 * copyCall and clone give a fresh call for the same kernel and request. Every failure surfaces as
 * a ResponseBody exception.
 */
package http;

import app.network.HttpCall;
import network.HttpKernel;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.ResponseBody;

import okhttp3.internal.Util;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * <p>
 *  请求的拦截器链执行器
 * </p>
 */

public final class RealCall implements HttpCall {

    public final HttpKernel kernel;
    public final HttpRequest originalRequest;
    /**
     * Set on the first execute; compareAndSet makes a second or concurrent execute fail instead of
     * sending the request again.
     */
    public final AtomicBoolean executed;
    /**
     * Checked only after the chain returns; when set, execute closes the finished response and
     * throws "Canceled".
     */
    public volatile  boolean canceled;


    /**
     * <h1>构造方法 </h1>
     *  --Kernel 启动器
     *  --Request请求方法
     */
    public RealCall(HttpKernel kernel, HttpRequest originalRequest){
        this.kernel=kernel;
        this.originalRequest=originalRequest;
        this.executed=new AtomicBoolean();
    }


    @Override
    public HttpCall copyCall(){
        return new RealCall(this.kernel,this.originalRequest);
    }

    @Override
    public HttpRequest request() {
        return this.originalRequest;
    }

    @Override
    public HttpResponse execute() {

        if (!this.executed.compareAndSet(false,true))
            throw new IllegalStateException("Already Executed".toString());

        ArrayList interceptors = new ArrayList();
        CollectionsKt.addAll(interceptors, this.kernel.interceptors);
        // BridgeInterceptor goes last because it executes the request and returns a response
        // instead of calling proceed.
        interceptors.add(new BridgeInterceptor());


        RealInterceptorChain chain = new RealInterceptorChain(this, interceptors, 0, this.originalRequest);

        try {
            HttpResponse response = chain.proceed(this.originalRequest);
            if (canceled) {
                Util.closeQuietly(response);
                throw new ResponseBody("Canceled");
            }
            return response;
        } catch (Throwable e) {
            ResponseBody error;
            if(e instanceof ResponseBody) {
                error = (ResponseBody)e;
            } else {
                error = null;
            }

            if(error == null) {
                error = new ResponseBody(e);
            }

            throw sneakyThrow(error);
        }
    }

    @Override
    public Object clone() {
        return new RealCall(this.kernel, this.originalRequest);
    }

    @Override
    public void cancel() {
        if (canceled){
            return;
        }
        canceled=true;
    }

    @Override
    public HttpKernel getKernel() {
        return kernel;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
