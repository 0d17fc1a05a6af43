package mma.ppma.kerm5;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.PlayStore;

import java.lang.reflect.Field;
import java.time.Duration;

import mma.ppma.kerm5.database.WMDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** What every test of the app shares: an empty, unpaid store and a fresh database. */
public abstract class AppTest {
    @Before
    public void emptyStore() {
        PlayStore.clear();
    }

    /** WMDatabase keeps its instance in a static field that outlives one test's Application. */
    @After
    public void forgetDatabase() throws Exception {
        Field database = WMDatabase.class.getDeclaredField("database");
        database.setAccessible(true);
        WMDatabase open = (WMDatabase) database.get(null);
        if (open != null) {
            open.close();
        }
        database.set(null, null);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted(ActivityController<?> controller) {
        return shadowOf(controller.get()).getNextStartedActivity();
    }
}
