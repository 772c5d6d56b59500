package android.fast.http.api;

/** Base of the "ext" objects that come with a Resp. */
public class DataExt {
}
