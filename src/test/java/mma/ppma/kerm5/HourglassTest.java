/*
 * Tests the add-on detail screen, hourglass, opened with the intent that a tap on row 0 of the
 * all-add-ons list (Castle Pack) starts. It checks the title, text and image, the star's drawable
 * and the stored favourites, and the finish button. The download button first copies the asset
 * toastmaster/castle_pack.mcaddon into Downloads/WMM, and then, after 2 s, asks the game to import
 * the copy, or opens the store page when nothing handles that. The storage permission is either
 * granted on the application's shadow before the screen starts, or left missing, so that the
 * screen asks for it.
 */
package mma.ppma.kerm5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HourglassTest extends AppTest {
    /**
     * The only permission these tests grant or answer; its first entry is compared with what the
     * screen asks for.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The detail screen of Castle Pack, opened from the list, with the storage permission as given. */
    private ActivityController<hourglass> detail(boolean granted) {
        if (granted) {
            // This must happen before setup, because the screen asks for the permission while it
            // is created when it is not held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        return Robolectric.buildActivity(hourglass.class, detailIntent(0)).setup();
    }

    private static File copied() {
        // The place where the tests expect the copy: the public Downloads directory, then
        // WMM/castle_pack.mcaddon.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "WMM/castle_pack.mcaddon");
    }

    private static void assertCopied() throws Exception {
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("toastmaster/castle_pack.mcaddon")) {
            // The copy must match the bundled asset byte for byte; the asset stream is closed by
            // try-with-resources.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied().toPath()));
        }
    }

    @Test
    public void showsTheItemTogglesItsStarAndCloses() {
        ActivityController<hourglass> screen = detail(true);
        View root = screen.get().getWindow().getDecorView();
        assertEquals("Castle Pack", text(root, R.id.wm_end_title));
        assertEquals("A stone castle with towers, a gate and a moat.", text(root, R.id.wm_end_text));
        assertNotNull(image(root, R.id.wm_end_img));

        // Step 0 checks the state with no tap: star ic_f_d and nothing stored. Step 1 taps once,
        // giving ic_f_a and ["Castle Pack"]. Step 2 taps again, back to ic_f_d and an empty list.
        int[] stars = {R.drawable.ic_f_d, R.drawable.ic_f_a, R.drawable.ic_f_d};
        List<?>[] stored = {List.of(), List.of("Castle Pack"), List.of()};
        for (int tap = 0; tap < stars.length; tap++) {
            if (tap > 0) {
                root.findViewById(R.id.wm_end_star).performClick();
            }
            assertEquals(stars[tap], drawableId(image(root, R.id.wm_end_star)));
            // No idle comes between the click and this check, so the favourite must be stored or
            // removed before performClick returns.
            assertEquals(stored[tap], favourites());
        }

        root.findViewById(R.id.wm_end_finish).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void downloadCopiesTheFileThenInstallOpensItInTheGame() throws Exception {
        ActivityController<hourglass> screen = detail(true);
        View root = screen.get().getWindow().getDecorView();
        View button = root.findViewById(R.id.wm_end_dwn_container);
        button.performClick();
        // The label change and the disabled button are checked right after the click. The copy is
        // checked before any idle, so copying must finish within the click.
        assertEquals("Downloading", text(root, R.id.wm_en_dwn_text));
        assertFalse(button.isEnabled());
        assertCopied();
        // 2100 ms passes the 2 s after which the label turns to R.string.isnt.
        idle(2100);
        assertEquals(screen.get().getString(R.string.isnt), text(root, R.id.wm_en_dwn_text));

        button.performClick();
        Intent open = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("minecraft://?=import=" + copied().getPath(), open.getDataString());
    }

    @Test
    public void installWithNoGameOpensTheStorePage() {
        ActivityController<hourglass> screen = detail(true);
        View button = screen.get().findViewById(R.id.wm_end_dwn_container);
        button.performClick();
        idle(2100);

        // From here on, startActivity throws ActivityNotFoundException for an intent that no
        // activity resolves, so the game's import intent fails and the screen must fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the store URL gets a resolver; the package and class names in it are arbitrary.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, browser);
        button.performClick();
        // Only the data is compared, not the action or flags.
        assertEquals(store.getData(), nextStarted(screen).getData());
    }

    @Test
    public void permissionAnswerDeniedWarnsAndGrantedAfterATapCopies() throws Exception {
        ActivityController<hourglass> screen = detail(false);
        // The permission was not granted, so creating the screen asked for it.
        assertEquals(STORAGE[0], shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions[0]);
        screen.get().onRequestPermissionsResult(11001, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        // A denied answer shows the toast "Error".
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        screen.get().onRequestPermissionsResult(11001, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant with no tap before it copies nothing.
        assertFalse(copied().exists());

        // A grant within the tap's 2 s copies at once; so does one after them.
        screen.get().findViewById(R.id.wm_end_dwn_container).performClick();
        // The tap alone, without the permission, copies nothing.
        assertFalse(copied().exists());
        screen.get().onRequestPermissionsResult(11001, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertCopied();
        // The copy is removed so that the next check proves a new copy was made.
        assertTrue(copied().delete());
        idle(2100);
        // Unlike the earlier answers, this grant is also held by the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.get().onRequestPermissionsResult(11001, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertCopied();
    }
}
