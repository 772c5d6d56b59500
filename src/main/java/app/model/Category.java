/*
 * Models a category with an id, name and image sign, read by Gson from the keys id, name and
 * imgSign and passed as a Parcelable. The constructor rejects null for all three, so later code
 * can use them without null checks. writeToParcel and CategoryCreator share the order id, name,
 * image sign, and equals and hashCode compare all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分类 Model
 */
public final class Category implements Parcelable {

    @SerializedName("id")
    private String categoryId;

    /**
     * Declared final, so Java code can set the name only in the constructor.
     */
    @SerializedName("name")
    private final String categoryName;

    /**
     * Has no getter, yet it still counts in equals, hashCode, toString and the parcel.
     */
    @SerializedName("imgSign")
    private String imgSign;

    public Category(String categoryId, String categoryName, String imgSign) {
        Intrinsics.checkNotNullParameter(categoryId, "id");
        Intrinsics.checkNotNullParameter(categoryName, "name");
        Intrinsics.checkNotNullParameter(imgSign, "imgSign");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.imgSign = imgSign;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Category> CREATOR = new CategoryCreator();

    public static final class CategoryCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, name, then image sign, the order writeToParcel uses; changing the order on
            // one side swaps values on the other.
            return new Category(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new Category[size];
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category other = (Category) obj;
        if (!Intrinsics.areEqual((Object) this.categoryId, (Object) other.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.categoryName, (Object) other.categoryName)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.imgSign, (Object) other.imgSign);
    }

    public int hashCode() {
        int result = this.categoryId.hashCode();
        // For example, id "1", name "A" and imgSign "B" have hashes 49, 65 and 66, giving (49*31 +
        // 65)*31 + 66 = 1584*31 + 66 = 49170.
        return (((result * 31) + this.categoryName.hashCode()) * 31) + this.imgSign.hashCode();
    }

    public String toString() {
        // Wraps each value in single quotes, for example Category(id='1', name='A', imgSign='B').
        StringBuilder sb = new StringBuilder("Category(id='").append(this.categoryId).append("', name='").append(this.categoryName).append("', imgSign='");
        sb.append(this.imgSign).append("')");
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.categoryId);
        out.writeString(this.categoryName);
        out.writeString(this.imgSign);
    }
}
