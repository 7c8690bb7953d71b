/*
 * Checks that the data-binding mapper turns each inflated layout root into its generated binding
 * class, stores that binding as the root's dataBinding tag, and leaves an initial binding pending
 * until the main looper runs. It also covers the errors for a root whose tag doesn't fit the
 * requested layout or is gone, and the permission sheet's two action views with their click
 * callbacks and source ids.
 */
package com.calritor.findmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivateBinding;
import app.databinding.CancelOkayDialogBinding;
import app.databinding.LanguageBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.PermissionsBinding;
import app.databinding.SoundAlertsBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Passing a FrameLayout parent gives the root its layout parameters, while false keeps it
     * unattached, so the layout's own root view is returned.
     */
    private View inflate(int layout) {
        return LayoutInflater.from(app).inflate(layout, new FrameLayout(app), false);
    }

    @Test
    public void eachBoundLayoutGivesItsBindingWithNothingPending() {
        // Parallel arrays: the layout at index k must produce the binding class at the same index.
        int[] layouts = {R.layout.activity_alert, R.layout.activity_grant_permission, R.layout.activity_info,
                R.layout.activity_select_language, R.layout.change_language_item_list, R.layout.permission_bottomsheet_layout};
        Class<?>[] bindings = {SoundAlertsBinding.class, PermissionsBinding.class, ActivateBinding.class,
                LanguageBinding.class, LanguageItemBinding.class, CancelOkayDialogBinding.class};
        for (int k = 0; k < layouts.length; k++) {
            View root = inflate(layouts[k]);
            ViewDataBinding binding = mapper.getDataBinder(root, layouts[k]);
            assertEquals(bindings[k], binding.getClass());
            assertSame(binding, root.getTag(R.id.dataBinding));
            // A new binding has work pending; only after the main looper idles has it run, so each
            // check needs the idle in between.
            assertTrue(binding.hasPendingBindings());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(binding.hasPendingBindings());
        }
        // The plain alert layout has no generated binding, so the mapper answers null instead of
        // throwing.
        assertNull(mapper.getDataBinder(inflate(R.layout.alert), R.layout.alert));
    }

    @Test
    public void rootWithoutOrWithWrongTagFails() {
        View root = inflate(R.layout.activity_info);
        // The activity_info root asked for as activity_alert is rejected with
        // IllegalArgumentException because its tag names another layout.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(root, R.layout.activity_alert));
        // With the tag cleared, both the single-view and the view-array lookups fail with a
        // RuntimeException.
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(root, R.layout.activity_info));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(new View[] {root}, R.layout.activity_info));
    }

    @Test
    public void dialogActionViewsCarryTheirCallbacks() {
        View root = inflate(R.layout.permission_bottomsheet_layout);
        CancelOkayDialogBinding binding = (CancelOkayDialogBinding) mapper.getDataBinder(root, R.layout.permission_bottomsheet_layout);
        // tvAllowed is the positive action view and tvNotAllowed the negative one.
        assertSame(root.findViewById(R.id.tvAllowed), binding.positiveActionView);
        assertSame(root.findViewById(R.id.tvNotAllowed), binding.negativeActionView);
        // The click listeners are in place only after the pending bindings have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binding.positiveActionCallback, shadowOf(binding.positiveActionView).getOnClickListener());
        assertSame(binding.negativeActionCallback, shadowOf(binding.negativeActionView).getOnClickListener());
        int[] tapped = new int[1];
        // The handler records the source id it is called with; a positive tap must report 2.
        binding.handler = (sourceId, view) -> tapped[0] = sourceId;
        binding.positiveActionView.performClick();
        assertEquals(2, tapped[0]);
    }
}
