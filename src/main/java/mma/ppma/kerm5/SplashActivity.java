/*
 * Shows a splash screen whose progress bar fills over about three seconds while it connects to
 * Play Billing and checks whether the subscription named in WMApp is owned. A matching purchased
 * subscription sets the shared subscribed flag in WMApp. Otherwise the subscription's store price
 * is fetched and saved there. When the timer finishes it reads that flag once, ends the billing
 * connection and opens either MainActivity or SubscribeActivity, so a billing answer arriving
 * after the timer does not change which screen opens.
 */
package mma.ppma.kerm5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import mma.ppma.kerm5.databinding.ActivityFullscreenBinding;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements PurchasesResponseListener, SkuDetailsResponseListener, PurchasesUpdatedListener {
    private WMApp app;
    private BillingClient billingClient;
    private ActivityFullscreenBinding viewBindings;
    private int ticks = 0;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (WMApp) getApplication();
        // Builds a new client with this activity as its purchases listener; the connection is
        // ended when the timer finishes, when a subscription is found, or on destruction.
        billingClient = app.getBillingClient(this);
        viewBindings = ActivityFullscreenBinding.inflate(getLayoutInflater());
        setContentView(viewBindings.getRoot());
        viewBindings.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        layoutFullscreen();
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        timer = new CountDownTimer(3001, 10) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                ticks++;
                // Progress grows by 10 per tick, e.g. 50 ticks (about 500 ms) give 500; the bar's
                // maximum comes from the layout.
                viewBindings.progressHorizontal.setProgress(ticks*10);
                System.out.println(ticks*10);
            }

            @Override
            public void onFinish() {
                // Decides on the subscribed flag as it stands at this moment; the billing query
                // may still be running.
                if(app.isSubscribed()){
                    billingClient.endConnection();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }else{
                    billingClient.endConnection();
                    startActivity(new Intent(SplashActivity.this, SubscribeActivity.class));
                    finish();
                }
            }
        }.start();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // Only a successful setup leads to the purchase query; on failure or
                    // disconnect the flag stays as it was and the timer still moves on.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, SplashActivity.this::onQueryPurchasesResponse);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // A splash left early opens no screen and leaves no billing connection behind.
        timer.cancel();
        billingClient.endConnection();
        super.onDestroy();
    }

    private void layoutFullscreen(){
        viewBindings.getRoot().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            // An empty purchase list leaves the flag unchanged and skips the price query as well.
            if(list != null && !list.isEmpty()){
                for(Purchase purchase : list){
                    // Any purchase listing the app's SKU in the PURCHASED state counts; pending
                    // purchases do not.
                    if(purchase.getSkus().contains(app.getSkuId())
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                        app.setSubscribed(true);
                    }
                }

                if(app.isSubscribed()){
                    billingClient.endConnection();
                }else {
                    // Not subscribed: fetch details for the one SKU so its localized price can be
                    // stored in WMApp.
                    SkuDetailsParams.Builder skuBuilder = SkuDetailsParams.newBuilder();
                    skuBuilder.setSkusList(Collections.singletonList(app.getSkuId()))
                            .setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(skuBuilder.build(), this::onSkuDetailsResponse);
                }
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            if(list == null || list.size() == 0){
                return;
            }
            for(SkuDetails skuDetails : list){
                // Only the entry for the app's SKU sets the price; other entries are ignored.
                if(skuDetails.getSku().equals(app.getSkuId())){
                    app.setPrice(skuDetails.getPrice());
                }
            }
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
