/*
 * Picks a response-body converter from the raw class of the requested type. Each target has one
 * shared converter instance: the body as a string, a file written to disk, the untouched body, or
 * Void/Unit for callers that only need completion. Any other type yields null so another factory
 * can be tried. The file converter takes the destination File as its first extra argument and
 * writes through a sibling temporary file before renaming it into place.
 */
package http;

import okio.BufferedSource;
import okio.Sink;

import network.Converter;
import network.HttpKernel;
import com.google.gson.reflect.TypeToken;

import app.util.collect.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

import kotlin.Unit;

import okhttp3.ResponseBody;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 这是一个用于对响应体进行读取/解码转换的工厂类，
 * 支持[String]/[File]/[Body]/[Void]/[Unit]类型
 *
 */
public final class BodyConverterFactory extends Converter.Factory {
    public static final BodyConverterFactory INSTANCE;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, HttpKernel kernel) {
        // Generic types such as List<String> reduce to their raw class here, so only the class
        // itself decides the converter.
        Class rawType = TypeToken.get(type).getRawType();
        // A type whose raw class cannot be resolved returns null, which tells the caller this
        // factory cannot handle it.
        if(rawType == null) {
            super.responseBodyConverter(type, kernel);
            return null;
        }
        Converter converter;
        if(Intrinsics.areEqual(rawType, String.class)) {
            converter = StringConverter.INSTANCE;
        } else if(Intrinsics.areEqual(rawType, File.class)) {
            converter = FileConverter.INSTANCE;
        } else if(Intrinsics.areEqual(rawType, ResponseBody.class)) {
            converter = IdentityConverter.INSTANCE;
        } else if(Intrinsics.areEqual(rawType, Void.class)) {
            converter = (Converter)VoidConverter.INSTANCE;
        } else if(Intrinsics.areEqual(rawType, Unit.class)) {
            converter = UnitConverter.INSTANCE;
        } else {
            super.responseBodyConverter(type, kernel);
            converter = null;
        }
        return converter;
    }

    static {
        BodyConverterFactory factory = new BodyConverterFactory();
        INSTANCE = factory;
    }

    /**
     * Returns the body unread, so the caller owns it and has to close it.
     */
    public static final class IdentityConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BodyConverterFactory.IdentityConverter INSTANCE;

        @Override
        public ResponseBody convert(ResponseBody from, Object[] extras) {
            Intrinsics.checkNotNullParameter(extras, "extras");
            return from;
        }

        static {
            BodyConverterFactory.IdentityConverter converter = new BodyConverterFactory.IdentityConverter();
            INSTANCE = converter;
        }
    }

    public static final class UnitConverter implements Converter<ResponseBody, Unit> {
        public static final BodyConverterFactory.UnitConverter INSTANCE;

        @Override
        public Unit convert(ResponseBody from, Object[] extras) {
            Intrinsics.checkNotNullParameter(extras, "extras");
            // A Unit result discards the content, so the body is closed at once to release the
            // underlying connection.
            from.close();
            return Unit.INSTANCE;
        }

        static {
            BodyConverterFactory.UnitConverter converter = new BodyConverterFactory.UnitConverter();
            INSTANCE = converter;
        }
    }

    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final BodyConverterFactory.VoidConverter INSTANCE;

        @Override
        public Void convert(ResponseBody from, Object[] extras) {
            Intrinsics.checkNotNullParameter(extras, "extras");
            // The content is unused, as in UnitConverter, so the body is closed and null returned.
            from.close();
            return null;
        }

        static {
            BodyConverterFactory.VoidConverter converter = new BodyConverterFactory.VoidConverter();
            INSTANCE = converter;
        }
    }

    public static final class FileConverter implements Converter<ResponseBody, File> {
        public static final BodyConverterFactory.FileConverter INSTANCE;

        @Override
        public File convert(ResponseBody from, Object[] extras) {

            Intrinsics.checkNotNullParameter(extras, "extras");
            // The destination comes from the first extra argument; a non-File value there is
            // treated as missing and rejected below.
            Object destination = extras[0];
            File file;
            if(destination instanceof File) {
                file = (File)destination;
            } else {
                file = null;
            }

            if(file == null) {
                String message = "Your must specify destination file.";
                throw new IllegalArgumentException(message.toString());
            } else {
                // Data first goes to a sibling file named after the target plus ".bak", e.g.
                // /sdcard/app.apk is written as /sdcard/app.apk.bak, so the target name only
                // appears once the whole body is copied.
                File tempFile = new File(file.getParent(), Intrinsics.stringPlus(file.getName(), ".bak"));
                BufferedSource source = from.source();
                Throwable sourceError = null;

                try {
                    Sink sink = Okio.sink(tempFile, false);
                    Throwable sinkError = null;

                    try {
                        // Copies the entire body into the temp file; the inner finally closes the
                        // file sink before the outer one closes the network source.
                        source.readAll(sink);
                    } catch (Throwable e) {
                        sinkError = e;
                        throw e;
                    } finally {
                        CommonUtils.closeQuietly(sink, sinkError);
                    }
                } catch (Throwable e) {
                    sourceError = e;
                    // The failure is recorded before the finally block runs so it is passed to
                    // closeQuietly with the source, then rethrown unchecked.
                    throw sneakyThrow(e);
                } finally {
                    CommonUtils.closeQuietly(source, sourceError);
                }

                // renameTo reports failure by returning false rather than throwing, so the result
                // is checked and turned into an exception naming both paths.
                if(!tempFile.renameTo(file)) {
                    String message = "Can\'t rename destination[" + file + "] from [" + tempFile + "]";
                    throw new IllegalArgumentException(message.toString());
                } else {
                    return file;

                }
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            BodyConverterFactory.FileConverter converter = new BodyConverterFactory.FileConverter();
            INSTANCE = converter;
        }
    }

    public static final class StringConverter implements Converter<ResponseBody, String> {
        public static final BodyConverterFactory.StringConverter INSTANCE;

        @Override
        public String convert(ResponseBody from, Object[] extras) {
            Intrinsics.checkNotNullParameter(extras, "extras");
            // string() reads the whole body into memory and closes it; its IOException is rethrown
            // unchecked because convert declares no checked exceptions.
            try { return from.string(); } catch (java.io.IOException e) { throw FileConverter.sneakyThrow(e); }
        }

        static {
            BodyConverterFactory.StringConverter converter = new BodyConverterFactory.StringConverter();
            INSTANCE = converter;
        }
    }
}
