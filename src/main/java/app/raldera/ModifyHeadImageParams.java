package app.raldera;

import android.fast.http.api.Data;
import app.model.UploadImage;

import java.util.Map;

public final class ModifyHeadImageParams extends yc.i_2 implements xc.l_2 {
    public final Data<UploadImage> $headImageData;

    public ModifyHeadImageParams(Data<UploadImage> data) {
        super(1);
        this.$headImageData = data;
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", "Secret.modifyUser");
        UploadImage uploadImage = this.$headImageData.getRes();
        map.put("headImageSign", uploadImage != null ? uploadImage.getSign() : null);
        return nc.i_2.a;
    }
}
