/*
 * Declares a binder interface whose abstract Stub nests a Proxy that holds a remote IBinder.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {

    abstract class Stub extends Binder implements IRemoteService {

        public static final int DEFAULT_CODE = 0;

        public static class Proxy implements IRemoteService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder unchanged, so callers reach the same remote object
                // the proxy was built with.
                return remote;
            }
        }
    }


}
