/*
 * One media item in an album, made up of id, MIME type, content Uri, byte size and duration,
 * passed around as a Parcelable value. writeToParcel writes the fields in a fixed order (long,
 * string, Uri, long, long) and the nested creator reads them back in that same order. equals and
 * hashCode both cover all five fields.
 */
package app.raldera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumMedia implements Parcelable {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;
    /**
     * The platform uses this creator to rebuild items. newArray returns a typed AlbumMedia array.
     */
    public static final Parcelable.Creator<AlbumMedia> CREATOR = new AlbumMediaCreator();


    public AlbumMedia(long id, String mimeType, Uri uri, long size, long duration) {
        // Only mimeType and uri are checked for null; size and duration accept any long. A null
        // string read from a parcel makes construction throw.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlbumMedia)) {
            return false;
        } else {
            AlbumMedia media = (AlbumMedia) other;
            if (this.id != media.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.mimeType, media.mimeType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uri, media.uri)) {
                return false;
            } else if (this.size != media.size) {
                return false;
            } else {
                return this.duration == media.duration;
            }
        }
    }

    public int hashCode() {
        long id = this.id;
        // The id is folded into an int by XORing its high and low 32-bit halves and multiplying by
        // 31, then mimeType is combined with that value.
        int mimeTypeHash = androidx.activity.result.d_2.b(this.mimeType, (int) (id ^ id >>> 32) * 31, 31);
        int result = (this.uri.hashCode() + mimeTypeHash) * 31;
        long size = this.size;
        long duration = this.duration;
        // Size and duration are folded the same way and chained with factor 31, so every field
        // compared in equals also affects the hash.
        return (result + (int) (size ^ size >>> 32)) * 31 + (int) (duration ^ duration >>> 32);
    }

    public String toString() {
        return androidx.activity.result.d_2.c("AlbumMedia(id=").append(this.id).append(", mimeType=").append(this.mimeType).append(", uri=").append(this.uri).append(", size=").append(this.size).append(", duration=").append(this.duration).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.mimeType);
        // The Uri sits between the string and the two longs; the creator relies on this exact
        // position.
        out.writeParcelable(this.uri, flags);
        out.writeLong(this.size);
        out.writeLong(this.duration);
    }

    public static final class AlbumMediaCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must match writeToParcel exactly. The two trailing readLong calls are
            // size and then duration.
            return new AlbumMedia(parcel.readLong(), parcel.readString(), (Uri) parcel.readParcelable(AlbumMedia.class.getClassLoader()), parcel.readLong(), parcel.readLong());
        }

        public Object[] newArray(int size) {
            return new AlbumMedia[size];
        }
    }
}
