/*
 * Shows a four-page onboarding pager in which every page has a text and a button: the button moves
 * to the next page, and on the last page it closes the activity. onCreate inflates the layout and
 * binds the ViewPager field through ButterKnife, then initView installs an anonymous PagerAdapter
 * that builds each page on demand. Back presses are swallowed, so the last page's button is the
 * only way out.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotor.mfun.sdk.R;

public class SplashActivity extends Activity {
    @BindView(R.id.splash_viewpager)
    ViewPager splashViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_splash);
        // Binding must come before initView, which dereferences splashViewpager; without it the
        // field is still null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        splashViewpager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the inflated view itself, as returned by instantiateItem, so
                // an identity check is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                // The count of four matches switch cases 0 to 3; any higher position would keep
                // the empty default title.
                return 4;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // attachToRoot is false because the view is added by hand below; passing the
                // container still gives it matching layout params.
                final View pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.mfun_layout_splash_item, container, false);

                String title = "";
                switch (position) {
                    case 0:

                        title = getString(R.string.mfun_splash_text1);

                        break;
                    case 1:

                        title = getString(R.string.mfun_splash_text2);

                        break;
                    case 2:

                        title = getString(R.string.mfun_splash_text3);

                        break;
                    case 3:

                        title = getString(R.string.mfun_splash_text4);

                        break;
                }
                TextView splashText = pageView.findViewById(R.id.splash_title);
                ImageView splashImg = pageView.findViewById(R.id.splash_img);
                TextView splashBtn = pageView.findViewById(R.id.splash_btn);

                splashText.setText(title);
                // With getCount() at 4, only position 3 gets the start label; positions 0 to 2 get
                // next.
                if (position == getCount() - 1)
                    splashBtn.setText(R.string.mfun_start);
                else
                    splashBtn.setText(R.string.mfun_next);
                splashBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position picks the action: from page 1 it moves to page 2,
                        // from page 3 it finishes the activity.
                        if (position < getCount() - 1)
                            splashViewpager.setCurrentItem(position + 1);
                        else
                            finish();
                    }
                });
                container.addView(pageView);

                return pageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, keeping the container in step
                // with pages the pager drops.
                container.removeView((View) object);
            }
        });
    }

    /**
     * Not calling super is what keeps the system from finishing this screen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the splash screen
    }
}
