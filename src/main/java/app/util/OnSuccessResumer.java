package app.util;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class OnSuccessResumer<TResult> implements e9.d_2 {
   public final Continuation<List<? extends sb.a_2>> continuation;

   public OnSuccessResumer(Continuation<? super List<? extends sb.a_2>> continuation) {
      this.continuation = (Continuation<List<? extends sb.a_2>>)(Continuation)continuation;
   }

   @Override
   public void onSuccess(Object result) {
      List list = (List)result;
      this.continuation.f(list);
   }
}
