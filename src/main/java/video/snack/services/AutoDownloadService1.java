/*
 * The service registers its clipboard listener in onCreate and removes it in onDestroy. Clipboard
 * changes and start intents with a link extra both end in download, which runs a ReelDownloader on
 * its own thread. START_STICKY lets the system restart the service with a null intent after
 * killing it, which onStartCommand checks for.
 */
package video.snack.services;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import app.download.ReelDownloader;
import app.util.AppUtils;

/**
 * Downloads each link copied while it runs, and each one handed to it.
 */
public class AutoDownloadService1 extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    public static final String TAG = "AutoDownloadService1";
    public ClipboardManager clipboard;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        String link = AppUtils.getCopiedLink(this);
        if (link != null) {
            download(link);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("link")) {
            download(intent.getStringExtra("link"));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        clipboard.removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // On a new thread: the main thread refuses network I/O.
    public void download(String link) {
        new Thread(new ReelDownloader(this, "url=" + Uri.encode(link))).start();
    }
}
