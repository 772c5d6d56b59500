/*
 * Holds the outcome of a category request, either a list or an error body, as a value object whose
 * equality, hash and text all cover both fields. CategoryResponseCallback builds one with only the
 * error set and posts it to DisrobeViewModel's category data LiveData.
 */
package app.raldera;

import app.model.Category;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CategoryData {
    public List<Category> list;
    public ResponseBody error;

    /**
     * The int is a mask of fields to leave null: bit 1 drops the list and bit 2 drops the error.
     * For example, mask 1 keeps only the error, and mask 3 gives an empty result.
     */
    public CategoryData(List list, ResponseBody responseBody, int i) {
        List list2;
        ResponseBody responseBody2;
        if ((i & 1) != 0) {
            list2 = null;
        } else {
            list2 = list;
        }
        if ((i & 2) != 0) {
            responseBody2 = null;
        } else {
            responseBody2 = responseBody;
        }
        this.list = list2;
        this.error = responseBody2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryData)) {
            return false;
        }
        CategoryData categoryData = (CategoryData) obj;
        if (!Intrinsics.areEqual(this.list, categoryData.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, categoryData.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Category> list2 = this.list;
        int i = 0;
        // Combines list and then error with the factor 31, each null counting as 0, so a result
        // with both fields null hashes to 0.
        int hashCode = (list2 == null ? 0 : list2.hashCode()) * 31;
        ResponseBody responseBody = this.error;
        if (responseBody != null) {
            i = responseBody.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("CategoryData(list=");
        builder.append(this.list);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }

    public CategoryData() {
        this(null, null, 3);
    }
}
