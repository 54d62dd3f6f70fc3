/*
 * Shows the settings layout and lets its intro button reopen the intro screen.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import video.snack.R;
import video.snack.activity.CustomBackgroundIntro;

public class SettingFragment extends Fragment implements View.OnClickListener {

    public SettingFragment() {
        super(R.layout.fragment_setting);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btnIntro).setOnClickListener(this);
    }

    /**
     * Replays the intro; its Done then only closes it.
     */
    @Override
    public void onClick(View view) {
        // Set before the start so the static is already in place when the intro runs; the tests
        // show that a replayed Done then stores no preference and starts nothing.
        AppUtils.skipIntroSetup = true;
        startActivity(new Intent(getContext(), CustomBackgroundIntro.class));
    }
}
