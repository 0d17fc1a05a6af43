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
        forgetDatabase();

        MainActivity activity = main().get();
        activity.findViewById(R.id.basic_nav_second_container).performClick();
        idle(100);
        RecyclerView list = activity.findViewById(R.id.kabachok);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sky Islands", text(row(list, 0), R.id.wm_item_title));
    }
}
