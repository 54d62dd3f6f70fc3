// Stand-in for the AppIntro library: the slides in a pager, with Skip, and Next
// before the last slide and Done on it. Its hooks do nothing.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends AppCompatActivity implements View.OnClickListener {

    public final List<Fragment> slides = new ArrayList<>();
    public final ViewPager.SimpleOnPageChangeListener labels = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            next.setText(position == slides.size() - 1 ? "Done" : "Next");
        }
    };
    public ViewPager pager;
    public Button skip, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(android.R.id.list);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(labels);
        skip = new Button(this);
        skip.setText("Skip");
        next = new Button(this);
        // The layout holds only the pager and a bar with Skip and one Next/Done text button,
        // unlike the AppIntro library, whose own layout also shows a page indicator.
        LinearLayout bar = new LinearLayout(this);
        for (Button button : new Button[] {skip, next}) {
            button.setOnClickListener(this);
            bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        int current = pager.getCurrentItem();
        if (view == skip) {
            onSkipPressed(slides.get(current));
        } else if (current == slides.size() - 1) {
            onDonePressed(slides.get(current));
        } else {
            pager.setCurrentItem(current + 1);
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        labels.onPageSelected(pager.getCurrentItem());
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
