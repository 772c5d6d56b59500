package app.pay;

import network.Cancellable;

public final class PurchaseCancelHandler extends yc.i_2 implements xc.l_2 {
    public PurchaseCancelHandler(Cancellable cancellable) {
        super(1);
        this.cancellable = cancellable;
    }

    public final Cancellable cancellable;

    @Override
    public Object b(Object th) {
        // Cancels the request whatever the argument is; the argument is ignored.
        this.cancellable.cancel();
        return nc.i_2.a;
    }
}
