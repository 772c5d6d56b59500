package app.util;

import b9.x_2;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class OnFailureResumer implements e9.c_2 {
   public final Continuation<List<? extends sb.a_2>> continuation;

   public OnFailureResumer(Continuation<? super List<? extends sb.a_2>> continuation) {
      this.continuation = (Continuation<List<? extends sb.a_2>>)(Continuation)continuation;
   }

   @Override
   public final void a(Exception exception) {
      this.continuation.f(x_2.f(exception));
   }
}
