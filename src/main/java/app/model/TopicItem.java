/*
 * Describes one topic read from JSON through Gson: an id, a name, an image sign, a float sort
 * value and a long play count. It also carries a public templates list that is filled separately.
 * Equality, hashing and the Parcelable form cover only the five annotated fields. templates
 * appears in toString only as a size and is never parceled, so an item rebuilt by TopicItemCreator
 * has templates null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TopicItem implements Parcelable {

    @SerializedName("id")
    private final String id;

    @SerializedName("name")
    private final String name;

    @SerializedName("imgSign")
    private final String imgSign;

    @SerializedName("sort")
    private final float sort;

    @SerializedName("playTimes")
    private final long playTimes;

    /**
     * Not annotated, but Gson still maps it by field name. It is left out of equals, hashCode and
     * the parcel.
     */
    public List<Template> templates;

    /**
     * Rejects a null id, name or imgSign.
     */
    public TopicItem(String id, String name, String imgSign, float sort, long playTimes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imgSign, "imgSign");
        this.id = id;
        this.name = name;
        this.imgSign = imgSign;
        this.sort = sort;
        this.playTimes = playTimes;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImgSign() {
        return this.imgSign;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final float getSort() {
        return this.sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicItem)) {
            return false;
        }
        TopicItem topicItem = (TopicItem) o;
        if (!Intrinsics.areEqual(this.id, topicItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, topicItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgSign, topicItem.imgSign)) {
            return false;
        }
        // Uses Float.compare rather than != so that NaN matches NaN and 0.0f differs from -0.0f,
        // in step with floatToIntBits in hashCode.
        if (Float.compare(this.sort, topicItem.sort) != 0) {
            return false;
        }
        if (this.playTimes != topicItem.playTimes) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // id, name and imgSign are dereferenced directly, and then the raw float bits of sort are
        // added.
        int hash = (Float.floatToIntBits(this.sort) + androidx.activity.result.d_2.b(this.imgSign, androidx.activity.result.d_2.b(this.name, this.id.hashCode() * 31, 31), 31)) * 31;
        long playTimes = this.playTimes;
        // Folds the 64-bit count into 32 bits the way Long.hashCode does. For playTimes of 2^32 +
        // 5, the halves 1 and 5 XOR to 4.
        return hash + ((int) (playTimes ^ (playTimes >>> 32)));
    }

    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("TopicItem(id=");
        builder.append(this.id);
        builder.append(", name='");
        builder.append(this.name);
        builder.append("', imgSign='");
        builder.append(this.imgSign);
        builder.append("', sort=");
        builder.append(this.sort);
        builder.append(", playTimes=");
        builder.append(this.playTimes);
        builder.append(", templates size=");
        List<Template> list = this.templates;
        // A null templates list prints as size 0, the same as an empty list.
        builder.append(list != null ? list.size() : 0);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.imgSign);
        out.writeFloat(this.sort);
        out.writeLong(this.playTimes);
    }

    public static final class TopicItemCreator implements Parcelable.Creator {
        @Override
        public TopicItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the three string reads fill id, name and
            // imgSign in the order they were written. A null string throws in the constructor.
            return new TopicItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new TopicItem[size];
        }
    }

    public static final Parcelable.Creator<TopicItem> CREATOR = new TopicItemCreator();
}
