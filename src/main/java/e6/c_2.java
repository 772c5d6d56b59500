/*
 * Implements e_2 over two parallel arrays: a from the positions argument and b from the times
 * argument. It converts between them by interpolating between neighbouring entries. c maps a
 * position to a time, i maps a requested time to a position, j reports the duration c, and e
 * always returns -1.
 */
package e6;

import android.util.Pair;

import t7.d0_2;

import y5.u_2;
import y5.v_2;

public final class c_2 implements e_2 {
   public final long c;
   public final long[] b;
   public final long[] a;

   public c_2(long[] positions, long[] times, long durationUs) {
      this.a = positions;
      this.b = times;
      long duration;
      // Only this exact constant makes the duration come from the last times entry, so in that
      // case times must be non-empty or the index throws.
      if (durationUs == -9223372036854775807L) {
         duration = d0_2.J(times[times.length - 1]);
      } else {
         duration = durationUs;
      }

      this.c = duration;
   }

   // Linear interpolation of target from searchValues onto mappedValues
   public static Pair<Long, Long> a(long target, long[] searchValues, long[] mappedValues) {
      // For example, with searchValues {0, 100, 200}, mappedValues {0, 1000, 3000} and target 150,
      // if d0_2.f returns 1 the ratio is 0.5. The result is then 0.5*2000+1000 = 2000, giving the
      // pair (150, 2000). Equal neighbour keys give a ratio of 0, which yields
      // mappedValues[index]. At the final index the stored pair is returned unchanged instead of
      // the target.
      int index = d0_2.f(searchValues, target, true, true);
      long resultKey = searchValues[index];
      long resultValue = mappedValues[index];
      boolean isLast = index == searchValues.length - 1;
      if (!isLast) {
         long prevKey = searchValues[index];
         long nextKey = searchValues[index + 1];
         double ratio = nextKey == prevKey ? 0.0D : ((double)target - prevKey) / (double)(nextKey - prevKey);
         long result = (long)(ratio * (double)(mappedValues[index + 1] - mappedValues[index])) + mappedValues[index];
         resultKey = target;
         resultValue = result;
      }

      return Pair.create(resultKey, resultValue);
   }

   @Override
   public long c(long position) {
      Pair<Long, Long> resultPair = a(position, this.a, this.b);
      long resultTime = (Long)resultPair.second;
      return d0_2.J(resultTime);
   }

   @Override
   public long e() {
      return -1L;
   }

   @Override
   public boolean g() {
      return true;
   }

   @Override
   public u_2.a_2 i(long timeUs) {
      long clampedTimeUs = d0_2.j(timeUs, 0L, this.c);
      long targetTime = d0_2.Y(clampedTimeUs);
      Pair<Long, Long> resultPair = a(targetTime, this.b, this.a);
      // The first element equals targetTime except at the final index, where it is that entry's
      // stored time instead.
      long seekTimeUs = d0_2.J((Long)resultPair.first);
      long position = (Long)resultPair.second;
      return new u_2.a_2(new v_2(seekTimeUs, position));
   }

   @Override
   public long j() {
      return this.c;
   }
}
