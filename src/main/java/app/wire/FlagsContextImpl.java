/*
 * Holds an Android Context with optional hermetic file overrides as a value, and compares, hashes
 * and prints by both fields.
 */
package app.wire;

import android.content.Context;

import helpers.StringBuilders;

import java.util.Objects;

import javax.annotation.Nullable;

public final class FlagsContextImpl extends FlagsContext {
    public final Context context;
    public final DetectorConfig2 hermeticFileOverrides;

    /**
     * context must be non-null, since equals, hashCode and toString call methods on it; the
     * overrides may be null.
     */
    public FlagsContextImpl(Context context, @Nullable DetectorConfig2 hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public final DetectorConfig2 getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any FlagsContext and compares through its getters; Objects.equals lets two null
        // overrides match.
        if (obj instanceof FlagsContext) {
            FlagsContext flagsContext = (FlagsContext) obj;
            return this.context.equals(flagsContext.getContext()) && Objects.equals(this.hermeticFileOverrides, flagsContext.getHermeticFileOverrides());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null overrides value hashes to 0 through Objects.hashCode, leaving only the
        // context-derived part.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ Objects.hashCode(this.hermeticFileOverrides);
    }

    @Override
    public final String toString() {
        String contextText = this.context.toString();
        String overridesText = String.valueOf(this.hermeticFileOverrides);
        // The 46 reserved chars are the fixed text: 21 for "FlagsContext{context=", 24 for ",
        // hermeticFileOverrides=" and 1 for the closing brace.
        StringBuilder sb = new StringBuilder(contextText.length() + 46 + overridesText.length());

        StringBuilders.appendAll(sb, "FlagsContext{context=", contextText, ", hermeticFileOverrides=", overridesText);
        sb.append("}");
        return sb.toString();
    }
}
