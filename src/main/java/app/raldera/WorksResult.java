/*
 * Value holder for one load of works: the list, an error message and whether the load was a
 * refresh. Equality and hashing cover all three fields.
 */
package app.raldera;

import app.model.WorkResponse;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WorksResult {
    public List<WorkResponse> data;
    public String errMsg;
    public boolean isRefresh;

    public WorksResult() {
        // 7 sets all three default bits, giving isRefresh false, data null and errMsg null.
        this(false, null, null, 7);
    }

    /** Bits of {@code defaults} select the default value for isRefresh (1), data (2) and errMsg (4). */
    public WorksResult(boolean isRefresh, List list, String errMsg, int defaults) {
        // Example: defaults 6 keeps the passed isRefresh but nulls data and errMsg; defaults 0
        // keeps all three arguments.
        this.isRefresh = (defaults & 1) != 0 ? false : isRefresh;
        this.data = (defaults & 2) != 0 ? null : list;
        this.errMsg = (defaults & 4) != 0 ? null : errMsg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorksResult)) {
            return false;
        }
        WorksResult worksResult = (WorksResult) other;
        if (this.isRefresh != worksResult.isRefresh || !Intrinsics.areEqual(this.data, worksResult.data) || !Intrinsics.areEqual(this.errMsg, worksResult.errMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With isRefresh true and both other fields null: 1*31 = 31, then (31+0)*31 = 961, then
        // 961+0 = 961.
        int refresh = this.isRefresh ? 1 : 0;
        int result = refresh * 31;
        List<WorkResponse> list = this.data;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        String str = this.errMsg;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields are appended in the order isRefresh, data, errMsg.
        return androidx.activity.result.d_2.c("WorksResult(isRefresh=").append(this.isRefresh).append(", data=").append(this.data)
                .append(", errMsg=").append(this.errMsg).append(')').toString();
    }
}
