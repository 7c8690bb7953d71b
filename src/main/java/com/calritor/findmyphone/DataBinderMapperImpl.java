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
     * Maps each layout resource id to an index from 1 to 6 used by the dispatch in b; any id not
     * put here reads back as 0.
     */
    public static final SparseIntArray layoutIndexMap = new SparseIntArray(6);

    static {
        SparseIntArray sparseIntArray = layoutIndexMap;
        sparseIntArray.put(R.layout.activity_alert, 1);
        sparseIntArray.put(R.layout.activity_grant_permission, 2);
        sparseIntArray.put(R.layout.activity_info, 3);
        sparseIntArray.put(R.layout.activity_select_language, 4);
        sparseIntArray.put(R.layout.change_language_item_list, 5);
        sparseIntArray.put(R.layout.permission_bottomsheet_layout, 6);
    }

    @Override
    public final List collectDependencies() {
        // Also hands back the library's base-adapter mapper, so its bindings are looked up as
        // well.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int i) {
        // SparseIntArray.get returns 0 for an unregistered layout, so any layout missing from the
        // map yields null rather than a binding.
        int i2 = layoutIndexMap.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The root view's tag must equal "layout/<name>_0" for its layout: no tag throws
        // RuntimeException, a different tag throws IllegalArgumentException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (i2 == 1) {
            if ("layout/activity_alert_0".equals(tag)) {
                return new SoundAlertsBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        } else if (i2 == 2) {
            if ("layout/activity_grant_permission_0".equals(tag)) {
                return new PermissionsBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_grant_permission is invalid. Received: " + tag);
        } else if (i2 == 3) {
            if ("layout/activity_info_0".equals(tag)) {
                return new ActivateBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        } else if (i2 == 4) {
            if ("layout/activity_select_language_0".equals(tag)) {
                return new LanguageBinding(view);
            }
            throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        } else if (i2 == 5) {
            if ("layout/change_language_item_list_0".equals(tag)) {
                return new LanguageItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for change_language_item_list is invalid. Received: " + tag);
        } else if (i2 != 6) {
            return null;
        } else {
            if ("layout/permission_bottomsheet_layout_0".equals(tag)) {
                return new CancelOkayDialogBinding(view);
            }
            throw new IllegalArgumentException("The tag for permission_bottomsheet_layout is invalid. Received: " + tag);
        }
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // Multi-view form: null for an empty array or an unregistered layout, and the first view
        // must carry a tag; every path past that check returns null.
        if (viewArr.length == 0 || layoutIndexMap.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
