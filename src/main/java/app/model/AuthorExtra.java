/*
 * Carries three optional strings of extra author details, read by Gson and written inside an
 * Author parcel. Every field may be null. The no-arg constructor leaves coaType null but sets
 * coaUrl and coaHint to empty strings, while the three-argument constructor, used by the Parcel
 * creator, accepts any values. writeToParcel and AuthorExtraCreator share the order type, URL,
 * hint, and equals and hashCode compare all three fields null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorExtra implements Parcelable {

    @SerializedName("coaType")
    private String coaType;

    @SerializedName("coaUrl")
    private String coaUrl;

    @SerializedName("coaHint")
    private String coaHint;

    /**
     * Gson uses this constructor, so a JSON object without these keys leaves coaType null but
     * coaUrl and coaHint empty.
     */
    public AuthorExtra() {
        this.coaType = null;
        this.coaUrl = "";
        this.coaHint = "";
    }

    public final String getCoaHint() {
        return this.coaHint;
    }

    public final String getCoaType() {
        return this.coaType;
    }

    public final String getCoaUrl() {
        return this.coaUrl;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthorExtra> CREATOR = new AuthorExtraCreator();

    public static final class AuthorExtraCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the strings in writeToParcel's order; Parcel returns null for a string written
            // as null, so nullable fields survive the round trip.
            return new AuthorExtra(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new AuthorExtra[size];
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorExtra)) {
            return false;
        }
        AuthorExtra other = (AuthorExtra) obj;
        if (!Intrinsics.areEqual((Object) this.coaType, (Object) other.coaType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.coaUrl, (Object) other.coaUrl)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.coaHint, (Object) other.coaHint);
    }

    public int hashCode() {
        String str = this.coaType;
        // Null fields add 0, so an instance with all three fields null hashes to (0*31 + 0)*31 + 0
        // = 0.
        int result = str == null ? 0 : str.hashCode();
        String str2 = this.coaUrl;
        int result2 = ((result * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.coaHint;
        return result2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "AuthorExtra(coaType=" + this.coaType + ", coaUrl=" + this.coaUrl + ", coaHint=" + this.coaHint + ')';
    }

    public AuthorExtra(String coaType, String coaUrl, String coaHint) {
        this.coaType = coaType;
        this.coaUrl = coaUrl;
        this.coaHint = coaHint;
    }

    /**
     * Writes no presence flag; the enclosing Author writes one before calling this.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.coaType);
        out.writeString(this.coaUrl);
        out.writeString(this.coaHint);
    }
}
