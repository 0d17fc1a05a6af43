package mma.ppma.kerm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {
    private ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void unpaidSplashFillsItsBarThenOpensSubscribe() {
        WMApp app = (WMApp) RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = splash();
        ProgressBar bar = splash.get().findViewById(R.id.progress_horizontal);
        idle(1500);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        idle(1600);
        assertEquals(3000, bar.getMax());
        assertTrue(bar.getProgress() > 2900);
        Intent next = nextStarted(splash);
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse(app.isSubscribed());
    }
}
