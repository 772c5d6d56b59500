/*
 * Implements e_2 over two d6.e_2 objects built the same way, with b given a(0L) and c given
 * a(offset). c(position) looks up an index in c through d0_2.c and returns b's entry at that
 * index. i(timeUs) looks up an index in b instead and pairs each b entry with the c entry at the
 * same index.
 */
package e6;

import t7.d0_2;

import y5.u_2;
import y5.v_2;

public final class b_2 implements e_2 {
   public final long a;
   public final d6.e_2 c;
   public final d6.e_2 b;
   public long d;

   public b_2(long startTimeUs, long offset, long durationUs) {
      this.d = startTimeUs;
      this.a = durationUs;
      this.b = new d6.e_2(1, null);
      this.c = new d6.e_2(1, null);
      this.b.a(0L);
      this.c.a(offset);
   }

   @Override
   public long c(long position) {
      int chunkIndex = d0_2.c(this.c, position, true, true);
      return this.b.b(chunkIndex);
   }

   @Override
   public long e() {
      return this.a;
   }

   @Override
   public boolean g() {
      return true;
   }

   @Override
   public long j() {
      return this.d;
   }

   public boolean a(long timeUs) {
      // Compares timeUs with b's entry at index b.a - 1. For example, an entry of 5000000 and a
      // timeUs of 5050000 differ by 50000, which is under 100000, so the result is true.
      return timeUs - this.b.b(this.b.a - 1) < 100000L;
   }

   @Override
   public u_2.a_2 i(long timeUs) {
      int chunkIndex = d0_2.c(this.b, timeUs, true, true);
      long actualTs = this.b.b(chunkIndex);
      v_2 current = new v_2(actualTs, this.c.b(chunkIndex));
      // Two points are returned only when the found time is not an exact match and chunkIndex is
      // not b.a - 1. Otherwise the single point is returned.
      if (actualTs != timeUs && chunkIndex != this.b.a - 1) {
         v_2 next = new v_2(this.b.b(chunkIndex + 1), this.c.b(chunkIndex + 1));
         return new u_2.a_2(current, next);
      }

      return new u_2.a_2(current);
   }
}
