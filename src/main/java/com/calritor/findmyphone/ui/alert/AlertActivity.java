/*
 * Shows seven selectable alert tiles and highlights the one whose name is stored under "ALERT_KEY"
 * in shared preferences. onCreate collects the tiles into the layouts array and gives each one an
 * AlertSelectionClickListener that holds this activity and the tile's index. Each onResume reads
 * the stored name and passes the matching tile to highlightSelection. That method gives the chosen
 * tile the selected background and every other tile in the array the unselected one.
 */
package com.calritor.findmyphone.ui.alert;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calritor.findmyphone.common.PreferencesHelper;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import app.databinding.ActivityAlertBinding;

public class AlertActivity extends AppCompatActivity {
    public PreferencesHelper prefs;
    public ActivityAlertBinding binding = null;
    public final static int NO_ALERT_STATE = 0;
    /**
     * Tile order here matches the indexes given to the listeners: police 0, cat 1, dog 2, car 3,
     * crying 4, hello 5, horn 6.
     */
    public ConstraintLayout [] layouts = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
        prefs = new PreferencesHelper(this);
        // Must be filled before the first onResume, because highlightSelection loops over this
        // array; onCreate always runs before onResume.
        layouts = new ConstraintLayout[] {binding.policeLayout, binding.catLayout, binding.dogLayout, binding.carLayout, binding.cryingLayout, binding.helloLayout, binding.hornLayout};
        binding.policeLayout.setOnClickListener(new AlertSelectionClickListener(this, 0));
        binding.catLayout.setOnClickListener(new AlertSelectionClickListener(this, 1));
        binding.dogLayout.setOnClickListener(new AlertSelectionClickListener(this, 2));
        binding.carLayout.setOnClickListener(new AlertSelectionClickListener(this, 3));
        binding.cryingLayout.setOnClickListener(new AlertSelectionClickListener(this, 4));
        binding.helloLayout.setOnClickListener(new AlertSelectionClickListener(this, 5));
        binding.hornLayout.setOnClickListener(new AlertSelectionClickListener(this, 6));
    }

    /**
     * Compares with equals, so a layout that is not in the array, including null, leaves every
     * tile with the unselected background.
     */
    public final void highlightSelection(ConstraintLayout selectedLayout) {
        try {
            for (ConstraintLayout aLayout : layouts) {
                if (!aLayout.equals(selectedLayout)) {
                    aLayout.setBackground(ContextCompat.getDrawable(AlertActivity.this, R.drawable.unselected_bg));
                } else {
                    aLayout.setBackground(ContextCompat.getDrawable(AlertActivity.this, R.drawable.selected_bg));
                }
            }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public final void applySavedAlert() {
        // With nothing stored, "Police" is used, so the police tile is highlighted on first
        // launch.
        String alert = prefs.preferences.getString("ALERT_KEY", "Police");
        // A stored name that matches no case changes nothing, and the tiles keep whatever
        // backgrounds they already had.
        switch (alert) {
            case ("Police"):
                highlightSelection(binding.policeLayout);
                break;
            case ("Dog"):
                highlightSelection(binding.dogLayout);
                break;
            case ("Horn"):
                highlightSelection(binding.hornLayout);
                break;
            case ("Hello"):
                highlightSelection(binding.helloLayout);
                break;
            case ("Car"):
                highlightSelection(binding.carLayout);
                break;
            case ("Crying"):
                highlightSelection(binding.cryingLayout);
                break;
            case ("Cat"):
                highlightSelection(binding.catLayout);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the highlight follows a value that was saved while this
        // activity was in the background.
        applySavedAlert();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
