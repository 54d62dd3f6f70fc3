/*
 * The fragment is its own filename filter for the Videos folder. setData must run before any tap,
 * because onListItemClick looks up the tapped name by position in the videos array that setData
 * fills. The static instance holds the most recently created fragment so that other code can call
 * it.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.ListFragment;

import app.util.AppUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * Lists the downloaded videos; a tap opens one in a player.
 */
public class DownloadFragment extends ListFragment implements FilenameFilter {

    public static DownloadFragment instance;
    public String[] videos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".mp4");
    }

    public void setData() {
        videos = new File(AppUtils.getBaseFolderPath(requireContext())).list(this);
        // File.list gives null when the folder is missing or unreadable; the empty array keeps the
        // sort and the adapter working.
        if (videos == null) {
            videos = new String[0];
        }
        // Sorting is in string order, so Vid_1.mp4 sits at position 0 and Vid_2.mp4 at position 1.
        Arrays.sort(videos);
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, videos));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        File video = new File(AppUtils.getBaseFolderPath(requireContext()), videos[position]);
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(requireContext(), "video.snack.provider", video), "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
