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
    public File[] videos;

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
        File[] files = new File(AppUtils.getBaseFolderPath(requireContext())).listFiles(this);
        videos = files == null ? new File[0] : files;
        Arrays.sort(videos);
        String[] names = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            names[i] = videos[i].getName();
        }
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(requireContext(), "video.snack.provider", videos[position]), "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
