/*
 * Pairs a tab's display name with an int icon id as an immutable value whose equality and hash
 * depend on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {

    public final String name;

    public final int iconId;

    public TabItem(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabItem)) {
            return false;
        }
        TabItem tabItem = (TabItem) o;
        if (!Intrinsics.areEqual(this.name, tabItem.name)) {
            return false;
        }
        if (this.iconId != tabItem.iconId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name must be non-null here. For example, name "a" (hash 97) with iconId 5 gives 97 * 31
        // + 5 = 3012.
        return this.name.hashCode() * 31 + this.iconId;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("TabItem(name=");
        builder.append(this.name);
        builder.append(", iconId=");
        builder.append(this.iconId);
        builder.append(')');
        return builder.toString();
    }
}
