/*
 * Parcelable result returned by a picker: the chosen media's URI and MIME type, both required,
 * plus an optional detected face. A face-presence int is written after the MIME type so the
 * creator reads a face only when one was written. writeToParcel and MediaResultCreator must
 * therefore keep the same order. equals, hashCode and toString cover all three fields, and a null
 * face counts as hash 0.
 */
package app.action;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.face.FaceItem;
import kotlin.jvm.internal.Intrinsics;

public final class MediaResult implements Parcelable {

    public final Uri sourceUri;

    public final String mimeType;

    public final FaceItem face;

    public static final Creator<MediaResult> CREATOR = new MediaResultCreator();

    public static final class MediaResultCreator implements Creator<MediaResult> {
        @Override
        public MediaResult createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            Uri sourceUri = (Uri) source.readParcelable(MediaResult.class.getClassLoader());
            String mimeType = source.readString();
            return new MediaResult(sourceUri, mimeType,
                    source.readInt() == 0 ? null : FaceItem.CREATOR.createFromParcel(source));
        }

        @Override
        public MediaResult[] newArray(int size) {
            return new MediaResult[size];
        }
    }

    /**
     * face may be null; MediaPickerActivity.deliverMedia passes null for picks made outside face
     * mode.
     */
    public MediaResult(Uri sourceUri, String mimeType, FaceItem face) {
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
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
        if (!(other instanceof MediaResult)) {
            return false;
        }
        MediaResult that = (MediaResult) other;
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
        // Combines sourceUri and mimeType through the helper, then adds the face's hash, or 0 when
        // there is no face.
        int result = androidx.activity.result.d_2.b(this.mimeType, this.sourceUri.hashCode() * 31, 31);
        FaceItem faceItem = this.face;
        return result + (faceItem == null ? 0 : faceItem.hashCode());
    }

    @Override
    public String toString() {
        return androidx.activity.result.d_2.c("MediaResult(sourceUri=").append(this.sourceUri)
                .append(", mimeType=").append(this.mimeType)
                .append(", face=").append(this.face).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.sourceUri, flags);
        out.writeString(this.mimeType);
        FaceItem faceItem = this.face;
        // A leading flag tells the reader whether a face follows
        if (faceItem == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            faceItem.writeToParcel(out, flags);
        }
    }
}
