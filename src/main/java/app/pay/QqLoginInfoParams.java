package app.pay;

import java.util.Map;

public final class QqLoginInfoParams extends yc.i_2 implements xc.l_2 {
    /**
     * Holds no state, so one shared instance serves every request.
     */
    public static final QqLoginInfoParams INSTANCE = new QqLoginInfoParams();

    public QqLoginInfoParams() {
        super(1);
    }

    @Override
    public Object b(Object o) {
        final Map params = (Map) o;
        c3.b_2.g(params, "$this$params");
        // Only the command is sent; this call takes no other parameters.
        params.put("cmd", "UserQQ.getLoginInfo");
        return nc.i_2.a;
    }
}
