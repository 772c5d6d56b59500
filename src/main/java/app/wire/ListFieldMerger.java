/*
 * Merges and freezes repeated fields held as ProtoList objects at a raw offset inside a message.
 */
package app.wire;

public final class ListFieldMerger extends FieldHelper {
    @Override
    public final void mergeAt(Object message, Object other, long offset) {
        ProtoList ownList = (ProtoList) UnsafeAccess.getObject(message, offset);
        ProtoList otherList = (ProtoList) UnsafeAccess.getObject(other, offset);
        int size = ownList.size();
        int size2 = otherList.size();
        if (size > 0 && size2 > 0) {
            if (!ownList.isModifiable()) {
                ownList = ownList.copyWithCapacity(size + size2);
            }
            ownList.addAll(otherList);
        }
        ProtoList protoList = ownList;
        if (size > 0) {
            otherList = protoList;
        }
        UnsafeAccess.accessor.putObject(message, offset, otherList);
    }

    @Override
    public final void makeImmutableAt(Object message, long offset) {
        ((ProtoList) UnsafeAccess.getObject(message, offset)).makeImmutable();
    }
}
