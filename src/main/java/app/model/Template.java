/*
 * Describes one template record as received from JSON through Gson and passed between Android
 * components as a Parcelable. The masked constructor fills defaults for chosen parameters and then
 * hands off to the full constructor, which rejects null for the eight core strings. The no-arg
 * constructor uses it to give Gson a starting object of empty strings and zeros. isUsable and
 * isVip derive state from templateId, videoSign and unlockType. writeToParcel and
 * TemplateCreator.createFromParcel must keep the same field order, including the presence flags
 * for faceInfos and author.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Template implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("templateId")
    private String templateId;

    @SerializedName("ownerUserId")
    private final String ownerUserId;

    @SerializedName("title")
    private String title;

    @SerializedName("frameSign")
    private String frameSign;

    @SerializedName("imageSign")
    private String imageSign;

    @SerializedName("squareImageSign")
    private String squareImageSign;

    @SerializedName("videoSign")
    private String videoSign;

    @SerializedName("duration")
    private int duration;

    @SerializedName("videoW")
    private int videoW;

    @SerializedName("videoH")
    private int videoH;

    /**
     * Unlike the strings checked in the constructor, unlockType may be null, and isVip, equals,
     * hashCode and the parcel code all allow for that.
     */
    @SerializedName("unlockType")
    private String unlockType;

    /**
     * Nullable. It is written to the parcel behind a presence flag.
     */
    @SerializedName("faceInfos")
    private List<FaceInfo> faceInfos;

    @SerializedName("author")
    private Author author;

    /**
     * UI selection state. It has no SerializedName, but Gson still maps it by field name. It is
     * left out of equals, hashCode, toString and the parcel, so it comes back false after
     * unparcelling.
     */
    public boolean selected;

    public Template() {
        // Mask 16383 sets bits 0x1 through 0x2000, so every string is "" and every int 0, while
        // faceInfos and author are null.
        this(null, null, null, null, null, null, null, null, 0, 0, 0, null, null, null, 16383);
    }

    /**
     * Throws if any of the eight String parameters is null. unlockType, faceInfos and author may
     * be null.
     */
    public Template(String id, String templateId, String ownerUserId, String title, String frameSign, String imageSign, String squareImageSign, String videoSign, int duration, int videoW, int videoH, String unlockType, List<FaceInfo> faceInfos, Author author) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(ownerUserId, "ownerUserId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(frameSign, "frameSign");
        Intrinsics.checkNotNullParameter(imageSign, "imageSign");
        Intrinsics.checkNotNullParameter(squareImageSign, "squareImageSign");
        Intrinsics.checkNotNullParameter(videoSign, "videoSign");
        this.id = id;
        this.templateId = templateId;
        this.ownerUserId = ownerUserId;
        this.title = title;
        this.frameSign = frameSign;
        this.imageSign = imageSign;
        this.squareImageSign = squareImageSign;
        this.videoSign = videoSign;
        this.duration = duration;
        this.videoW = videoW;
        this.videoH = videoH;
        this.unlockType = unlockType;
        this.faceInfos = faceInfos;
        this.author = author;
    }

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public Template(String id, String templateId, String ownerUserId, String title, String frameSign, String imageSign, String squareImageSign, String videoSign, int duration, int videoW, int videoH, String unlockType, List faceInfos, Author author, int defaultsMask) {
        // For example, mask 0x108 turns title into "" and duration into 0, and passes every other
        // argument through unchanged.
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : templateId, (defaultsMask & 4) != 0 ? "" : ownerUserId, (defaultsMask & 8) != 0 ? "" : title, (defaultsMask & 0x10) != 0 ? "" : frameSign, (defaultsMask & 0x20) != 0 ? "" : imageSign, (defaultsMask & 0x40) != 0 ? "" : squareImageSign, (defaultsMask & 0x80) != 0 ? "" : videoSign, (defaultsMask & 0x100) != 0 ? 0 : duration, (defaultsMask & 0x200) != 0 ? 0 : videoW, (defaultsMask & 0x400) != 0 ? 0 : videoH, (defaultsMask & 0x800) != 0 ? "" : unlockType, (defaultsMask & 0x1000) != 0 ? null : faceInfos, (defaultsMask & 0x2000) != 0 ? null : author);
    }

    public final int getVideoH() {
        return this.videoH;
    }

    public final String getVideoSign() {
        return this.videoSign;
    }

    public final int getVideoW() {
        return this.videoW;
    }

    public final boolean isVip() {
        String unlockType = this.unlockType;
        // Case-sensitive substring test: "vip_month" counts as VIP, while "VIP" and a null
        // unlockType do not.
        return unlockType != null && StringsKt.contains(unlockType, "vip", false);
    }

    public final void setAuthor(Author author) {
        this.author = author;
    }

    public final void setFaceInfos(List<FaceInfo> faceInfos) {
        this.faceInfos = faceInfos;
    }

    public final boolean isUsable() {
        // TextUtils.isEmpty treats null and "" alike, so a template is usable only when templateId
        // and videoSign both hold at least one character. The "" defaults from the no-arg
        // constructor are therefore not usable.
        return (TextUtils.isEmpty(this.templateId) ^ true) && (TextUtils.isEmpty(this.videoSign) ^ true);
    }

    public final Author getAuthor() {
        return this.author;
    }

    public final List<FaceInfo> getFaceInfos() {
        return this.faceInfos;
    }

    public final String getFrameSign() {
        return this.frameSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getImageSign() {
        return this.imageSign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Template)) {
            return false;
        }
        Template template = (Template) o;
        // All fourteen data fields take part and are compared null-safely. selected does not take
        // part.
        if (!Intrinsics.areEqual(this.id, template.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateId, template.templateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUserId, template.ownerUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, template.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameSign, template.frameSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSign, template.imageSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.squareImageSign, template.squareImageSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoSign, template.videoSign)) {
            return false;
        }
        if (this.duration != template.duration) {
            return false;
        }
        if (this.videoW != template.videoW) {
            return false;
        }
        if (this.videoH != template.videoH) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlockType, template.unlockType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faceInfos, template.faceInfos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, template.author)) {
            return false;
        }
        return true;
    }

    public final String getOwnerUserId() {
        return this.ownerUserId;
    }

    public int hashCode() {
        // The eight core strings are folded from id through videoSign and dereferenced directly,
        // relying on the non-null rule that the constructor enforces.
        int hash = androidx.activity.result.d_2.b(this.videoSign, androidx.activity.result.d_2.b(this.squareImageSign, androidx.activity.result.d_2.b(this.imageSign, androidx.activity.result.d_2.b(this.frameSign, androidx.activity.result.d_2.b(this.title, androidx.activity.result.d_2.b(this.ownerUserId, androidx.activity.result.d_2.b(this.templateId, this.id.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
        int duration = this.duration;
        int videoW = this.videoW;
        int videoH = this.videoH;
        String unlockType = this.unlockType;
        // Each later field is mixed in with a factor of 31. A null unlockType, faceInfos or author
        // contributes 0, so a null list and an empty list (whose List.hashCode is 1) hash
        // differently.
        int hashCode = (((((((hash + duration) * 31 + videoW) * 31 + videoH) * 31 + (unlockType == null ? 0 : unlockType.hashCode())) * 31) + (this.faceInfos == null ? 0 : this.faceInfos.hashCode())) * 31) + (this.author == null ? 0 : this.author.hashCode());
        return hashCode;
    }

    public final String getSquareImageSign() {
        return this.squareImageSign;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("Template(id=");
        builder.append(this.id);
        builder.append(", templateId=");
        builder.append(this.templateId);
        builder.append(", ownerUserId=");
        builder.append(this.ownerUserId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", frameSign=");
        builder.append(this.frameSign);
        builder.append(", imageSign=");
        builder.append(this.imageSign);
        builder.append(", squareImageSign=");
        builder.append(this.squareImageSign);
        builder.append(", videoSign=");
        builder.append(this.videoSign);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", videoW=");
        builder.append(this.videoW);
        builder.append(", videoH=");
        builder.append(this.videoH);
        builder.append(", unlockType=");
        builder.append(this.unlockType);
        builder.append(", faceInfoList=");
        builder.append(this.faceInfos);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(')');
        return builder.toString();
    }

    public final String getUnlockType() {
        return this.unlockType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.templateId);
        out.writeString(this.ownerUserId);
        out.writeString(this.title);
        out.writeString(this.frameSign);
        out.writeString(this.imageSign);
        out.writeString(this.squareImageSign);
        out.writeString(this.videoSign);
        out.writeInt(this.duration);
        out.writeInt(this.videoW);
        out.writeInt(this.videoH);
        out.writeString(this.unlockType);
        List<FaceInfo> list = this.faceInfos;
        // A null list is written as a single 0. Otherwise the code writes 1, then the size, then
        // each FaceInfo in list order, so a two-item list writes 1, 2 and then the two entries.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<FaceInfo> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
        Author author = this.author;
        // author uses the same presence-flag scheme: a lone 0 for null, or 1 followed by the
        // author's own parcel data.
        if (author == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        author.writeToParcel(out, flags);
    }

    /**
     * Rebuilds a Template from a parcel written by writeToParcel by calling the full constructor,
     * so a null where one of the eight core strings is required throws.
     */
    public static final class TemplateCreator implements Parcelable.Creator {
        @Override
        public Template createFromParcel(Parcel parcel) {
            ArrayList faceInfos;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String templateId = parcel.readString();
            String ownerUserId = parcel.readString();
            String title = parcel.readString();
            String frameSign = parcel.readString();
            String imageSign = parcel.readString();
            String squareImageSign = parcel.readString();
            String videoSign = parcel.readString();
            int duration = parcel.readInt();
            int videoW = parcel.readInt();
            int videoH = parcel.readInt();
            String unlockType = parcel.readString();
            // A flag of 0 means the list was null, not empty. An empty list arrives as 1 followed
            // by size 0 and is rebuilt as an empty ArrayList.
            if (parcel.readInt() == 0) {
                faceInfos = null;
            } else {
                int size = parcel.readInt();
                faceInfos = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    faceInfos.add(FaceInfo.CREATOR.createFromParcel(parcel));
                }
            }
            // The author presence flag and its data are read inline as the last argument, which
            // keeps them after faceInfos, as writeToParcel wrote them.
            return new Template(id, templateId, ownerUserId, title, frameSign, imageSign, squareImageSign, videoSign, duration, videoW, videoH, unlockType, faceInfos, parcel.readInt() == 0 ? null : Author.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new Template[size];
        }
    }

    /**
     * Android looks up this static CREATOR field to unparcel Template instances.
     */
    public static final Parcelable.Creator<Template> CREATOR = new TemplateCreator();
}
