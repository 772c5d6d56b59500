package e4;

import j4.k_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import p3.j_2;
import p3.s_2;

public class b_2 {
   // Shared placeholder path built only from Object types
   public static final s_2<?, ?, ?> c = new s_2(
      Object.class,
      Object.class,
      Object.class,
      Collections.singletonList(new j_2(Object.class, Object.class, Object.class, Collections.emptyList(), new b4.d_2(), null)),
      null
   );
   /**
    * Maps each k_2 key to an s_2 value; c is a shared placeholder built only from Object types.
    */
   public final s0.a_2<k_2, s_2<?, ?, ?>> a = new s0.a_2();
   /**
    * Holds a single k_2 that threads can swap atomically without taking a lock.
    */
   public final AtomicReference<k_2> b = new AtomicReference();
}
