/*
 * Yields ints from start toward finalElement by step and stops after returning finalElement
 * itself. It begins exhausted when start already lies past finalElement in the step's direction.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

// iterator for IntProgression
public final class IntRangeIterator extends IntIterator {

  public final int step;
  public final int finalElement;
  public boolean hasNextValue;
  public int next;

  public IntRangeIterator(int start, int finalElement, int step) {
    this.step = step;
    this.finalElement = finalElement;

    boolean tempHasNext = true;
    if (step > 0) {
      if (start > finalElement) {
        tempHasNext = false;
      }
    } else {
      if (start < finalElement) {
        tempHasNext = false;
      }
    }
    this.hasNextValue = tempHasNext;
    // When there is nothing to yield, next is set to finalElement, so a call to nextInt reaches
    // the throw.
    this.next = hasNextValue ? start : finalElement;
  }

  @Override
  public int nextInt() {
    int current = next;
    // Iteration ends by matching finalElement exactly rather than by crossing it, so finalElement
    // must be reachable from start by whole steps. Example: start 1, final 5, step 2 yields 1, 3,
    // 5.
    if (current == finalElement) {
      if (!hasNextValue) throw new NoSuchElementException();
      hasNextValue = false;
    } else {
      next = current + step;
    }
    return current;
  }

  @Override
  public boolean hasNext() {
    return hasNextValue;
  }
}
