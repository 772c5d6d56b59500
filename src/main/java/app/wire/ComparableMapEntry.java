/*
 * Holds one key-value pair tied to a MapEntryLite and sortable by its Comparable key, with
 * equality and hashing following the Map.Entry rules over key and value together.
 */
package app.wire;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final MapEntryLite map;
    public Object value;

    public ComparableMapEntry(MapEntryLite mapEntryLite, Comparable comparable, Object v) {
        this.map = mapEntryLite;
        this.key = comparable;
        this.value = v;
    }

    /**
     * Compares keys only, so two entries with equal keys give 0 even when equals is false; an
     * argument that is not a ComparableMapEntry throws ClassCastException.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ComparableMapEntry comparableMapEntry = (ComparableMapEntry) obj;
        return this.key.compareTo(comparableMapEntry.key);
    }

    /**
     * Accepts any Map.Entry, not only this class, and treats two null keys or two null values as
     * matching.
     */
    @Override // java.util.Map.Entry
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object v = this.value;
            Object value = entry.getValue();
            return v == null ? value == null : v.equals(value);
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    /**
     * XOR of the key and value hashes, with null counting as 0, as Map.Entry requires so that
     * equal entries hash alike.
     */
    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object v = this.value;
        return (v != null ? v.hashCode() : 0) ^ hashCode;
    }

    /**
     * checkMutable runs before the assignment, so if it throws the old value stays in place.
     */
    @Override // java.util.Map.Entry
    public final Object setValue(Object v) {
        this.map.checkMutable();
        Object v2 = this.value;
        this.value = v;
        return v2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Sized exactly: key "a" and value "10" give 1 + 1 + 2 = 4 chars.
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
