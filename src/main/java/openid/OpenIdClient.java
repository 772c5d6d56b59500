/*
 * Fetches an OpenID string from a system service over Binder for a given app ID. getOpenId caches
 * the caller's package name and the SHA-1 hex of its first signing certificate. On first use it
 * binds the service and waits up to three seconds for the connection callback. It then sends
 * package, hash and app ID in one raw transaction and reads back a string. The connection callback
 * and bindService share the lock object: the callback stores the service in openId and notifies
 * the thread waiting there.
 */
package openid;

import aidl.IRemoteService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>
 *     获取OpenID的客户端
 * </p>
 * */
public class OpenIdClient {

    /**
     * Written by the connection callbacks and read by getOpenId; null until connected and again
     * after a disconnect.
     */
    public IRemoteService openId = null;
    public String packageName = null;
    public String signatureHash = null;

    public final Object lock = new Object();

    /**
     * Holds the shared instance, which is built when Holder is first loaded.
     */
    public static class Holder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            IRemoteService service;
            if (iBinder == null) {
                service = null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                // A binder from the same process is used directly; one from another process is
                // wrapped in a Proxy.
                service = localInterface instanceof IRemoteService ? (IRemoteService) localInterface : new IRemoteService.Stub.Proxy(iBinder);
            }
            openId = service;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            openId = null;
        }
    };

    public final String getOpenId(Context context, String appId) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(signatureHash)) {
            signatureHash = getSignatureHash(context, packageName);
        }
        if (openId == null) {
            bindService(context);
        }
        // Relies on openId being a Proxy, as it is for a binder from another process; its remote
        // binder carries the hand-written parcel below.
        IRemoteService.Stub.Proxy proxy = (IRemoteService.Stub.Proxy) openId;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // The parcel layout must match what the service reads: interface token, then package,
            // hash and app ID, in this order.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(appId);
            proxy.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the service raised before the string is read;
            // the finally block recycles both parcels either way.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Binds the OpenID service; connection stores it in openId and wakes the waiter on lock.
     */
    private void bindService(Context context) throws RemoteException {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        synchronized (lock) {
            // The wait runs only if binding started and no service has arrived yet; holding the
            // lock during the bind keeps the callback's notify from running before wait releases
            // it.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE) && openId == null) {
                try {
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // If openId is still null after a timeout, an interruption or a failed bind, the result is
        // a RemoteException.
        if (openId == null) {
            throw new RemoteException("OpenID service not available");
        }
    }

    private String getSignatureHash(Context context, String packageName) {
        Signature[] signatures = null;
        String signatureHash = null;
        try {
            signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signature is hashed; a missing package or an empty signature list leaves
        // the hash null.
        if (signatures != null && signatures.length > 0) {
            Signature signature = signatures[0];
            byte[] sigBytes = signature.toByteArray();
            // 生成Sha1签名
            try {
                MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
                if (msgDigest != null) {
                    byte[] digest = msgDigest.digest(sigBytes);
                    StringBuilder hexString = new StringBuilder();
                    for (byte aDigest : digest) {
                        // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps two with
                        // any leading zero, e.g. 0x0A gives "10a" and then "0a".
                        hexString.append(Integer.toHexString(0x00FF & aDigest | 0x100).substring(1, 3));
                    }
                    signatureHash = hexString.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return signatureHash;
    }
}
