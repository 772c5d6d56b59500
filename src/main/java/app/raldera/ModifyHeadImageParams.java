/*
 * Lambda that fills the request map for a user update that sends only the sign of an uploaded head
 * image.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.fast.http.api.Data;
import app.model.UploadImage;

import java.util.Map;

public final class ModifyHeadImageParams extends Lambda implements Function1 {
    public final Data<UploadImage> $headImageData;

    public ModifyHeadImageParams(Data<UploadImage> data) {
        super(1);
        this.$headImageData = data;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "Secret.modifyUser");
        // getRes can be null, and then headImageSign is put with a null value.
        UploadImage uploadImage = this.$headImageData.getRes();
        map.put("headImageSign", uploadImage != null ? uploadImage.getSign() : null);
        return Unit.INSTANCE;
    }
}
