/*
 * Fills the parameter map for an image upload with a cmd entry and the request body under "image".
 * The body object is put into the map as is.
 */
package app.raldera;

import java.util.Map;

import okhttp3.RequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageAddParams extends Lambda implements Function1 {
    public final RequestBody image;
    public ImageAddParams(RequestBody image) {
        super(1);
        this.image = image;
    }

    @Override
    public Object invoke(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "Image.add");
        map.put("image", image);
        return Unit.INSTANCE;
    }
}
