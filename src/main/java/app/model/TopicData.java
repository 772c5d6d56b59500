/*
 * Wraps a list of TopicItem entries together with an optional error message in a mutable holder
 * whose equality and hash depend on both public fields.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicData {

    public List<TopicItem> list;

    public String errMsg;

    // Each set bit of defaultsMask replaces the matching parameter with null.
    public TopicData(List list, String errMsg, int defaultsMask) {
        // Bit 1 clears list and bit 2 clears errMsg. The no-arg constructor passes 3, so both
        // fields start null.
        List<TopicItem> initialList = (defaultsMask & 1) != 0 ? null : list;
        String initialErrMsg = (defaultsMask & 2) != 0 ? null : errMsg;
        this.list = initialList;
        this.errMsg = initialErrMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicData)) {
            return false;
        }
        TopicData topicData = (TopicData) o;
        // Lists compare element by element through their own equals, so TopicItem equality decides
        // whether two holders match.
        if (!Intrinsics.areEqual(this.list, topicData.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errMsg, topicData.errMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<TopicItem> list = this.list;
        int errMsgHash = 0;
        // A null list or errMsg contributes 0, so a holder with both fields null hashes to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String errMsg = this.errMsg;
        if (errMsg != null) {
            errMsgHash = errMsg.hashCode();
        }
        return hashCode + errMsgHash;
    }

    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("TopicData(list=");
        builder.append(this.list);
        builder.append(", errMsg=");
        builder.append(this.errMsg);
        builder.append(')');
        return builder.toString();
    }

    public TopicData() {
        this(null, null, 3);
    }
}
