/*
 * Declares an empty marker interface with no methods.
 */
package app.wire;

public interface ProtoMarker {}
