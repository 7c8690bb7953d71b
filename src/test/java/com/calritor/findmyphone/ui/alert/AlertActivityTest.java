/*
 * Drives the alert-sound picker under Robolectric by tapping rows and checking three things: the
 * chosen name is written under ALERT_KEY in the "clap_to_find_phone" preferences, only the tapped
 * row carries the selected background, and a MainActivity built afterwards shows the matching
 * image. The second test seeds the preference before the screen is built, to check that the saved
 * choice is highlighted when it comes up.
 */
package com.calritor.findmyphone.ui.alert;

import static com.calritor.findmyphone.ui.main.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SoundAlertsBinding;

import com.calritor.findmyphone.ui.main.MainActivity;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {
    /**
     * Same file and mode the app uses; Robolectric gives each test a fresh application, so the
     * first test starts with no ALERT_KEY saved.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("clap_to_find_phone", Context.MODE_PRIVATE);

    /**
     * Walks every row in activity.layouts and compares the drawable resource each background was
     * created from: exactly the chosen row must be selected_bg, all others unselected_bg, so a
     * stale highlight on an earlier row also fails.
     */
    private static void assertHighlighted(AlertActivity activity, ConstraintLayout chosen) {
        for (ConstraintLayout row : activity.layouts) {
            int expected = row == chosen ? R.drawable.selected_bg : R.drawable.unselected_bg;
            assertEquals(expected, shadowOf(row.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void choosingSoundsSavesMovesHighlightAndMainImageFollows() {
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class).setup().get();
        assertTrue(activity.binding instanceof SoundAlertsBinding);
        // With nothing saved, the police row is the default highlight.
        assertHighlighted(activity, activity.binding.policeLayout);

        tap(activity.binding.catLayout);
        // The stored value is the exact word "Cat", not a resource id.
        assertEquals("Cat", settings.getString("ALERT_KEY", null));
        assertHighlighted(activity, activity.binding.catLayout);

        // A second choice must both overwrite the saved word and move the highlight off the cat
        // row.
        tap(activity.binding.hornLayout);
        assertEquals("Horn", settings.getString("ALERT_KEY", null));
        assertHighlighted(activity, activity.binding.hornLayout);

        // A MainActivity built afterwards reads the same preference, so the last choice, "Horn",
        // must show img_horn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.img_horn, shadowOf(main.alertImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resumeHighlightsTheSavedChoice() {
        // commit() writes synchronously, so the value is in place before the activity is built.
        settings.edit().putString("ALERT_KEY", "Crying").commit();
        ActivityController<AlertActivity> controller = Robolectric.buildActivity(AlertActivity.class).setup();
        assertHighlighted(controller.get(), controller.get().binding.cryingLayout);
    }
}
