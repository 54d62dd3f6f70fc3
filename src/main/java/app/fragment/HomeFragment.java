/*
 * A page that only inflates the fragment_home layout and adds no behaviour.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import video.snack.R;

public class HomeFragment extends Fragment {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }
}
