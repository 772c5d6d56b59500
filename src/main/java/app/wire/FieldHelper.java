/*
 * Works on a message field found by raw offset: makeImmutableAt freezes it and mergeAt merges in
 * the other message's value; listHelper and nonListHelper are shared instances.
 */
package app.wire;

public abstract class FieldHelper {
    public static final FieldHelper listHelper = new ListFieldMerger();
    public static final FieldHelper nonListHelper = new DefaultListFieldMerger();

    public abstract void makeImmutableAt(Object message, long offset);

    public abstract void mergeAt(Object message, Object other, long offset);
}
