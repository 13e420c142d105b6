package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.EthUtils;
import com.mirotor.mfun.sdk.eth.GPSUtils;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.fragment.MainFragment;
import com.mirotor.mfun.sdk.ui.fragment.SettingsFragment;

import java.util.List;

/**
 * Main screen with two tabs. The UI is built only after the base class reports granted permissions
 * through permissionOk.
 */
public class MainActivity extends BasePermissionActivity  {
    public static int LOGIN_REQUEST_CODE = 1000;
    public static int ADS_REQUEST_CODE = 1001;
    private int index = 0;
    private String[] mTabTitles;

    @Override
    public String[] getRequestPermission() {
        // Returns null when PermissionManager gives no list. A non-null list is copied into an
        // array of exactly its size.
        List<String> permission = PermissionManager.getAllPermission(this);
        if (permission != null) {
            String[] strings = new String[permission.size()];
            return permission.toArray(strings);
        }
        return null;
    }

    private Drawable[] mIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before any content is added, and content is only set later in
        // initView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void permissionOk(Bundle savedInstanceState) {
        // key_type names the tab to show: 0 home (floating button), 1 me when the intent does not carry it.
        index = getIntent().getIntExtra(MfunContacts.KEY_TYPE, 1);
        initView();
        locationStart();
    }


    private void initView() {
        setContentView(R.layout.mfun_activity_sdk_main);
        mTabTitles = getResources().getStringArray(R.array.mfun_tab_array);
        mIcons = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.tab_mfun),
                ContextCompat.getDrawable(this, R.drawable.tab_mfun_me)
        };

        try {

            TabLayout tabLayout = findViewById(R.id.tab_layout);
            ViewPager viewPager = findViewById(R.id.view_pager);
            MainFragment mainFragment = new MainFragment();
            SettingsFragment settingsFragment = new SettingsFragment();
            // The pager gets the same two fragment instances every time it asks. Position 0 is
            // MainFragment and 1 is SettingsFragment, matching the order of mTabTitles and mIcons.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            return mainFragment;
                        case 1:
                            return settingsFragment;
                    }
                    return null;
                }

                @Override
                public int getCount() {
                    // The tab count follows mfun_tab_array. Its length has to agree with the
                    // fragments above and with mIcons, which initTabLayout indexes by the same i.
                    return mTabTitles.length;
                }
            });
            // setupWithViewPager creates the tabs from the adapter, so initTabLayout must run
            // after it or getTabAt has no tabs to return.
            tabLayout.setupWithViewPager(viewPager);
            initTabLayout(tabLayout);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each selection of the second tab refreshes the balance and re-checks the
                    // account.
                    if (position == 1) {
                        MfunPresenter.getInstance().getMfunBalance();
                        EthUtils.checkAccount(getApplication());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            viewPager.setCurrentItem(index);
        }catch (Error error){
            error.printStackTrace();
        }

        MfunPresenter.getInstance().getTaskStatus();
    }

    private void initTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_blue_dark));
        // A height of 0 hides the indicator, so the color set above never shows. Only the custom
        // tab view marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        int len = mTabTitles.length;
        for (int i = 0; i < len; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(this).inflate(R.layout.mfun_layout_tab, tabLayout, false);
            TextView textView = view.findViewById(R.id.tab_txt);
            ImageView imageView = view.findViewById(R.id.tab_icon);
            textView.setText(mTabTitles[i]);
            imageView.setImageDrawable(mIcons[i]);
            tab.setCustomView(view);
        }
    }
    public void locationStart() {
        // From API 23 on, location needs either the fine or the coarse permission. Without both,
        // this returns and ServerManager's lat and lon keep their previous values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        GPSUtils.getInstance(this).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                // Both callbacks store the new fix and then re-send mobile info with true.
                ServerManager.lat = location.getLatitude();
                ServerManager.lon = location.getLongitude();
                Log.e("TAG", "onLocationResult: onLocationResult");
                ServerManager.createMobileInfo(true);

            }

            @Override
            public void OnLocationChange(Location location) {
                ServerManager.lat = location.getLatitude();
                ServerManager.lon = location.getLongitude();
                Log.e("TAG", "onLocationResult: onLocationResult");
                ServerManager.createMobileInfo(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the GPS listener before the activity is torn down, so later updates no longer
        // call into this activity.
        GPSUtils.getInstance(this).removeListener();
        super.onDestroy();
    }
}
