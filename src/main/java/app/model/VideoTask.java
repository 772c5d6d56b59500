/*
 * Tracks one video task's progress and result as reported in JSON through Gson, and is passed
 * between Android components as a Parcelable. The masked constructor fills defaults and delegates
 * to the full constructor, which rejects null for five strings. The no-arg constructor sets every
 * mask bit, so Gson starts from empty strings, zeros and false. isSuccess and isFail read status,
 * and toTemplate builds a Template carrying the id, transaction id, image sign, result video sign
 * and size. writeToParcel and VideoTaskCreator must keep one field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTask implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * Gson reads this from the JSON key "transcationId" exactly as written, not from
     * "transactionId".
     */
    @SerializedName("transcationId")
    private String transactionId;

    @SerializedName("isComplete")
    private boolean complete;

    @SerializedName("status")
    private String status;

    @SerializedName("addTaskTime")
    private long addTaskTime;

    @SerializedName("procTotalTime")
    private int procTotalTime;

    @SerializedName("procLeftTime")
    private int procLeftTime;

    @SerializedName("leftCount")
    private int leftCount;

    @SerializedName("resVideoSign")
    private String resVideoSign;

    @SerializedName("videoW")
    private int videoW;

    @SerializedName("videoH")
    private int videoH;

    /**
     * Gson fills this from imageSign, frameSign or squareImageSign, whichever the JSON holds. If
     * several are present, the last one read wins.
     */
    @SerializedName(alternate = {"frameSign", "squareImageSign"}, value = "imageSign")
    private String imageSign;

    @SerializedName("proc")
    private int proc;

    /**
     * The only reference field that may stay null: the constructor does not check it, and its
     * default is null.
     */
    @SerializedName("err")
    private String err;

    public VideoTask() {
        // Mask 16383 sets all fourteen bits from 0x1 through 0x2000, so strings become "", numbers
        // 0, complete false and err null.
        this(null, null, false, null, 0, 0, 0, 0, null, 0, 0, null, 0, null, 16383);
    }

    /**
     * Throws if id, transactionId, status, resVideoSign or imageSign is null.
     */
    public VideoTask(String id, String transactionId, boolean complete, String status, long addTaskTime, int procTotalTime, int procLeftTime, int leftCount, String resVideoSign, int videoW, int videoH, String imageSign, int proc, String err) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(resVideoSign, "resVideoSign");
        Intrinsics.checkNotNullParameter(imageSign, "imageSign");
        this.id = id;
        this.transactionId = transactionId;
        this.complete = complete;
        this.status = status;
        this.addTaskTime = addTaskTime;
        this.procTotalTime = procTotalTime;
        this.procLeftTime = procLeftTime;
        this.leftCount = leftCount;
        this.resVideoSign = resVideoSign;
        this.videoW = videoW;
        this.videoH = videoH;
        this.imageSign = imageSign;
        this.proc = proc;
        this.err = err;
    }

    // Each set bit of defaultsMask replaces the matching parameter with its default value.
    public VideoTask(String id, String transactionId, boolean complete, String status, long addTaskTime, int procTotalTime, int procLeftTime, int leftCount, String resVideoSign, int videoW, int videoH, String imageSign, int proc, String err, int defaultsMask) {
        // For example, mask 0x2004 forces complete to false and err to null, and passes every
        // other argument through.
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : transactionId, (defaultsMask & 4) != 0 ? false : complete, (defaultsMask & 8) != 0 ? "" : status, (defaultsMask & 0x10) != 0 ? 0 : addTaskTime, (defaultsMask & 0x20) != 0 ? 0 : procTotalTime, (defaultsMask & 0x40) != 0 ? 0 : procLeftTime, (defaultsMask & 0x80) != 0 ? 0 : leftCount, (defaultsMask & 0x100) != 0 ? "" : resVideoSign, (defaultsMask & 0x200) != 0 ? 0 : videoW, (defaultsMask & 0x400) != 0 ? 0 : videoH, (defaultsMask & 0x800) != 0 ? "" : imageSign, (defaultsMask & 0x1000) != 0 ? 0 : proc, (defaultsMask & 0x2000) != 0 ? null : err);
    }

    public final boolean isSuccess() {
        // Exact, case-sensitive match. Any status other than "success" or "fail", including "",
        // makes both isSuccess and isFail false.
        return Intrinsics.areEqual(this.status, "success");
    }

    public final void setImageSign(String imageSign) {
        // Rejects null, which keeps the non-null rule that the constructor enforces.
        Intrinsics.checkNotNullParameter(imageSign, "<set-?>");
        this.imageSign = imageSign;
    }

    public final void setVideoH(int videoH) {
        this.videoH = videoH;
    }

    public final void setVideoW(int videoW) {
        this.videoW = videoW;
    }

    /**
     * id becomes the Template id and transactionId its templateId, so the result passes
     * Template.isUsable only when transactionId and resVideoSign are both non-empty. ownerUserId
     * is passed as "" outright, and every null argument is masked, so the Template constructor's
     * null checks pass. unlockType becomes "", so isVip is false.
     */
    public final Template toTemplate() {
        // The mask lets title, frameSign, squareImageSign, duration, unlockType, faceInfos and author take their defaults.
        return new Template(this.id, this.transactionId, "", null, null, this.imageSign, null, this.resVideoSign, 0, this.videoW, this.videoH, null, null, null, 14680);
    }

    public final String getErr() {
        return this.err;
    }

    public final String getImageSign() {
        return this.imageSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getProcLeftTime() {
        return this.procLeftTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoTask)) {
            return false;
        }
        VideoTask videoTask = (VideoTask) o;
        if (!Intrinsics.areEqual(this.id, videoTask.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, videoTask.transactionId)) {
            return false;
        }
        if (this.complete != videoTask.complete) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, videoTask.status)) {
            return false;
        }
        if (this.addTaskTime != videoTask.addTaskTime) {
            return false;
        }
        if (this.procTotalTime != videoTask.procTotalTime) {
            return false;
        }
        if (this.procLeftTime != videoTask.procLeftTime) {
            return false;
        }
        if (this.leftCount != videoTask.leftCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resVideoSign, videoTask.resVideoSign)) {
            return false;
        }
        if (this.videoW != videoTask.videoW) {
            return false;
        }
        if (this.videoH != videoTask.videoH) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSign, videoTask.imageSign)) {
            return false;
        }
        if (this.proc != videoTask.proc) {
            return false;
        }
        if (!Intrinsics.areEqual(this.err, videoTask.err)) {
            return false;
        }
        return true;
    }

    public final int getProcTotalTime() {
        return this.procTotalTime;
    }

    public int hashCode() {
        // id, transactionId, status, resVideoSign and imageSign are dereferenced directly, which
        // the constructor's checks allow.
        int hash = androidx.activity.result.d_2.b(this.transactionId, this.id.hashCode() * 31, 31);
        boolean complete = this.complete;
        // The flag ends up adding 1 when complete is true and 0 otherwise.
        int completeHash = 1;
        if (!complete) {
            completeHash = complete ? 1 : 0;
        }
        int hash2 = androidx.activity.result.d_2.b(this.status, (hash + completeHash) * 31, 31);
        long addTaskTime = this.addTaskTime;
        // addTaskTime is folded to 32 bits as Long.hashCode does. Then the ints and the remaining
        // strings follow in declaration order.
        int hash3 = androidx.activity.result.d_2.b(this.imageSign, ((androidx.activity.result.d_2.b(this.resVideoSign, ((((hash2 + (int) (addTaskTime ^ (addTaskTime >>> 32))) * 31 + this.procTotalTime) * 31 + this.procLeftTime) * 31 + this.leftCount) * 31, 31) + this.videoW) * 31 + this.videoH) * 31, 31);
        int proc = this.proc;
        String err = this.err;
        // A null err hashes like "", so null and "" err values collide here, although equals tells
        // them apart.
        if (err == null) {
            err = "";
        }
        return (hash3 + proc) * 31 + err.hashCode();
    }

    public final String getResVideoSign() {
        return this.resVideoSign;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("VideoTask(id='");
        builder.append(this.id);
        builder.append("', transcationId='");
        builder.append(this.transactionId);
        builder.append("', isComplete=");
        builder.append(this.complete);
        builder.append(", status='");
        builder.append(this.status);
        builder.append("', addTaskTime=");
        builder.append(this.addTaskTime);
        builder.append(", procTotalTime=");
        builder.append(this.procTotalTime);
        builder.append(", procLeftTime=");
        builder.append(this.procLeftTime);
        builder.append(", leftCount=");
        builder.append(this.leftCount);
        builder.append(", resVideoSign='");
        builder.append(this.resVideoSign);
        builder.append("', videoW=");
        builder.append(this.videoW);
        builder.append(", videoH=");
        builder.append(this.videoH);
        builder.append(", imageSign='");
        builder.append(this.imageSign);
        builder.append("', proc=");
        builder.append(this.proc);
        builder.append(", err=");
        builder.append(this.err);
        builder.append(')');
        return builder.toString();
    }

    public final boolean isFail() {
        return Intrinsics.areEqual(this.status, "fail");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.transactionId);
        out.writeInt(this.complete ? 1 : 0);
        out.writeString(this.status);
        out.writeLong(this.addTaskTime);
        out.writeInt(this.procTotalTime);
        out.writeInt(this.procLeftTime);
        out.writeInt(this.leftCount);
        out.writeString(this.resVideoSign);
        out.writeInt(this.videoW);
        out.writeInt(this.videoH);
        out.writeString(this.imageSign);
        out.writeInt(this.proc);
        // writeString accepts null, so a null err round-trips as null.
        out.writeString(this.err);
    }

    public static final class VideoTaskCreator implements Parcelable.Creator {
        @Override
        public VideoTask createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads run left to right in argument order, matching writeToParcel. readInt() != 0
            // restores complete, and a null among the five checked strings throws in the
            // constructor.
            return new VideoTask(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoTask[size];
        }
    }

    /**
     * Android looks up this static CREATOR field to unparcel VideoTask instances.
     */
    public static final Parcelable.Creator<VideoTask> CREATOR = new VideoTaskCreator();
}
