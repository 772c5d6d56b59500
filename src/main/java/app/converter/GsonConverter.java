/*
 * Turns an OkHttp response body into whatever type the call asks for by handing its character
 * stream to Gson.
 */
package app.converter;

import java.io.Reader;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import network.Converter;
import network.HttpKernel;
import okhttp3.ResponseBody;

/** Parses a JSON body into any requested type (Data, Resp, ...); registered last. */
public final class GsonConverter extends Converter.Factory {
    public final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, HttpKernel kernel) {
        // The reader is closed after parsing by try-with-resources; an IOException, such as one
        // from closing, is rethrown wrapped in IllegalStateException.
        return (body, extras) -> {
            try (Reader reader = body.charStream()) {
                return gson.fromJson(reader, type);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
