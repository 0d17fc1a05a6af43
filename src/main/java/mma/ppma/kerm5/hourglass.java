/*
 * Shows one catalogue item passed in the launching intent and offers two actions on it. The star
 * toggles a row in the local database keyed by the item's title and redraws its icon from that
 * row. The download button first hands the item's file to WMHelper, asking for storage write
 * permission if needed. After a fixed 2 s delay it switches to a second state that opens the
 * downloaded file through an import URI. The permission callback reads wmState and the download
 * container's enabled state to decide whether to start the download after a grant.
 */
package mma.ppma.kerm5;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import mma.ppma.kerm5.database.WMDatabase;
import mma.ppma.kerm5.database.WMEntity;
import mma.ppma.kerm5.database.WMModel;
import mma.ppma.kerm5.databinding.ActivityEndBinding;

public class hourglass extends AppCompatActivity {
    ActivityEndBinding viewBindings;
    /**
     * Filled in onCreate from the intent extra and read by every handler; it is null until then.
     */
    private WMModel.WMModelItem wmModelItem = null;
    /**
     * Stays 0 until the first download tap's 2 s timer ends, then becomes 1, after which taps open
     * the file instead of downloading it.
     */
    int wmState = 0;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBindings = ActivityEndBinding.inflate(getLayoutInflater());
        setContentView(viewBindings.getRoot());
        viewBindings.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        viewBindings.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // A transparent status bar together with the layout flags above lets content draw under
        // the system bars.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Precondition: the launching intent must carry a WMModelItem under key a1. getExtras() is
        // null when there are no extras, so launching without one throws here.
        wmModelItem = (WMModel.WMModelItem) getIntent().getExtras().get("a1");
        viewBindings.wmEndFinish.setOnClickListener(view -> finish());
        // An IOException leaves the image view empty instead of stopping the screen.
        try {viewBindings.wmEndImg.setImageBitmap(WMHelper.getWMImgResource(wmModelItem.wmImage));} catch (IOException ignored) {}
        viewBindings.wmEndTitle.setText(wmModelItem.wmTitle);
        viewBindings.wmEndText.setText(wmModelItem.wmText);
        updateStar();
        // Asking at open lets the later download tap find the permission already granted.
        if (!wmChPerm()) {wmReqPerm();}
        viewBindings.wmEndStar.setOnClickListener(view -> {
            // Toggle: a stored row for this title is deleted by its id; otherwise a new row with
            // id 0 is inserted and gets an auto-assigned id. updateStar then rereads the table so
            // the icon matches the stored state.
            WMEntity wmEntity = WMDatabase.getInstance(WMApp.wmApp)
                    .wmDAO()
                    .getWMEntity(wmModelItem.wmTitle);
            if (wmEntity != null) {
                WMDatabase.getInstance(WMApp.wmApp)
                    .wmDAO()
                    .deleteEntity(wmEntity);
            } else {
                WMEntity newEntity = new WMEntity();
                newEntity.wmTitle = wmModelItem.wmTitle;
                WMDatabase.getInstance(WMApp.wmApp)
                    .wmDAO()
                    .putEntity(newEntity);
            }
            updateStar();
        });
        viewBindings.wmEndDwnContainer.setOnClickListener(view -> {
            if (wmState == 0) {
                viewBindings.wmEnDwnText.setText("Downloading");
                // Disabling both views makes extra taps do nothing until the timer re-enables
                // them. It also tells onRequestPermissionsResult that a download was asked for.
                viewBindings.wmEndDwnContainer.setEnabled(false);
                viewBindings.wmEnDwnText.setEnabled(false);
                // Without the permission the download is deferred; the permission callback starts
                // it if the user grants.
                if (wmChPerm()) {
                    WMHelper.instMyMods(wmModelItem.wmFile);
                } else {
                    wmReqPerm();
                }
                // Only onFinish matters: it fires 2000 ms after start, and the 1050 ms tick
                // interval has no effect because onTick is empty. The switch to state 1 happens
                // whether or not the file was fetched.
                new CountDownTimer(2000, 1050){
                    public void onFinish(){
                        viewBindings.wmEndDwnContainer.setEnabled(true);
                        viewBindings.wmEnDwnText.setEnabled(true);
                        viewBindings.wmEnDwnText.setText(getResources().getString(R.string.isnt));
                        wmState =1;
                    }
                    public void onTick(long t) {}
                }.start();
            } else {
                try{
                    Intent importIntent = new Intent(Intent.ACTION_VIEW);
                    importIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    importIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    importIntent.setData(Uri.parse("minecraft://?=import="+Uri.parse("content://"+ Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/WMM/"+wmModelItem.wmFile).getPath()));
                    startActivity(importIntent);
                }
                catch(ActivityNotFoundException notFound)
                {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
                    startActivity(storeIntent);
                }
                catch(Exception e){
                    Toast.makeText(this, "Unknown error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, the same permission that wmReqPerm requests.
     */
    private boolean wmChPerm(){
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
    private void wmReqPerm(){
        // The request code 11001 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,   String[] permissions,   int[]grantResults) {
        if (requestCode == 11001) {
            // grantResults is empty when the request was interrupted, so the length test comes
            // first.
            if (grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                // A tap asked for the file: its 2 s are still running (views disabled) or have passed.
                if(wmState ==1 || !viewBindings.wmEndDwnContainer.isEnabled()){WMHelper.instMyMods(wmModelItem.wmFile);}
            } else {
            // A denial or interruption only shows a toast; the button still reaches state 1 when
            // its timer ends.
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows ic_f_a when a row with this title exists and ic_f_d otherwise. It queries on the main
     * thread, which WMDatabase allows.
     */
    private void updateStar(){  viewBindings.wmEndStar.setImageDrawable((WMDatabase.getInstance(this).wmDAO().getWMEntity(wmModelItem.wmTitle) != null) ? ContextCompat.getDrawable(this, R.drawable.ic_f_a) : ContextCompat.getDrawable(this, R.drawable.ic_f_d));  }
}
