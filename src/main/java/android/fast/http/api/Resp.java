package android.fast.http.api;

import app.network.ResponseBody;
import app.network.Validatable;

/**
 * JSON envelope of every API answer: {"res": payload, "ext": extra, "err": error code,
 * "errUserMsg": text for the user, "_timestamp": server time in seconds}. An empty or missing
 * err means success.
 */
public class Resp<R, E> implements Validatable {
    private R res;
    private E ext;
    private String err;
    private String errUserMsg;
    private long _timestamp;

    public R getRes() {
        return res;
    }

    public E getExt() {
        return ext;
    }

    public String getErr() {
        return err;
    }

    public String getErrUserMsg() {
        return errUserMsg;
    }

    public long get_timestamp() {
        return _timestamp;
    }

    public boolean isSuccessful() {
        return err == null || err.isEmpty();
    }

    /** A non-successful envelope becomes the API error, carrying err and errUserMsg. */
    @Override
    public void check() {
        if (!isSuccessful()) {
            throw new ResponseBody(err, errUserMsg);
        }
    }

    @Override
    public String toString() {
        return "Resp{res=" + res + ", ext=" + ext + ", err=" + err + ", errUserMsg=" + errUserMsg
                + ", _timestamp=" + _timestamp + '}';
    }
}
