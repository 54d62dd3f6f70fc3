/*
 * Downloads a video whose link is scraped from a web page. run posts the stored form body to a
 * first page, and fetchAndDownload reads the reply HTML and takes the href of the anchor inside a
 * fixed div. A link without ".mp4" is swapped for its redirect target, and the file is queued with
 * DownloadManager under a timestamped name in the app's base folder. A non-200 status or any
 * exception ends the attempt after logging.
 */
package app.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.util.Log;

import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import video.snack.application.MyApplication;
import video.snack.services.AutoDownloadService1;

public class ReelDownloader implements Runnable {
    /**
     * Form body sent unchanged, UTF-8 encoded, to each page that is tried.
     */
    public final String postBody;
    public final AutoDownloadService1 service;

    @Override
    public void run() {
        // The true flag allows the single fallback request if this page yields no link.
        fetchAndDownload("https://www.expertsphp.com/instagram-reels-downloader.php", true);
    }

    // Posts the body to the page, reads the video link from its HTML and queues it in DownloadManager.
    // When the page gives no link, the second page is tried once on a new thread.
    private void fetchAndDownload(String pageUrl, boolean tryFallback) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(postBody.getBytes("UTF-8"));
            // Opening the input stream sends the request, so the response code read below is
            // already known.
            connection.getInputStream();
            connection.connect();
            int responseCode = connection.getResponseCode();
            Log.e(service.TAG, "responseCode" + responseCode);
            // A non-200 status returns without trying the fallback page; only an empty link does
            // that.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            String html = builder.toString();
            connection.disconnect();
            Document document = Jsoup.parse(html);
            Log.e("url", "" + document.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href"));
            // The class selector matches the attribute value exactly, and attr returns the href of
            // the first matching anchor that has one, or an empty string when none does.
            String videoUrl = document.select("div[class=col-md-4 col-md-offset-4]").select("a").attr("href");
            if (videoUrl.isEmpty()) {
                if (tryFallback) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Passing false stops this retry from starting another one.
                            fetchAndDownload("https://www.expertstool.com/twitter-video-downloader.php", false);
                        }
                    }).start();
                }
                return;
            }
            // A link without ".mp4" is replaced by its Location header, if it has one.
            if (!videoUrl.contains(".mp4")) {
                // Resolve the redirect target instead of following it
                try {
                    HttpURLConnection redirectConnection = (HttpURLConnection) new URL(videoUrl).openConnection();
                    redirectConnection.setInstanceFollowRedirects(false);
                    redirectConnection.connect();
                    // Location is null when the server does not redirect, and then the original
                    // link is kept; an IOException also keeps it.
                    String location = redirectConnection.getHeaderField("Location");
                    videoUrl = location == null ? videoUrl : location;
                    redirectConnection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
            String baseFolderPath = AppUtils.getBaseFolderPath(MyApplication.getInstance());
            Log.e("mBaseFolderPath", "" + baseFolderPath);
            // mkdirs also creates any missing parent folders; its result is not checked.
            if (!new File(baseFolderPath).exists()) {
                new File(baseFolderPath).mkdirs();
            }
            // The name is appended straight after the base path, so that path must end with a
            // separator; the 17-digit timestamp gives downloads started in different milliseconds
            // different names.
            String filePath = "file://" + baseFolderPath + "Vid_"
                    + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime())
                    + ".mp4";
            Log.e("mFilePath", "" + filePath);
            request.setDestinationUri(Uri.parse(filePath));
            request.setTitle("Snack Video Downloader");
            request.setDescription(" Downloading Progress....");
            // The notification shows during the download and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) MyApplication.getInstance().getSystemService("download")).enqueue(request);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exception", "" + e.getMessage());
        }
    }

    public ReelDownloader(AutoDownloadService1 service, String postBody) {
        this.service = service;
        this.postBody = postBody;
    }
}
