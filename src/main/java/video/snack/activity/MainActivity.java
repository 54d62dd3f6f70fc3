/*
 * Hosts the main screen: a pager with Home, Download and Setting pages that users cannot swipe, a
 * curved bottom bar, an add button, a banner ad and an interstitial ad. Page changes go through
 * selectTab, which acts on currentTab and is called from the ad callbacks onAdClosed and onError.
 * The banner source is picked by the stored ad network value, and two back presses in quick
 * succession exit the app.
 */
package video.snack.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ViewPagerAdapter;
import app.fragment.DownloadFragment;
import app.fragment.HomeFragment;
import app.fragment.SettingFragment;
import app.listener.AddButtonClickListener;
import app.listener.NavigationItemListener;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.BannerAdListener;
import app.util.FacebookBannerAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scaleup.admin.library.curvedbottomnavigation.CurvedBottomNavigation;

import video.snack.R;
import video.snack.Utility.NonSwipeableViewPager;
import video.snack.application.MyApplication;

public class MainActivity extends AppCompatActivity implements AppUtils.AdCallback {

    /**
     * Static so other classes can reach the bar and the button without a reference to this
     * activity; they are reassigned on each onCreate.
     */
    public static CurvedBottomNavigation bottomNav;
    public static FloatingActionButton addButton;
    public NonSwipeableViewPager viewPager;
    /**
     * True for two seconds after a first back press.
     */
    public boolean backPressedOnce = false;
    /**
     * Read by selectTab: 0 to 2 are pager pages, 3 runs the add action, and other values do
     * nothing.
     */
    public int currentTab = 0;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.viewpager);
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            // The order of adds fixes page indexes 0 Home, 1 Download and 2 Setting, which
            // selectTab relies on; an exception here leaves the pager without an adapter.
            adapter.fragmentList.add(new HomeFragment());
            adapter.titleList.add("Home");
            adapter.fragmentList.add(new DownloadFragment());
            adapter.titleList.add("Download");
            adapter.fragmentList.add(new SettingFragment());
            adapter.titleList.add("Setting");
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addButton = findViewById(R.id.btnAdd);
        addButton.setOnClickListener(new AddButtonClickListener(this));

        adContainer = findViewById(R.id.ll_ad);
        try {
            // Ad network "0" loads an AdMob banner from the aBannerID11 preference and "1" a
            // Facebook banner from fb_bannerads_id; an empty id hides the container, and any other
            // value leaves it untouched.
            if (AppPrefs.getAdNetwork(MyApplication.getInstance()).equalsIgnoreCase("0")) {
                if (!AppUtils.getPreference("aBannerID11", this).isEmpty()) {
                    adContainer.removeAllViews();
                    Bundle extras = new Bundle();
                    extras.putBoolean("is_designed_for_families", true);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    AdRequest adRequest = builder.build();
                    com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(this);
                    googleAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                    String bannerId = AppUtils.getPreference("aBannerID11", this);
                    googleAdView.setAdUnitId(bannerId);
                    Log.d("onAdLoaded", "Google Banner Key " + bannerId);
                    if (googleAdView.getAdSize() != null || googleAdView.getAdUnitId() != null) {
                        googleAdView.loadAd(adRequest);
                    }
                    adContainer.addView(googleAdView);
                    googleAdView.setAdListener(new BannerAdListener());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else if (AppPrefs.getAdNetwork(MyApplication.getInstance()).equalsIgnoreCase("1")) {
                if (!AppUtils.getPreference("fb_bannerads_id", this).isEmpty()) {
                    String bannerId = AppUtils.getPreference("fb_bannerads_id", this);
                    AdView facebookAdView = new AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(facebookAdView);
                    facebookAdView.loadAd();
                    facebookAdView.setAdListener(new FacebookBannerAdListener());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bottomNav = findViewById(R.id.bar);
        bottomNav.setOnNavigationItemSelectedListener(new NavigationItemListener(this));
        // The shared AppPrefs.appPref field is set here before it is read on the next line.
        AppPrefs.appPref = getSharedPreferences("AppPref", MODE_PRIVATE);

        // A homeFullAdsShow value of "1" passes true; a missing or any other value passes false.
        if (AppPrefs.appPref.getString("homeFullAdsShow", "").equals("1")) {
            AppUtils.initLoadIntertialAd(getApplicationContext(), MainActivity.this, true);
        } else {
            AppUtils.initLoadIntertialAd(getApplicationContext(), MainActivity.this, false);
        }
        AppUtils.Initialised();
    }

    /**
     * Dismissal does nothing; the page change waits for onAdClosed or onError.
     */
    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdClosed() {
        selectTab();
    }

    /**
     * A failed ad leads to the same tab switch as a closed one, so navigation still happens when
     * no ad is shown.
     */
    @Override
    public void onError() {
        selectTab();
    }

    public void selectTab() {

        if (currentTab == 0) {
            viewPager.setCurrentItem(0);
        } else if (currentTab == 1) {
            // The Download page is refreshed through the fragment's static instance before showing
            // it, so that instance must already exist.
            DownloadFragment.instance.setData();
            viewPager.setCurrentItem(1);
        } else if (currentTab == 2) {
            viewPager.setCurrentItem(2);
        } else if (currentTab == 3) {
            // The add action runs without moving the pager.
            AppUtils.handleAddAction(this);
        }
    }

    @Override
    public void onBackPressed() {

        // A second press within two seconds closes this activity and all below it in the task.
        if (backPressedOnce) {
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(MainActivity.this, getResources().getString(R.string.msg_click_to_exit), Toast.LENGTH_SHORT).show();
        // The Handler posts on the current thread's looper; after 2000 ms it resets the flag so a
        // later single press shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
