/*
 * Sets up app-wide state when the process starts: a default font applied through ViewPump, a
 * static handle to itself for helpers that need assets or a context, and a call to WMDatabase with
 * this application. It also keeps the subscription flag and price in memory for the screens and
 * builds their billing clients.
 */
package mma.ppma.kerm5;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import mma.ppma.kerm5.database.WMDatabase;

public class WMApp extends Application {
    /**
     * Set in onCreate, which runs before any activity, so later static callers can read it.
     */
    public static WMApp wmApp;
    private String price = "";
    private boolean subscribed = false;
    /**
     * The subscription product ID that the splash and offer screens query and match against.
     */
    private String skuId = "wow_proj";

    public String getPrice() {
        return price;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getSkuId() {
        return skuId;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder().setDefaultFontPath("physics/font.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build()
        );

        wmApp = this;

        WMDatabase.getInstance(this);
    }

    /**
     * Returns a new client on each call, each one tied to the given listener.
     */
    public BillingClient getBillingClient(PurchasesUpdatedListener purchasesUpdatedListener){
        return BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
