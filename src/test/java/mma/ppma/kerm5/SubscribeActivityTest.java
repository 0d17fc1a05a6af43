/*
 * Tests SubscribeActivity against PlayStore. With no product offered, the screen shows the
 * placeholder price; with one, it shows the store's price. The buy button warns when there is no
 * product, stays on this screen when the purchase is cancelled, and opens MainActivity when it is
 * approved, leaving an acknowledged purchase held. The two links open their URLs.
 */
package mma.ppma.kerm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest extends AppTest {
    private ActivityController<SubscribeActivity> subscribe() {
        return Robolectric.buildActivity(SubscribeActivity.class).setup();
    }

    @Test
    public void showsTheStorePriceInPlaceOfThePlaceholder() {
        ActivityController<SubscribeActivity> unpriced = subscribe();
        TextView button = unpriced.get().findViewById(R.id.b158_ut_tn);
        TextView title = unpriced.get().findViewById(R.id.btx_ti_158_tle);
        // With no product offered, the title keeps the placeholder "$ 29.99".
        assertTrue(title.getText().toString().contains("$ 29.99"));
        assertEquals("physics/poppins_bold.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("physics/poppins_regular.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        VideoView video = unpriced.get().findViewById(R.id.bv_158_ds);
        // The video's URI ends with "/" and then the raw resource's id, and playback has started
        // by the end of setup.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.bv_wm_ds_158));
        assertTrue(video.isPlaying());

        PlayStore.addProduct("wow_proj", "€ 4.99");
        // A new screen is built after the product is added, because the price is read while the
        // screen is created.
        View priced = subscribe().get().getWindow().getDecorView();
        for (int id : new int[] {R.id.btx_ti_158_tle, R.id.b_158_tx}) {
            assertTrue(text(priced, id).contains("€ 4.99"));
            assertFalse(text(priced, id).contains("$ 29.99"));
        }
    }

    @Test
    public void buyingWithNoProductWarns() {
        ActivityController<SubscribeActivity> screen = subscribe();
        screen.get().findViewById(R.id.b158_ut_tn).performClick();
        // With no product, the store returns no SkuDetails and the screen shows
        // R.string.wa_r158n_msg instead of starting a purchase.
        assertEquals(screen.get().getString(R.string.wa_r158n_msg), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void cancelledPurchaseStaysOnSubscribe() {
        PlayStore.addProduct("wow_proj", "€ 4.99");
        ActivityController<SubscribeActivity> screen = subscribe();
        screen.get().findViewById(R.id.b158_ut_tn).performClick();
        // Purchases are not approved, so the flow reports USER_CANCELED with a null list, and the
        // screen neither moves on nor finishes.
        assertNull(nextStarted(screen));
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void approvedPurchaseIsAcknowledgedAndOpensMain() {
        PlayStore.addProduct("wow_proj", "€ 4.99");
        // With this, launchBillingFlow records a new purchase with acknowledged false and reports
        // OK.
        PlayStore.approvePurchases();
        ActivityController<SubscribeActivity> screen = subscribe();
        screen.get().findViewById(R.id.b158_ut_tn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.get().isFinishing());

        List<Purchase> held = new ArrayList<>();
        BillingClient.newBuilder(screen.get()).setListener((result, list) -> { }).build()
                .queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, list) -> held.addAll(list));
        assertEquals(1, held.size());
        assertTrue(held.get(0).getSkus().contains("wow_proj"));
        // The purchase was recorded unacknowledged, so this passes only if the screen acknowledged
        // it with the purchase's token.
        assertTrue(held.get(0).isAcknowledged());
    }

    @Test
    public void linksOpenPrivacyPolicyAndTerms() {
        ActivityController<SubscribeActivity> screen = subscribe();
        // Each pair is a view id and the string resource that holds its URL; the intent's data
        // must equal that string exactly.
        int[][] links = {{R.id.pr_158_ivp, R.string.p_158_iva_cyl_in}, {R.id.te_158_rm_u, R.string.t_158_erm_sl_nk}};
        for (int[] link : links) {
            screen.get().findViewById(link[0]).performClick();
            Intent opened = nextStarted(screen);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(screen.get().getString(link[1]), opened.getDataString());
        }
    }
}
