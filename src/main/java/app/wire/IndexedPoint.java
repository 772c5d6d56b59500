/*
 * Pairs an int index with a PointF and writes both into a Parcel. writeToParcel opens a block with
 * ParcelWriter.begin, writes the index as field 1 and the point as field 2, and then passes the
 * position that begin returned to ParcelWriter.finish to close the block.
 */
package app.wire;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.parceling.ParcelWriter;

public final class IndexedPoint extends ParcelableBase {
    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IndexedPoint> CREATOR = new IndexedPointCreator();
    public final int index;
    public final PointF point;

    public IndexedPoint(final int index, final PointF pointF) {
        this.index = index;
        this.point = pointF;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        int start = ParcelWriter.begin(parcel, 20293);
        final int index = this.index;
        // Header for field 1 carrying a 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(index);
        ParcelWriter.writeParcelable(parcel, 2, this.point, n, false);
        ParcelWriter.finish(parcel, start);
    }
}
