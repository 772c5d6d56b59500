/*
 * Passes the header's f and c fields to the y5.d_2 constructor. c delegates to the inherited b,
 * and e always returns -1.
 */
package e6;

import u5.w_2;

public final class a_2 extends y5.d_2 implements e_2 {
   @Override
   public long c(long timeUs) {
      return b(timeUs, this.b, this.e);
   }

   @Override
   public long e() {
      return -1L;
   }

   public a_2(long length, long position, w_2.a_2 header, boolean seekable) {
      super(length, position, header.f, header.c, seekable);
   }
}
