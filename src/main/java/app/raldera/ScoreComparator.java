/*
 * Puts TopicItem elements with higher sort values first.
 */
package app.raldera;

import app.model.TopicItem;
import java.util.Comparator;

public final class ScoreComparator<T> implements Comparator<T> {
    // Descending by sort value
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses Float.compare. For sorts 1.0 and 2.5 it returns 1, which
        // places the 2.5 item first.
        return Float.compare(((TopicItem) obj2).getSort(), ((TopicItem) obj).getSort());
    }
}
