/*
 * Handles a tap on a drawer item by starting the matching screen from MainActivity, then closing
 * the drawer held by that activity; taps that TapGuard rejects do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.ui.alert.AlertActivity;
import com.calritor.findmyphone.ui.info.InfoActivity;
import com.calritor.findmyphone.ui.main.MainActivity;
import com.calritor.findmyphone.ui.permission.GrantPermissionActivity;
import com.google.android.material.navigation.NavigationView;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

/**
 * The drawer's menu: each item opens its screen, then the drawer closes.
 */
public final class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Serves as the context for each Intent and owns drawerLayout and navView, which must be set
     * before the first tap.
     */
    public final MainActivity activity;

    public NavigationItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A rejected tap returns false, which leaves the drawer open and the item unselected.
        if (!TapGuard.allowTap()) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.nav_alert_sound) {
            activity.startActivity(new Intent(activity, AlertActivity.class));
        } else if (id == R.id.nav_permissions) {
            activity.startActivity(new Intent(activity, GrantPermissionActivity.class));
        } else if (id == R.id.nav_info) {
            activity.startActivity(new Intent(activity, InfoActivity.class));
        }
        // Reached for every accepted tap, including an id that matches none of the three items, so
        // the drawer closes even when nothing opens.
        activity.drawerLayout.closeDrawer(activity.navView);
        return true;
    }
}
