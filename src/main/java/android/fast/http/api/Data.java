package android.fast.http.api;

/** The envelope with a payload only (ext unused). */
public class Data<T> extends Resp<T, Object> {
    public T getData() {
        return getRes();
    }
}
