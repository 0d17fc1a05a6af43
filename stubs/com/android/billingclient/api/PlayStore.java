// Stand-in for the Play billing library (com.android.billingclient, its 4.x API): the billing
// service lives in the Play Store app, which is not here. Written from this app's calls alone.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The store's side of the stand-in: its products and the purchases it holds. It starts empty and
 * unpaid; nothing in the app changes it, only a test's own call.
 */
public final class PlayStore {
    static final Map<String, String> products = new LinkedHashMap<>();
    static final List<Purchase> purchases = new ArrayList<>();
    static boolean approved;

    private PlayStore() {
    }

    /** Offers a product: querySkuDetailsAsync answers it with this price. */
    public static void addProduct(String sku, String price) {
        products.put(sku, price);
    }

    /** From now on, launchBillingFlow buys the product instead of being cancelled by the user. */
    public static void approvePurchases() {
        approved = true;
    }

    /** The store holds a purchased, acknowledged purchase of this sku, as if bought before. */
    public static void holdPurchase(String sku) {
        record(sku, true);
    }

    /** Back to an empty, unpaid store. */
    public static void clear() {
        products.clear();
        purchases.clear();
        approved = false;
    }

    static Purchase record(String sku, boolean acknowledged) {
        List<String> skus = new ArrayList<>();
        skus.add(sku);
        Purchase purchase = new Purchase(skus, Purchase.PurchaseState.PURCHASED,
                UUID.randomUUID().toString(), acknowledged);
        purchases.add(purchase);
        return purchase;
    }
}
