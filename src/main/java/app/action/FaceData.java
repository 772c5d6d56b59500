/*
 * Value object pairing an image Uri with a face bounding Rect. It has value equality and
 * Parcelable support, so it can travel in intents and bundles. The parcel write order, Uri then
 * Rect, is the order CREATOR reads them back.
 */
package app.action;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FaceData implements Parcelable {

    public final Uri sourceUri;
    public final Rect faceBounding;

    public FaceData(Uri sourceUri, Rect faceBounding) {
        this.sourceUri = sourceUri;
        this.faceBounding = faceBounding;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FaceData))
            return false;
        if (!Intrinsics.areEqual(sourceUri, ((FaceData) other).sourceUri))
            return false;
        if (!Intrinsics.areEqual(faceBounding, ((FaceData) other).faceBounding))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equals 31 times the Uri hash plus the Rect hash; for example, hashes 2 and 5 give 2*31+5
        // = 67. Unlike equals, this needs both fields non-null or it throws NullPointerException.
        return faceBounding.hashCode() + (sourceUri.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaceData(sourceUri=");
        sb.append(sourceUri);
        sb.append(", faceBounding=");
        sb.append(faceBounding);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Any change to this order needs the same change in createFromParcel, or each value is
        // read back as the wrong type.
        parcel.writeParcelable(sourceUri, flag);
        parcel.writeParcelable(faceBounding, flag);
    }

    public static final class FaceDataCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new FaceData((Uri) parcel.readParcelable(FaceData.class.getClassLoader()), (Rect) parcel.readParcelable(FaceData.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            return new FaceData[i];
        }
    }

    /**
     * The platform looks up a public static field named CREATOR when unparcelling, so this name
     * and modifier must stay.
     */
    public static final Parcelable.Creator<FaceData> CREATOR = new FaceDataCreator();
}
