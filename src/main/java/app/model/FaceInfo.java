/*
 * Describes a face by an id, an image sign and a face sign that may be null, read by Gson and
 * passed as a Parcelable. faceSign is the only field with a setter, and equals, hashCode and
 * toString use its current value. One constructor takes all three values directly; the other takes
 * a bit mask and uses an empty face sign when the bit with value 4 is set. writeToParcel and
 * FaceInfoCreator share the order id, image sign, face sign.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FaceInfo implements Parcelable {

    @SerializedName("faceId")
    private String faceId;

    @SerializedName("imageSign")
    private String imageSign;

    @SerializedName("faceSign")
    private String faceSign;

    public FaceInfo(String faceId, String imageSign, String faceSign) {
        Intrinsics.checkNotNullParameter(faceId, "faceId");
        Intrinsics.checkNotNullParameter(imageSign, "imageSign");
        this.faceId = faceId;
        this.imageSign = imageSign;
        this.faceSign = faceSign;
    }

    public final String getFaceId() {
        return this.faceId;
    }

    public final String getFaceSign() {
        return this.faceSign;
    }

    public final String getImageSign() {
        return this.imageSign;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * faceSign feeds equals and hashCode, so a FaceInfo already stored in a HashSet or used as a
     * HashMap key can no longer be found after this changes it.
     */
    public final void setFaceSign(String faceSign) {
        this.faceSign = faceSign;
    }

    public static final Creator<FaceInfo> CREATOR = new FaceInfoCreator();

    public static final class FaceInfoCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new FaceInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new FaceInfo[size];
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceInfo)) {
            return false;
        }
        FaceInfo other = (FaceInfo) obj;
        if (!Intrinsics.areEqual((Object) this.faceId, (Object) other.faceId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageSign, (Object) other.imageSign)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.faceSign, (Object) other.faceSign);
    }

    public int hashCode() {
        int result = this.faceId.hashCode();
        int result2 = ((result * 31) + this.imageSign.hashCode()) * 31;
        String str = this.faceSign;
        // faceSign is the one field that may be null, so only it is null-checked here; a null sign
        // adds 0.
        return result2 + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        // A null faceSign prints as faceSign='null'.
        StringBuilder sb = new StringBuilder("FaceInfo(faceId='").append(this.faceId).append("', imageSign='").append(this.imageSign).append("', faceSign='");
        sb.append(this.faceSign).append("')");
        return sb.toString();
    }

    // Default-argument constructor: bit 4 of the mask gives faceSign "", otherwise the argument
    public FaceInfo(String faceId, String imageSign, String faceSign, int mask) {
        Intrinsics.checkNotNullParameter(faceId, "faceId");
        // For example, mask 4 (binary 100) or 5 gives faceSign "", while mask 3 keeps the argument
        // because 3 & 4 is 0.
        String sign = (mask & 4) != 0 ? "" : faceSign;
        this.faceId = faceId;
        this.imageSign = imageSign;
        this.faceSign = sign;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.faceId);
        out.writeString(this.imageSign);
        out.writeString(this.faceSign);
    }
}
