/*
 * Value object for one load of templates: the list, a refresh flag, a no-more-data flag, a total
 * count, an error message and extra user data. Equality, hash and text cover all six fields. The
 * long constructor takes a mask that names which arguments to replace with defaults.
 */
package app.raldera;

import app.model.Template;
import app.model.UserData;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public class TemplateResult {
    public List<Template> data;
    public String errMsg;
    public UserData ext;
    public boolean isRefresh;
    public boolean noMoreData;
    public int totalCount;

    /**
     * Mask bits select defaults: 1 sets isRefresh false, 2 sets noMoreData false, 4 sets
     * totalCount 0, 8 sets data null, 16 sets errMsg null and 32 sets ext null. For example, mask
     * 48 keeps the first four arguments and nulls errMsg and ext, while 63 ignores every argument.
     */
    public TemplateResult(boolean z, boolean z2, int i, List list, String str, UserData userData, int i2) {
        boolean z3;
        boolean z4;
        int i3;
        List list2;
        String str2;
        UserData userData2;
        if ((i2 & 1) != 0) {
            z3 = false;
        } else {
            z3 = z;
        }
        if ((i2 & 2) != 0) {
            z4 = false;
        } else {
            z4 = z2;
        }
        if ((i2 & 4) != 0) {
            i3 = 0;
        } else {
            i3 = i;
        }
        if ((i2 & 8) != 0) {
            list2 = null;
        } else {
            list2 = list;
        }
        if ((i2 & 16) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        if ((i2 & 32) != 0) {
            userData2 = null;
        } else {
            userData2 = userData;
        }
        this.isRefresh = z3;
        this.noMoreData = z4;
        this.totalCount = i3;
        this.data = list2;
        this.errMsg = str2;
        this.ext = userData2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateResult)) {
            return false;
        }
        TemplateResult templateResult = (TemplateResult) obj;
        // Compares the same fields that hashCode folds in, so equal results hash alike.
        if (this.isRefresh != templateResult.isRefresh) {
            return false;
        }
        if (this.noMoreData != templateResult.noMoreData) {
            return false;
        }
        if (this.totalCount != templateResult.totalCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, templateResult.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errMsg, templateResult.errMsg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ext, templateResult.ext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the factor 31, counting booleans as 1 or 0
        // and null as 0. With only isRefresh true and all else default, the result is 31^5 =
        // 28629151; all defaults give 0.
        int i;
        int i2;
        boolean z = this.isRefresh;
        int i3 = 1;
        int i4 = 0;
        if (z) {
            i = 1;
        } else {
            i = 0;
        }
        int i5 = i * 31;
        boolean z2 = this.noMoreData;
        if (!z2) {
            i3 = 0;
        }
        int i6 = (((i5 + i3) * 31) + this.totalCount) * 31;
        List<Template> list = this.data;
        if (list == null) {
            i2 = 0;
        } else {
            i2 = list.hashCode();
        }
        int i7 = (i6 + i2) * 31;
        String str = this.errMsg;
        if (str != null) {
            i4 = str.hashCode();
        }
        int i8 = (i7 + i4) * 31;
        UserData userData = this.ext;
        int i9 = 0;
        if (userData != null) {
            i9 = userData.hashCode();
        }
        return i8 + i9;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("TemplateResult(isRefresh=");
        builder.append(this.isRefresh);
        builder.append(", noMoreData=");
        builder.append(this.noMoreData);
        builder.append(", totalCount=");
        builder.append(this.totalCount);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", errMsg=");
        builder.append(this.errMsg);
        builder.append(", ext=");
        builder.append(this.ext);
        builder.append(')');
        return builder.toString();
    }

    public TemplateResult() {
        // Mask 63 sets all six bits, so every field takes its default.
        this(false, false, 0, null, null, null, 63);
    }
}
