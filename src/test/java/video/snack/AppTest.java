/*
 * Robolectric tests that drive the app from its launcher. launch resets the shared preferences and
 * the static intro flags before starting SplashActivity, follow checks and builds the activity
 * that was started next, and main chains them to reach the main screen. The add helper sends a
 * copied link through the add button and the download service to two local DownloaderPage servers,
 * which are reached by rerouting https URLs.
 */
package video.snack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.Scroller;

import a.a.a.a.v0.b.i0;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewPagerAdapter;
import app.fragment.*;
import app.util.AppUtils;
import downloader.DownloaderPage;

import java.io.File;
import java.net.*;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.ValueBox;
import video.snack.Utility.*;
import video.snack.activity.*;
import video.snack.services.AutoDownloadService1;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static {
        // The downloader pages' URLs reach the stand-ins named by system properties.
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws java.io.IOException {
                    return new URL(System.getProperty(url.getHost()) + url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
        }
    }

    private final Application application = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = application.getSharedPreferences("AppPref", 0);
    private DownloaderPage first, second;

    private Activity launch(boolean introSeen, String... pairs) {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (int i = 0; i < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        // A null value leaves introScreenSplash1 unset, so the launcher opens the intro instead of
        // main.
        editor.putString("introScreenSplash1", introSeen ? "true" : null).commit();
        // The flags are statics that outlive a test, so each launch resets them.
        AppUtils.skipIntroSetup = AppUtils.showIntro = AppUtils.openMainAfterIntro = false;
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Fails unless the next started activity has the given class, then builds it from that same
     * intent so its extras arrive; each call consumes one started intent.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private MainActivity main(String... pairs) {
        return follow(launch(true, pairs), MainActivity.class);
    }

    /** Next through the five slides, then Done. */
    private void pressDone(CustomBackgroundIntro intro) {
        // Four presses move from slide 0 to slide 4; the fifth, on the last slide, is Done.
        for (int i = 0; i < 5; i++) {
            intro.next.performClick();
        }
    }

    @Test
    public void theLauncherOpensTheIntroWhoseSkipStoresNothingAndDoneStoresItMakesTheFolderAndOpensMain() {
        CustomBackgroundIntro skipped = follow(launch(false), CustomBackgroundIntro.class);
        // Skip must finish the intro with no preference stored and no activity started.
        skipped.skip.performClick();
        assertTrue(skipped.isFinishing() && preferences.getAll().isEmpty());
        assertNull(shadowOf(skipped).getNextStartedActivity());
        Activity launcher = launch(false);
        CustomBackgroundIntro intro = follow(launcher, CustomBackgroundIntro.class);
        assertTrue(AppUtils.showIntro && AppUtils.openMainAfterIntro && launcher.isFinishing());
        pressDone(intro);
        assertEquals("true", preferences.getString("introScreenSplash1", ""));
        assertTrue(new File(AppUtils.getBaseFolderPath(intro)).isDirectory());
        follow(intro, MainActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theBarShowsThePagesTheDownloadPageListsAndOpensVideosAndSettingsReplayTheIntro() throws Exception {
        MainActivity main = main("homeFullAdsShow", "1");
        File folder = new File(AppUtils.getBaseFolderPath(main));
        folder.mkdirs();
        // notes.txt fails the .mp4 filter, so the list holds two names, sorted Vid_1.mp4 then
        // Vid_2.mp4.
        for (String name : new String[] {"Vid_2.mp4", "Vid_1.mp4", "notes.txt"}) {
            new File(folder, name).createNewFile();
        }
        MainActivity.bottomNav.setSelectedItemId(R.id.nav_download);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(2, DownloadFragment.instance.getListAdapter().getCount());
        // Position 1 is Vid_2.mp4, whose content URI under the video.snack.provider authority is
        // checked below.
        DownloadFragment.instance.getListView().performItemClick(null, 1, 1);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://video.snack.provider/videos/Videos/Vid_2.mp4", view.getDataString());
        MainActivity.bottomNav.setSelectedItemId(R.id.nav_setting);
        assertEquals(2, main.viewPager.getCurrentItem());
        main.findViewById(R.id.btnIntro).performClick();
        CustomBackgroundIntro replay = follow(main, CustomBackgroundIntro.class);
        preferences.edit().clear().commit();
        pressDone(replay);
        assertTrue(replay.isFinishing() && preferences.getAll().isEmpty());
        assertNull(shadowOf(replay).getNextStartedActivity());
    }

    @Test
    public void theBannerFollowsTheAdNetworkSetting() {
        // Network 0 with a banner id must add a Google banner, network 0 without one hides the
        // container, and network 1 with a placement id adds a Facebook banner.
        assertTrue(main("adNetwork", "0", "aBannerID11", "id").adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, main("adNetwork", "0").adContainer.getVisibility());
        assertTrue(main("adNetwork", "1", "fb_bannerads_id", "id").adContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void onlyASecondBackWithinTwoSecondsExits() {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals(main.getString(R.string.msg_click_to_exit), ShadowToast.getTextOfLatestToast());
        // Waiting 2001 ms lets the two-second window lapse, so the next back counts as a first
        // press again and only the one after it exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Copies link, taps the add button and gives the one download that the app queues. */
    private ShadowDownloadManager.ShadowRequest add(String link, String firstServes, String secondServes) throws Exception {
        // Each page serves the string given to it; the properties map the two hosts to these pages
        // through the https handler.
        first = new DownloaderPage(firstServes);
        second = new DownloaderPage(secondServes);
        System.setProperty("www.expertsphp.com", first.url);
        System.setProperty("www.expertstool.com", second.url);
        ((ClipboardManager) application.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", link));
        main();
        MainActivity.addButton.performClick();
        // Robolectric doesn't run started services, so every start intent the app queued is
        // delivered by hand to one created service.
        var service = Robolectric.buildService(AutoDownloadService1.class).create();
        for (Intent intent; (intent = shadowOf(application).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, 1);
        }
        ShadowDownloadManager manager = shadowOf((DownloadManager) application.getSystemService("download"));
        // The download runs on a background thread, so this polls up to 100 times at 100 ms, 10 s
        // in all, for a request.
        for (int i = 0; i < 100 && manager.getRequestCount() == 0; i++) {
            Thread.sleep(100);
        }
        first.server.stop(0);
        second.server.stop(0);
        DownloaderPage.sendLocation = true;
        assertEquals(1, manager.getRequestCount());
        return shadowOf(manager.getRequest(0));
    }

    @Test
    public void aCopiedLinkAndTheAddButtonQueueTheVideoIntoTheFolder() throws Exception {
        var request = add("https://v.snack/1.mp4", "https://v.snack/1.mp4", "");
        assertEquals(Uri.parse(first.url + "/video/0.mp4"), request.getUri());
        // Stripping the file URI of the Videos folder leaves the name, which must be Vid_, then 17
        // digits, then .mp4.
        String name = request.getDestination().toString().replace("file://" + AppUtils.getBaseFolderPath(application), "");
        assertTrue(name, name.matches("Vid_\\d{17}\\.mp4"));
    }

    @Test
    public void aLinkOnlyTheSecondPageServesComesThroughItAndALinkWithoutMp4ThroughItsLocation() throws Exception {
        // The first page serves an empty string, so the queued URI must come from the second page.
        var request = add("https://v.snack/2", "", "https://v.snack/2");
        assertEquals(Uri.parse(second.url + "/video/0.mp4"), request.getUri());
    }

    @Test
    public void aLinkWithoutMp4OrLocationIsQueuedAsItIs() throws Exception {
        // With sendLocation off, the request must keep the page's /redirect/0 URL unchanged.
        DownloaderPage.sendLocation = false;
        var request = add("https://v.snack/3", "https://v.snack/3", "");
        assertEquals(Uri.parse(first.url + "/redirect/0"), request.getUri());
    }

    @Test
    public void withNothingCopiedTheAddButtonOnlyAsksForALink() {
        MainActivity main = main();
        MainActivity.addButton.performClick();
        assertEquals(main.getString(R.string.msg_copy_link), ShadowToast.getTextOfLatestToast());
        // Exactly one service start is queued and it has no link, so the tap started no download.
        assertFalse(shadowOf(main).getNextStartedService().hasExtra("link"));
        assertNull(shadowOf(main).getNextStartedService());
    }

    /** Drags 280 px to the left and gives the page that the pager then shows. */
    private static int swipe(ViewPager pager) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // x runs 300, 160, 20, 20 (the max floors it at 20) at 0, 100, 200 and 300 ms with y
            // at 50, a 280 px drag to the left.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 100 * i, actions[i], Math.max(300 - 140 * i, 20), 50, 0));
        }
        return pager.getCurrentItem();
    }

    @Test
    public void customPagerPagesOnlyWhilePagingIsOn() {
        MainActivity main = main();
        ViewPagerAdapter adapter = new ViewPagerAdapter(main.getSupportFragmentManager());
        adapter.fragmentList.add(new HomeFragment());
        adapter.fragmentList.add(new HomeFragment());
        // The id gives FragmentPagerAdapter a container to attach its fragments to; no attributes
        // are passed.
        CustomViewPager pager = new CustomViewPager(main, null);
        pager.setId(R.id.bar);
        pager.setAdapter(adapter);
        main.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setPagingEnabled(false);
        assertEquals(0, swipe(pager));
        pager.setPagingEnabled(true);
        assertEquals(1, swipe(pager));
    }

    @Test
    public void theMainPagerIgnoresTouchAndScrollsEachChangeIn350Ms() throws Exception {
        NonSwipeableViewPager pager = main().viewPager;
        assertEquals(0, swipe(pager));
        pager.setCurrentItem(1, true);
        // mScroller is private in ViewPager, so reflection is needed to read the scroll duration
        // set on it.
        java.lang.reflect.Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertEquals(350, ((Scroller) scroller.get(pager)).getDuration());
    }

    @Test
    public void valueBoxReturnsItsValueForKindsZeroAndOneAndThrowsForOthers() {
        // A fresh anonymous instance, so assertSame proves that ValueBox hands back exactly the
        // object it was given.
        i0 value = new i0() {
        };
        assertSame(value, new ValueBox(0, value).invoke());
        assertSame(value, new ValueBox(1, value).invoke());
        assertThrows(NullPointerException.class, () -> new ValueBox(2, value).invoke());
    }
}
