/*
 * Base for the app's Robolectric tests. Before each test it empties PlayStore, so products, held
 * purchases and approval do not leak between tests through its static fields. After each test it
 * closes WMDatabase's static instance and sets it back to null, so the next getInstance opens a
 * database for the new Application. The static helpers build on main(), which starts MainActivity
 * and lets its posted work run, to reach the two lists, a row's widgets and the intent a row click
 * starts. favourite and favourites read and write the database's DAO directly, without any screen.
 */
package mma.ppma.kerm5;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mma.ppma.kerm5.database.WMDatabase;
import mma.ppma.kerm5.database.WMEntity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What every test of the app shares: an empty, unpaid store, a fresh database, and ways to look. */
public abstract class AppTest {
    @Before
    public void emptyStore() {
        PlayStore.clear();
    }

    /** WMDatabase keeps its instance in a static field that outlives one test's Application. */
    @After
    public void forgetDatabase() throws Exception {
        // The field is found by its name, so renaming it in WMDatabase makes this throw
        // NoSuchFieldException after every test.
        Field database = WMDatabase.class.getDeclaredField("database");
        database.setAccessible(true);
        WMDatabase open = (WMDatabase) database.get(null);
        // No test may have opened the database, in which case the field is still null and there is
        // nothing to close.
        if (open != null) {
            open.close();
        }
        // Closing alone is not enough: getInstance would hand the closed instance back unless the
        // field is cleared too. WMDatabaseTest also calls this in the middle of a test to stand
        // for a restart.
        database.set(null, null);
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs what falls due by then; for example,
        // idle(2100) gets past a 2 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted(ActivityController<?> controller) {
        // getNextStartedActivity removes the intent it returns and gives null when none is left,
        // so each call sees the next started activity.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The 100 ms lets work posted during setup run before tests look up rows or fragments.
        idle(100);
        return main;
    }

    /** The favourites list, as MainActivity shows it after a tap on its second nav button. */
    static RecyclerView favouritesList() {
        MainActivity activity = main().get();
        activity.findViewById(R.id.basic_nav_second_container).performClick();
        idle(100);
        // The same id, kabachok, is looked up after the swap, so the test expects the favourites
        // fragment to use that id for its list too.
        return activity.findViewById(R.id.kabachok);
    }

    /** The intent that a click on this row of the all-add-ons list starts. */
    static Intent detailIntent(int position) {
        ActivityController<MainActivity> main = main();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row()
        // throws for an off-screen position.
        row(main.get().findViewById(R.id.kabachok), position).performClick();
        return nextStarted(main);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Drawable image(View parent, int id) {
        return ((ImageView) parent.findViewById(id)).getDrawable();
    }

    static int drawableId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static void favourite(String title) {
        WMEntity entity = new WMEntity();
        entity.wmTitle = title;
        WMDatabase.getInstance(WMApp.wmApp).wmDAO().putEntity(entity);
    }

    static List<String> favourites() {
        List<String> titles = new ArrayList<>();
        // Titles come back in the DAO's order, which the favourites test compares with the list's
        // order.
        for (WMEntity entity : WMDatabase.getInstance(WMApp.wmApp).wmDAO().getDatas()) {
            titles.add(entity.wmTitle);
        }
        return titles;
    }
}
