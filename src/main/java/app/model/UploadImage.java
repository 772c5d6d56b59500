/*
 * Holds the sign returned for an uploaded image, read from JSON through Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UploadImage {

    @SerializedName("sign")
    private String sign = "";

    public final String getSign() {
        return this.sign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadImage)) {
            return false;
        }
        String sign = this.sign;
        String otherSign = ((UploadImage) o).sign;
        if (!Intrinsics.areEqual(sign, otherSign)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.sign.hashCode();
    }

    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("UploadImage(sign='");
        return androidx.activity.b_2.d(builder, this.sign, "')");
    }
}
