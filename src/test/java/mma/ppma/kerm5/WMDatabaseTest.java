/*
 * Stars the third add-on, Sky Islands, on its detail screen, then drops the open database as a
 * restart would. It checks that the favourites list, read from a newly opened database, still
 * shows that add-on.
 */
package mma.ppma.kerm5;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WMDatabaseTest extends AppTest {
    @Test
    public void favouritesOutliveTheScreenAndARestart() throws Exception {
        Robolectric.buildActivity(hourglass.class, detailIntent(2)).setup().get()
                .findViewById(R.id.wm_end_star).performClick();
        // This closes and forgets the instance, so favouritesList opens it again.
        forgetDatabase();

        RecyclerView list = favouritesList();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sky Islands", text(row(list, 0), R.id.wm_item_title));
    }
}
