/*
 * Coroutine continuation for GoogleChannel.isEnvReady. When l is resumed, it stores the result,
 * marks label as resumed with the sign bit, and calls the owner's isEnvReady again with itself.
 */
package app.pay;

import kotlin.coroutines.Continuation;

@sc.e_2(c = "com.example.mediaapp.pay.channels.GoogleChannel", f = "GoogleChannel.kt", l = 116, m = "isEnvReady")
public final class IsEnvReadyContinuation extends sc.c_2 {
    public final GoogleChannel owner;
    public Object result;

    public int label;

    public IsEnvReadyContinuation(GoogleChannel googleChannel, Continuation<? super IsEnvReadyContinuation> completion) {
        super((Continuation) completion);
        this.owner = googleChannel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isEnvReady(this);
    }
}
