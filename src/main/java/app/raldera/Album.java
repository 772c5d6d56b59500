/*
 * An album record holding id, cover image Uri, display name and item count, which Android can pass
 * between components as a Parcelable. writeToParcel writes the fields in the order id, cover,
 * name, count, and the nested creator reads them back in that same order to rebuild an instance.
 * equals and hashCode both cover all four fields.
 */
package app.raldera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Album implements Parcelable {
    public final long id;
    public Uri coverUri;
    public final String name;
    public final int count;
    /**
     * The platform uses this creator to rebuild albums from a Parcel. newArray returns a typed
     * Album array.
     */
    public static final Parcelable.Creator<Album> CREATOR = new AlbumCreator();

    public Album(long id, Uri coverUri, String name, int count) {
        // The cover and name must be non-null and construction throws otherwise. A null from
        // Parcel.readString in the creator therefore fails here.
        Intrinsics.checkNotNullParameter(coverUri, "coverUri");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.coverUri = coverUri;
        this.name = name;
        this.count = count;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Album)) {
            return false;
        } else {
            Album album = (Album) other;
            if (this.id != album.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverUri, album.coverUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, album.name)) {
                return false;
            } else {
                return this.count == album.count;
            }
        }
    }

    public int hashCode() {
        long id = this.id;
        // The 64-bit id is folded into an int by XORing its high and low halves, multiplied by 31,
        // and then combined with the cover Uri hash. The name and count are mixed in after that.
        int result = (this.coverUri.hashCode() + (int) (id ^ id >>> 32) * 31) * 31;
        return androidx.activity.result.d_2.b(this.name, result, 31) + this.count;
    }

    public String toString() {
        return androidx.activity.result.d_2.c("Album(id=").append(this.id).append(", coverUri=").append(this.coverUri).append(", name=").append(this.name).append(", count=").append(this.count).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        // writeParcelable records the Uri's class along with its data, so the creator has to read
        // it with readParcelable and a class loader.
        out.writeParcelable(this.coverUri, flags);
        out.writeString(this.name);
        out.writeInt(this.count);
    }

    public static final class AlbumCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen in exactly the write order: long, Uri, string, int. A change to
            // writeToParcel must be mirrored here, or every later field shifts.
            return new Album(parcel.readLong(), (Uri) parcel.readParcelable(Album.class.getClassLoader()), parcel.readString(), parcel.readInt());
        }

        public Object[] newArray(int size) {
            return new Album[size];
        }
    }
}
