/*
 * Closed int range with step 1, built on Kotlin's IntProgression, that counts as empty when first
 * exceeds last. All empty ranges compare equal and hash to -1, whatever their bounds.
 */
package ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

  public static final IntRange Companion = null;
  /**
   * Start 1 above end 0 makes this range empty.
   */
  public static final IntRange EMPTY = new IntRange(1, 0);

  public IntRange(int start, int endInclusive) {
    super(start, endInclusive, 1);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof IntRange) {
      if (isEmpty() && ((IntRange) other).isEmpty()) return true;
      return getFirst() == ((IntRange) other).getFirst() && getLast() == (((IntRange) other)).getLast();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: 1..3 hashes to 31 * 1 + 3 = 34.
    return isEmpty() ? -1 : (31 * getFirst() + getLast());
  }

  @Override
  public boolean isEmpty() {
    return getFirst() > getLast();
  }

  @Override
  public String toString() {
    // An empty range still prints its bounds; EMPTY prints as 1..0.
    return getFirst() + ".." + getLast();
  }
}
