package app.listener;

import android.view.MenuItem;

import app.util.AppUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import video.snack.activity.MainActivity;

/**
 * Sets the chosen page, the menu item's order; the interstitial's callback then shows it.
 */
public class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.currentTab = item.getOrder();
        AppUtils.showIntertialAd();
        return true;
    }
}
