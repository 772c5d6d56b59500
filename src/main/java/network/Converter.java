package network;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Turns a response body into the value a call asked for; extras are the call's extra args. */
public interface Converter<F, T> {
    T convert(F from, Object[] extras);

    /** Offers a converter for a type, or null to let the next factory try. */
    abstract class Factory {
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, HttpKernel kernel) {
            return null;
        }
    }
}
