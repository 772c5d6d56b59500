/*
 * Parcelable value holding a picked image's URI, its MIME type and a detected face, all three
 * required to be non-null. writeToParcel and FaceResultCreator use the same field order: URI, MIME
 * string, then the face's own parcel form. The two must therefore always change together. equals,
 * hashCode and toString each cover all three fields.
 */
package app.action;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.face.FaceItem;
import kotlin.jvm.internal.Intrinsics;

public final class FaceResult implements Parcelable {

    public final Uri sourceUri;

    public final String mimeType;

    public final FaceItem face;

    public static final Creator<FaceResult> CREATOR = new FaceResultCreator();

    public static final class FaceResultCreator implements Creator<FaceResult> {
        @Override
        public FaceResult createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Reads with this class's loader so the Uri parcelable can be rebuilt; a null read
            // here fails the constructor's non-null check.
            Uri sourceUri = (Uri) source.readParcelable(FaceResult.class.getClassLoader());
            String mimeType = source.readString();
            // The face is read inline with no presence flag in front of it, unlike in MediaResult,
            // because here the face is never null.
            FaceItem face = FaceItem.CREATOR.createFromParcel(source);
            return new FaceResult(sourceUri, mimeType, face);
        }

        @Override
        public FaceResult[] newArray(int size) {
            return new FaceResult[size];
        }
    }

    public FaceResult(Uri sourceUri, String mimeType, FaceItem face) {
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(face, "face");
        this.sourceUri = sourceUri;
        this.mimeType = mimeType;
        this.face = face;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaceResult)) {
            return false;
        }
        FaceResult that = (FaceResult) other;
        if (!Intrinsics.areEqual(this.sourceUri, that.sourceUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.face, that.face)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from sourceUri's hash times 31, combines it with mimeType through the helper,
        // then adds the face's hash.
        return this.face.hashCode() + androidx.activity.result.d_2.b(this.mimeType, this.sourceUri.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return androidx.activity.result.d_2.c("FaceResult(sourceUri=").append(this.sourceUri)
                .append(", mimeType=").append(this.mimeType)
                .append(", face=").append(this.face).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing must follow the same order the creator reads, or the fields after the mismatch
        // come back wrong.
        out.writeParcelable(this.sourceUri, flags);
        out.writeString(this.mimeType);
        this.face.writeToParcel(out, flags);
    }
}
