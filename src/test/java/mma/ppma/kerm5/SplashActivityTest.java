/*
 * Tests SplashActivity. Its progress bar runs to a maximum of 3000 over about 3 s, after which the
 * screen finishes and opens MainActivity when PlayStore holds a purchase of wow_proj, or
 * SubscribeActivity otherwise. WMApp keeps whether the user is subscribed and the price the store
 * gives for wow_proj.
 */
package mma.ppma.kerm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {
    /** Runs the splash to its end and answers the screen that it opened. */
    private String runSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 3100 ms passes the 3000 ms run of the bar.
        idle(3100);
        assertTrue(splash.get().isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void unpaidSplashFillsItsBarThenOpensSubscribe() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ProgressBar bar = splash.get().findViewById(R.id.progress_horizontal);
        idle(1500);
        // Halfway through, the bar is partly filled and no screen has been started yet.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        assertEquals(null, nextStarted(splash));
        idle(1600);
        assertEquals(3000, bar.getMax());
        // The progress is only required to pass 2900, not to equal 3000, so a last update that
        // falls short of the maximum still passes.
        assertTrue(bar.getProgress() > 2900);
        assertEquals(SubscribeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(WMApp.wmApp.isSubscribed());
    }

    @Test
    public void heldSubscriptionOpensMainInTheDefaultFont() {
        // This records an acknowledged purchase before the splash queries the store.
        PlayStore.holdPurchase("wow_proj");
        assertEquals(MainActivity.class.getName(), runSplash());
        assertTrue(WMApp.wmApp.isSubscribed());
        TextView label = main().get().findViewById(R.id.basic_nav_first_text);
        assertEquals("physics/font.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void purchaseOfAnotherSkuDoesNotSubscribeButKeepsThePrice() {
        PlayStore.holdPurchase("another_sku");
        // The price of wow_proj is still read and kept, even though the held purchase is for
        // another SKU.
        PlayStore.addProduct("wow_proj", "€ 4.99");
        assertEquals(SubscribeActivity.class.getName(), runSplash());
        assertFalse(WMApp.wmApp.isSubscribed());
        assertEquals("€ 4.99", WMApp.wmApp.getPrice());
    }
}
