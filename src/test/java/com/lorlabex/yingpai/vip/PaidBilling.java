/*
 * Robolectric shadows that make BillingClient act as if the store had charged the user. Launching
 * a purchase records it as PURCHASED in the static owned map, keyed by sku type, and reports it to
 * the client's own listener on the main looper. Owned answers purchase queries from that same map
 * and removes a purchase once it is consumed, so each purchase stays visible until then.
 */
package com.lorlabex.yingpai.vip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test-only shadow of the billing stand-in's client, as a store is after the user has paid: a
 * purchase answers PURCHASED and stays owned, so queryPurchasesAsync finds it until it is consumed.
 * Use: {@code @Config(shadows = {PaidBilling.class, PaidBilling.Owned.class})}.
 */
@Implements(BillingClient.class)
public class PaidBilling {
    /** Owned purchases by sku type; a test clears it before it starts. */
    static final Map<String, List<Purchase>> owned = new HashMap<>();

    @RealObject
    private BillingClient client;

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Each purchase gets a fresh random token, so consuming one removes no other.
        Purchase purchase = new Purchase(new ArrayList<>(List.of(params.getSkuDetails().getSku())), "paid-" + UUID.randomUUID(),
                Purchase.PurchaseState.PURCHASED, false, new AccountIdentifiers(params.getObfuscatedAccountId(), params.getObfuscatedProfileId()));
        owned.computeIfAbsent(params.getSkuDetails().getType(), type -> new ArrayList<>()).add(purchase);
        // The real object keeps its PurchasesUpdatedListener in a private field named listener,
        // which the shadow can reach only by reflection.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "listener");
        // The answer is posted rather than called, so the listener hears it after
        // launchBillingFlow has returned OK, once the main looper runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), List.of(purchase)));
        return new BillingResult(BillingClient.BillingResponseCode.OK, "");
    }

    /** billing-ktx's purchase queries on the owned purchases. */
    @Implements(className = "com.android.billingclient.api.BillingStandInKt")
    public static class Owned {
        /**
         * Kotlin compiles each suspend extension to a static method that takes the receiver first
         * and a Continuation last. Returning a plain result makes the call finish without
         * suspending.
         */
        @Implementation
        protected static Object queryPurchasesAsync(BillingClient client, String skuType, Continuation<?> continuation) {
            // A copy is returned, so a later consume leaves a list already handed out unchanged. A
            // type with no purchases gives an empty list.
            return new PurchasesResult(new BillingResult(BillingClient.BillingResponseCode.OK, ""), new ArrayList<>(owned.getOrDefault(skuType, List.of())));
        }

        @Implementation
        protected static Object consumePurchase(BillingClient client, ConsumeParams params, Continuation<?> continuation) {
            // anyMatch stops at the first type whose list dropped the token. A token found in no
            // list gives ITEM_NOT_OWNED and a null token.
            boolean consumed = owned.values().stream().anyMatch(list -> list.removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken())));
            return new ConsumeResult(new BillingResult(consumed ? BillingClient.BillingResponseCode.OK : BillingClient.BillingResponseCode.ITEM_NOT_OWNED, ""),
                    consumed ? params.getPurchaseToken() : null);
        }
    }
}
