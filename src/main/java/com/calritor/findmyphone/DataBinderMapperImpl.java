/*
 * Turns a layout's inflated root view into the generated binding object for that layout. The
 * layout id is first mapped to a small index through layoutIndexMap. The view's tag must then
 * equal the string expected for that layout, or an exception is thrown. Unknown layouts give null,
 * and collectDependencies names the base adapters mapper as a further mapper to consult.
 */
package com.calritor.findmyphone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.CancelOkayDialogBinding;
import app.databinding.LanguageBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.ActivateBinding;
import app.databinding.PermissionsBinding;
import app.databinding.SoundAlertsBinding;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 6 used by the dispatch in getDataBinder;
     * any id not put here reads back as 0.
     */
    public static final SparseIntArray layoutIndexMap = new SparseIntArray(6);

    static {
        layoutIndexMap.put(R.layout.activity_alert, 1);
        layoutIndexMap.put(R.layout.activity_grant_permission, 2);
        layoutIndexMap.put(R.layout.activity_info, 3);
        layoutIndexMap.put(R.layout.activity_select_language, 4);
        layoutIndexMap.put(R.layout.change_language_item_list, 5);
        layoutIndexMap.put(R.layout.permission_bottomsheet_layout, 6);
    }

    @Override
    public final List collectDependencies() {
        // A one-element list holding the library's base adapters mapper, so that lookups can also
        // reach the bindings it provides.
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so any layout not listed in
        // the static block fails the check below.
        int layoutIndex = layoutIndexMap.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root view has no tag is treated as an error rather than a miss, so
        // it throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (layoutIndex == 1) {
            if ("layout/activity_alert_0".equals(tag)) {
                return new SoundAlertsBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        } else if (layoutIndex == 2) {
            if ("layout/activity_grant_permission_0".equals(tag)) {
                return new PermissionsBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_grant_permission is invalid. Received: " + tag);
        } else if (layoutIndex == 3) {
            // Example: activity_info maps to index 3, so the tag must equal layout/activity_info_0
            // for an ActivateBinding to be built; any other tag throws, with the received value in
            // the message.
            if ("layout/activity_info_0".equals(tag)) {
                return new ActivateBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        } else if (layoutIndex == 4) {
            if ("layout/activity_select_language_0".equals(tag)) {
                return new LanguageBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        } else if (layoutIndex == 5) {
            if ("layout/change_language_item_list_0".equals(tag)) {
                return new LanguageItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for change_language_item_list is invalid. Received: " + tag);
        } else if (layoutIndex != 6) {
            return null;
        } else {
            if ("layout/permission_bottomsheet_layout_0".equals(tag)) {
                return new CancelOkayDialogBinding(view);
            }
            throw new IllegalArgumentException("The tag for permission_bottomsheet_layout is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array or an unlisted layout gives null before any view is read.
        if (views.length == 0 || layoutIndexMap.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // After the same index and tag checks as the single-view overload, every layout gives null
        // here.
        return null;
    }
}
