/*
 * Starts the application process. It stores itself in DeviceInfo, initializes MMKV, bumps a launch
 * counter in Prefs, and publishes the saved account, or Account.EMPTY, to the shared user
 * LiveData. It then starts payment setup as a coroutine on the IO dispatcher without waiting for
 * it.
 */
package com.lorlabex.yingpai.app;

import androidx.lifecycle.MutableLiveData;

import base.BaseApplication;

import com.tencent.mmkv.MMKV;

import app.selvadex.DeviceInfo;

import app.account.Account;

import app.util.Accounts;

import app.util.Prefs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import payment.PaymentInitCoroutineKt;

public final class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        DeviceInfo.app = this;
        MMKV.initialize(this);
        Prefs prefs = Prefs.INSTANCE;
        String key = "counts." + "launch";
        // Reads the stored count, using 0 when none exists, and writes it back plus one; the first
        // launch stores 1, the second 2.
        prefs.getPrefs().putInt(key, prefs.getPrefs().getInt(key, 0) + 1);
        MutableLiveData<Account> userLiveData = Accounts.INSTANCE.getUserLiveData();
        Account userAccount = (Account) Prefs.INSTANCE.get("local_account_key", Account.class);
        // A missing saved account becomes Account.EMPTY, so this step never publishes null.
        if (userAccount == null) {
            userAccount = Account.EMPTY;
        }
        // setValue rather than postValue is fine here because onCreate runs on the main thread.
        userLiveData.setValue(userAccount);
        // Registers the payment channels (payment.PaymentChannelRegistry) off the main thread; the
        // VIP screen offers only the channels found here.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> PaymentInitCoroutineKt.PaymentInitCoroutine(this, continuation));
    }
}
