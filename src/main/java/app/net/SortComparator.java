/*
 * Comparators selected by an int kind and sharing one class. Strings sort in natural order, and
 * counted items and sortable items sort in descending order. Integers sort ascending with -1
 * first, and track candidates sort by their own preference rule.
 */
package app.net;

import app.player.SortableItem;
import app.stats.CountTable;
import app.tracks.TrackChooser;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator BY_STRING = new SortComparator(0);

    public static final SortComparator BY_COUNT = new SortComparator(1);

    public static final SortComparator BY_HEIGHT = new SortComparator(2);

    public static final SortComparator BY_INTEGER = new SortComparator(3);

    public static final SortComparator BY_ORDER = new SortComparator(4);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (this.kind) {
            case 0: {
                String o1 = (String) obj;
                String o2 = (String) other;
                return o1.compareTo(o2);
            }
            case 1: {
                CountTable.CountedItem first = (CountTable.CountedItem) obj;
                // The arguments are reversed for descending order: counts 3 and 5 give
                // Integer.compare(5, 3) = 1, so the item with 5 sorts first.
                return Integer.compare(((CountTable.CountedItem) other).count, first.count);
            }
            case 2: {
                SortableItem first = (SortableItem) obj;
                // Also descending: heights 720 and 1080 give 1080 - 720 = 360, so the 1080 item
                // comes first.
                return ((SortableItem) other).height - first.height;
            }
            case 3: {
                Integer first = (Integer) obj;
                Integer second = (Integer) other;
                int firstValue = first;
                // -1 marks a missing value and orders before any other value
                int result = -1;
                if (firstValue == -1) {
                    if (second.intValue() == -1) {
                        result = 0;
                    }
                } else {
                    // Traced: (-1, 5) gives -1, (5, -1) gives 1, (-1, -1) gives 0, and (3, 7)
                    // gives 3 - 7 = -4.
                    result = second.intValue() == -1 ? 1 : first.intValue() - second.intValue();
                }
                return result;
            }
            // BY_ORDER and any other kind delegate to TrackChooser.Candidate.compareByPreference.
            default:
                return TrackChooser.Candidate.compareByPreference((TrackChooser.Candidate) obj, (TrackChooser.Candidate) other);
        }
    }
}
