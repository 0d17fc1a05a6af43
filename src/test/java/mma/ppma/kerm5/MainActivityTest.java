/*
 * Tests MainActivity's bottom navigation, its back handling and both of its lists. Each nav
 * container's click shows WMFirstFragment or WMSecondFragment in wm_container, and the tests check
 * which one is shown and the active or inactive background of both containers. The all-add-ons
 * list has three entries, and tapping a row's star stores or removes that row's title. The
 * favourites list shows stored titles in stored order, and tapping a row's star removes that row.
 */
package mma.ppma.kerm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mma.ppma.kerm5.fragments.WMFirstFragment;
import mma.ppma.kerm5.fragments.WMSecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    private static void assertNav(MainActivity activity, Class<? extends Fragment> shown, int firstBg, int secondBg) {
        // The idle lets the fragment swap after a click finish before the container is read.
        idle(100);
        assertTrue(shown.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.wm_container)));
        // Backgrounds are compared by the resource id they were loaded from, using drawableId.
        assertEquals(firstBg, drawableId(activity.findViewById(R.id.basic_nav_first_container_bg).getBackground()));
        assertEquals(secondBg, drawableId(activity.findViewById(R.id.basic_nav_second_container_bg).getBackground()));
    }

    @Test
    public void navButtonsSwapListsAndBackgrounds() {
        MainActivity activity = main().get();
        // At start the first list is shown and the first container has the active background.
        assertNav(activity, WMFirstFragment.class, R.drawable.ic_wm_nav_active_gb, R.drawable.ic_wm_nav_de_active_gb);
        activity.findViewById(R.id.basic_nav_second_container).performClick();
        assertNav(activity, WMSecondFragment.class, R.drawable.ic_wm_nav_de_active_gb, R.drawable.ic_wm_nav_active_gb);
        activity.findViewById(R.id.basic_nav_first_container).performClick();
        assertNav(activity, WMFirstFragment.class, R.drawable.ic_wm_nav_active_gb, R.drawable.ic_wm_nav_de_active_gb);
    }

    @Test
    public void backOnceWarnsAndBackTwiceWithinTwoSecondsFinishes() {
        MainActivity activity = main().get();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the 2 s window opened by the first press, so the next press only warns
        // again.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes 1000 ms after the second one, inside the window that the second press
        // opened, so the activity finishes.
        idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allAddOnsListShowsEveryEntryAndItsStarToggles() {
        RecyclerView list = main().get().findViewById(R.id.kabachok);
        // All three entries are bound; rows 0 to 2 are read without scrolling.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Castle Pack", text(row(list, 0), R.id.wm_item_title));
        assertEquals("Three tameable dragons that fly and breathe fire.", text(row(list, 1), R.id.wm_item_text));
        assertNotNull(image(row(list, 2), R.id.wm_item_icon));

        int[] stars = {R.drawable.ic_f_d, R.drawable.ic_f_a, R.drawable.ic_f_d};
        // Row 1's title is Dragon Mobs, which is what a tap on its star stores.
        List<?>[] stored = {List.of(), List.of("Dragon Mobs"), List.of()};
        for (int tap = 0; tap < stars.length; tap++) {
            if (tap > 0) {
                row(list, 1).findViewById(R.id.wm_item_star).performClick();
                // Unlike the detail screen, the row is looked up again after an idle, since the
                // star's change shows once posted work has run.
                idle(100);
            }
            assertEquals(stars[tap], drawableId(image(row(list, 1), R.id.wm_item_star)));
            assertEquals(stored[tap], favourites());
        }
    }

    @Test
    public void favouritesListKeepsStoredOrderAndItsStarRemovesTheRow() {
        favourite("Sky Islands");
        // They are stored with Sky Islands first. The list shows that order, not the alphabetical
        // one, which would put Castle Pack first.
        favourite("Castle Pack");
        RecyclerView list = favouritesList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sky Islands", text(row(list, 0), R.id.wm_item_title));
        assertEquals("Castle Pack", text(row(list, 1), R.id.wm_item_title));
        // Every row in this list starts with the filled star ic_f_a.
        assertEquals(R.drawable.ic_f_a, drawableId(image(row(list, 1), R.id.wm_item_star)));

        row(list, 0).findViewById(R.id.wm_item_star).performClick();
        idle(100);
        // Tapping row 0's star removes Sky Islands from both the list and the database, and Castle
        // Pack moves up to position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Castle Pack", text(row(list, 0), R.id.wm_item_title));
        assertEquals(List.of("Castle Pack"), favourites());
    }
}
