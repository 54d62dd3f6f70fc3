// Stand-in for the AppIntro library: a slide in its colours and fonts.
package com.github.paolorotolo.appintro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(SliderPage page) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("page", page);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SliderPage page = (SliderPage) requireArguments().getSerializable("page");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(page.bgColor);
        ImageView image = new ImageView(getContext());
        image.setImageResource(page.imageDrawable);
        layout.addView(text(page.title, page.titleColor, page.titleTypeface, 28));
        layout.addView(image);
        layout.addView(text(page.description, page.descColor, page.descTypeface, 18));
        return layout;
    }

    private TextView text(String text, int color, String font, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        // Unlike AppIntro, which keeps the default font when no typeface is set, this stub always
        // loads the given asset path, so a slide without a typeface fails here.
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), font));
        return view;
    }
}
