package app.fragment;

import androidx.fragment.app.Fragment;

import video.snack.R;

/**
 * Tells how to download: copy a video link, then tap the add button.
 */
public class HomeFragment extends Fragment {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }
}
