/*
 * Holds an author's user id, nick name, head image sign and optional extra details, filled by Gson
 * through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel writes the three strings, then an int presence flag, then the nested AuthorExtra;
 * AuthorCreator reads them back in that same order, so the two must change together. equals,
 * hashCode and toString cover all four fields, and only extra may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Author implements Parcelable {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "nickName")
    private String nickName;

    @SerializedName(value = "headImageSign")
    private String headImageSign;

    /**
     * May be null; it is the one field the constructor does not null-check, and hashCode and
     * parceling treat null as absent.
     */
    @SerializedName(value = "extra")
    private AuthorExtra extra;

    public Author(String userId, String nickName, String headImageSign, AuthorExtra extra) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(headImageSign, "headImageSign");
        this.userId = userId;
        this.nickName = nickName;
        this.headImageSign = headImageSign;
        this.extra = extra;
    }

    /**
     * Gives empty strings and no extra, so when Gson builds an Author with this constructor,
     * string fields missing from the JSON stay non-null.
     */
    public Author() {
        this("", "", "", (AuthorExtra) null);
    }

    public final AuthorExtra getExtra() {
        return this.extra;
    }

    public final String getHeadImageSign() {
        return this.headImageSign;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public int describeContents() {
        return 0;
    }

    public final String getUserId() {
        return this.userId;
    }

    public static final Creator<Author> CREATOR = new AuthorCreator();

    public static final class AuthorCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order; a flag of 0 means no extra was written, so the
            // nested creator runs only when the flag is non-zero.
            return new Author(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : AuthorExtra.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new Author[size];
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Author)) {
            return false;
        }
        Author other = (Author) obj;
        if (!Intrinsics.areEqual((Object) this.userId, (Object) other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.nickName, (Object) other.nickName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.headImageSign, (Object) other.headImageSign)) {
            return false;
        }
        return Intrinsics.areEqual(this.extra, other.extra);
    }

    public int hashCode() {
        int result = this.userId.hashCode();
        // Each step multiplies by 31 before adding the next field: ((userId*31 + nickName)*31 +
        // headImageSign)*31 + extra's hash, or 0 when extra is null.
        int result2 = ((result * 31) + this.nickName.hashCode()) * 31;
        int result3 = (result2 + this.headImageSign.hashCode()) * 31;
        AuthorExtra authorExtra = this.extra;
        return result3 + (authorExtra != null ? authorExtra.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Author(userId=").append(this.userId).append(", nickName=").append(this.nickName).append(", headImageSign=").append(this.headImageSign).append(", extra=");
        sb.append(this.extra).append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.userId);
        out.writeString(this.nickName);
        out.writeString(this.headImageSign);
        // Flag 0 marks a missing extra and ends the write; flag 1 is followed by the extra's own
        // fields, matching the branch in AuthorCreator.
        if (this.extra == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        this.extra.writeToParcel(out, flags);
    }
}
