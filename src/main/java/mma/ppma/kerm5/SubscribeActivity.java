/*
 * Shows the subscription offer screen: a looping background video, text in fonts loaded from
 * assets, and links that open the privacy policy and terms in a browser. On each resume it
 * connects to Play Billing and fetches details for the single subscription SKU from WMApp. The
 * matching details are kept in skuList, and their price is written into the title and body texts.
 * The purchase button starts the billing flow from those details, and purchase updates return to
 * this activity, which acknowledges a new purchase of that SKU and then opens MainActivity.
 */
package mma.ppma.kerm5;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscribeActivity extends AppCompatActivity implements PurchasesUpdatedListener, SkuDetailsResponseListener{
    private WMApp app;
    BillingClient billingClient;
    VideoView videoView;
    TextView titleText, bodyText;
    /**
     * Holds the fetched details for the app's SKU; it stays empty until a details response
     * arrives, and the purchase button depends on it.
     */
    private List<SkuDetails> skuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_mb_158_l_activity);

        app = (WMApp) getApplication();
        // This activity is the purchases listener, so results of launchBillingFlow come back to
        // onPurchasesUpdated.
        billingClient = app.getBillingClient(this);

        videoView = findViewById(R.id.bv_158_ds);
        // Fonts are read from the assets folder each time the activity is created.
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "physics/poppins_regular.ttf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "physics/poppins_bold.ttf");

        TextView buttonText = findViewById(R.id.b158_ut_tn);
        buttonText.setTypeface(boldFont);
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPurchase();
            }
        });

        titleText = findViewById(R.id.btx_ti_158_tle);
        titleText.setTypeface(regularFont);

        bodyText = findViewById(R.id.b_158_tx);
        bodyText.setTypeface(regularFont);

        TextView privacyPolicyText = findViewById(R.id.pr_158_ivp);
        privacyPolicyText.setTypeface(boldFont);
        privacyPolicyText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link targets come from string resources and are handed to whatever app handles
                // ACTION_VIEW for them.
                Uri privacyUri = Uri.parse(getString(R.string.p_158_iva_cyl_in));
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
                startActivity(privacyIntent);
            }
        });

        TextView termsOfUseText = findViewById(R.id.te_158_rm_u);
        termsOfUseText.setTypeface(boldFont);
        termsOfUseText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsOfUseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getString(R.string.t_158_erm_sl_nk);
                Uri terms = Uri.parse(url);
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, terms);
                startActivity(termsIntent);
            }
        });

    }

    @Override
    public void onResume(){
        super.onResume();

        // An android.resource URI built from the package name and the raw resource id lets
        // VideoView play the bundled file.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.bv_wm_ds_158;
            Uri uri = Uri.parse(videoPath);
            videoView.setVideoURI(uri);
            // Looping is set once the player is prepared, because the MediaPlayer is handed over
            // only at that point.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(true);
                }
            });

            videoView.start();
        // Connects on every resume, so details and texts are refreshed each time the screen
        // returns to the front.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    SkuDetailsParams.Builder skuBuilder = SkuDetailsParams.newBuilder();
                    skuBuilder.setSkusList(Collections.singletonList(app.getSkuId()))
                            .setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(skuBuilder.build(), SubscribeActivity.this::onSkuDetailsResponse);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    public void launchPurchase(){
        // Before details arrive, or if the store returned none for the SKU, a tap only shows a
        // warning toast.
        if(skuList.isEmpty()){
            Toast.makeText(this, getString(R.string.wa_r158n_msg), Toast.LENGTH_LONG).show();
        } else {
            // skuList holds only entries for the app's SKU, so the first one is the subscription
            // offered.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuList.get(0))
                    .build();
            billingClient.launchBillingFlow(this, billingFlowParams);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Canceled or failed results and empty lists are ignored, and the user stays on this
        // screen.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            if(list != null && !list.isEmpty()){
                for(Purchase purchase : list){
                    handlePurchase(purchase);
                }
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // A purchase may list several SKUs; only the app's own is acted on, and only once it is
        // PURCHASED rather than pending.
        for(String sku : purchase.getSkus()){
            if(sku.equals(app.getSkuId())){
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                    // Only unacknowledged purchases go further; navigation to MainActivity happens
                    // inside the acknowledge callback, after a successful answer.
                    if(!purchase.isAcknowledged()){
                        AcknowledgePurchaseParams ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(ackPurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                                    billingClient.endConnection();
                                    openMain();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            if(list != null && !list.isEmpty()){
                // Cleared before refilling so repeated resumes do not pile up duplicate details.
                skuList.clear();
                for(SkuDetails skuDetails : list){
                    if(skuDetails.getSku().equals(app.getSkuId())){
                        skuList.add(skuDetails);
                        // The texts hold a placeholder price that is replaced with the store price
                        titleText.setText(getString(R.string.f_158_tx).replace("$ 29.99", skuDetails.getPrice()));
                        bodyText.setText(getString(R.string.pt_158xt_tw).replace("$ 29.99", skuDetails.getPrice()));
                    }
                }
            }
        }
    }

    /**
     * finish removes this screen so Back from MainActivity does not return to the offer.
     */
    private void openMain(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
