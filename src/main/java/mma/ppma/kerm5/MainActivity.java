/*
 * Hosts two fragments in one container and switches between them from a two-button bar, marking
 * the chosen button with an active background. The first fragment is shown at start with no
 * back-stack entry, while each tab switch adds one. Back therefore unwinds tab switches first, and
 * exits only when a single fragment remains and Back is pressed again within two seconds. The
 * window is drawn edge to edge with a transparent status bar, and the base context is wrapped so
 * the font setup registered in WMApp applies to views inflated here.
 */
package mma.ppma.kerm5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import mma.ppma.kerm5.databinding.ActivityBasicBinding;
import mma.ppma.kerm5.fragments.WMFirstFragment;
import mma.ppma.kerm5.fragments.WMSecondFragment;

public class MainActivity extends AppCompatActivity {

    private ActivityBasicBinding viewBindings;
    private WMFirstFragment wmF1;
    private WMSecondFragment wmF2;
    /**
     * Index of the tab last chosen: 0 for the first fragment, 1 for the second.
     */
    private int selectedTab = 0;
    /**
     * True for two seconds after a Back press on the last fragment; a second press in that window
     * closes the activity.
     */
    private boolean wmExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBindings = ActivityBasicBinding.inflate(getLayoutInflater());
        setContentView(viewBindings.getRoot());

        wmF1 = new WMFirstFragment();
        wmF2 = new WMSecondFragment();

        viewBindings.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        viewBindings.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        viewBindings.basicNavFirstContainer.setOnClickListener(l -> {
            // A press on the tab already selected does nothing, unless the manager holds more than
            // one fragment.
            if (getSupportFragmentManager().getFragments().size() > 1 || selectedTab != 0) {
                getSupportFragmentManager().beginTransaction().replace(R.id.wm_container, wmF1).addToBackStack(null).commit();
                selectedTab = 0;
                viewBindings.basicNavFirstContainerBg.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_wm_nav_active_gb));
                viewBindings.basicNavSecondContainerBg.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_wm_nav_de_active_gb));
            }
        });

        viewBindings.basicNavSecondContainer.setOnClickListener(l -> {
            if (getSupportFragmentManager().getFragments().size() > 1 || selectedTab != 1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.wm_container, wmF2).addToBackStack(null).commit();
                selectedTab = 1;
                viewBindings.basicNavFirstContainerBg.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_wm_nav_de_active_gb));
                viewBindings.basicNavSecondContainerBg.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_wm_nav_active_gb));
            }
        });

        // No back-stack entry here, so this first fragment is what Back comes down to last.
        getSupportFragmentManager().beginTransaction().replace(R.id.wm_container, wmF1).commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getFragments().size() == 1) {
            if (wmExit) {
                finish();
            } else {
                wmExit = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Clears the flag after 2000 ms; the Handler posts to the main thread's looper,
                // where this method runs.
                new Handler().postDelayed(() -> wmExit = false, 2000);
            }
        } else super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wmF1.onResume();
        wmF2.onResume();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
