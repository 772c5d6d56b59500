/*
 * Defines a final class that replaces the inherited equals and hashCode.
 */
package app.wire;

public final class OpaqueMarker {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
