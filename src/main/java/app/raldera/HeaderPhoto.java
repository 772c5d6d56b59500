/*
 * Mutable Parcelable holder for three Uris and two Rects, with value equality over all five fields
 * and a clear() that sets them all to null. writeToParcel writes the fields as srcUri, faceUri,
 * thumbUri, srcRect, faceRect. HeaderPhotoCreator reads them back in that same order through the
 * five-argument constructor, so the two methods must change together. PhotoViewModel creates one
 * instance lazily and keeps it.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class HeaderPhoto implements Parcelable {

    /**
     * Parcelable requires a static field with this exact name; the system uses it to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<HeaderPhoto> CREATOR = new HeaderPhotoCreator();

    public Uri srcUri;
    public Uri faceUri;
    public Uri thumbUri;
    public Rect srcRect;
    public Rect faceRect;

    /**
     * Stores the values exactly as given. HeaderPhotoCreator uses this constructor when reading
     * from a Parcel.
     */
    public HeaderPhoto(Uri srcUri, Uri faceUri, Uri thumbUri, Rect srcRect, Rect faceRect) {
        this.srcUri = srcUri;
        this.faceUri = faceUri;
        this.thumbUri = thumbUri;
        this.srcRect = srcRect;
        this.faceRect = faceRect;
    }

    // Default-value form: every field starts out empty, whatever is passed in.
    public HeaderPhoto(Uri uri, Uri uri2, Uri uri3, Rect rect, Rect rect2, int mask) {
        this.srcUri = null;
        this.faceUri = null;
        this.thumbUri = null;
        this.srcRect = null;
        this.faceRect = null;
    }

    public HeaderPhoto() {
        // Goes through the six-argument form, so the new instance has all five fields null.
        this(null, null, null, null, null, 31);
    }

    /**
     * Returns the object to the same all-null state the no-argument constructor gives, so one
     * shared instance can be reused.
     */
    public final void clear() {
        this.srcUri = null;
        this.faceUri = null;
        this.thumbUri = null;
        this.srcRect = null;
        this.faceRect = null;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderPhoto)) {
            return false;
        }
        HeaderPhoto headerPhoto = (HeaderPhoto) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two cleared photos are equal.
        if (!Intrinsics.areEqual(this.srcUri, headerPhoto.srcUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faceUri, headerPhoto.faceUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUri, headerPhoto.thumbUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.srcRect, headerPhoto.srcRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faceRect, headerPhoto.faceRect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes with multiplier 31, and a null field counts as 0. An
        // all-null photo hashes to 0. It uses the same fields as equals, so equal photos get equal
        // hashes.
        Uri uri = this.srcUri;
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        Uri uri2 = this.faceUri;
        int hashCode2 = (hashCode + (uri2 == null ? 0 : uri2.hashCode())) * 31;
        Uri uri3 = this.thumbUri;
        int hashCode3 = (hashCode2 + (uri3 == null ? 0 : uri3.hashCode())) * 31;
        Rect rect = this.srcRect;
        int hashCode4 = (hashCode3 + (rect == null ? 0 : rect.hashCode())) * 31;
        Rect rect2 = this.faceRect;
        return hashCode4 + (rect2 != null ? rect2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = androidx.activity.result.d_2.c("HeaderPhoto(srcUri=");
        sb.append(this.srcUri);
        sb.append(", faceUri=");
        sb.append(this.faceUri);
        sb.append(", srcRect=");
        sb.append(this.srcRect);
        sb.append(", faceRect=");
        sb.append(this.faceRect);
        sb.append(", face=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Null fields are written as null Parcelables and read back as null.
        parcel.writeParcelable(this.srcUri, flags);
        parcel.writeParcelable(this.faceUri, flags);
        parcel.writeParcelable(this.thumbUri, flags);
        parcel.writeParcelable(this.srcRect, flags);
        parcel.writeParcelable(this.faceRect, flags);
    }

    public static final class HeaderPhotoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order exactly. HeaderPhoto's class loader is used to
            // locate the Uri and Rect creators.
            return new HeaderPhoto((Uri) parcel.readParcelable(HeaderPhoto.class.getClassLoader()), (Uri) parcel.readParcelable(HeaderPhoto.class.getClassLoader()), (Uri) parcel.readParcelable(HeaderPhoto.class.getClassLoader()), (Rect) parcel.readParcelable(HeaderPhoto.class.getClassLoader()), (Rect) parcel.readParcelable(HeaderPhoto.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            // Required by Parcelable.Creator for building typed arrays; every element starts null.
            return new HeaderPhoto[size];
        }
    }
}
