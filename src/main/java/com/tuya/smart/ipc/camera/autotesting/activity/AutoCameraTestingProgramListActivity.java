/*
 * Hosts the test program list in a ViewPager and records the current home id for later screens.
 * The intent flag "remote" decides whether the single page is the platform list fragment, which
 * gets an "isNetWork" argument, or the local list fragment. The home id goes into the static
 * homeId, which the device choice screen reads. The toolbar menu item opens the test case list
 * with the same flag.
 */
package com.tuya.smart.ipc.camera.autotesting.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.adapter.AutoTestingProgramListViewPagerAdapter;
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity;
import com.tuya.smart.ipc.camera.autotesting.fragment.AutoTestingProgramsListFragment;

import java.util.ArrayList;
import java.util.List;

public class AutoCameraTestingProgramListActivity extends BaseActivity {
    private ViewPager mViewPager;
    private List<Fragment> fragments;
    private boolean isNetwork;
    /**
     * Package-visible and static so AutoCameraTestingChoiceDeviceActivity can read it; it is 0
     * when the extra is absent.
     */
    static long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_camera_testing_list);
        isNetwork = getIntent().getBooleanExtra("remote", false);
        homeId = getIntent().getLongExtra("extra_current_home_id", 0);
        // These page titles need a context, so they are built in onCreate before initViewPager
        // passes them to the adapter.
        table = new String[]{getString(R.string.camera_auto_platform_proj), getString(R.string.camera_auto_local_proj)};
        initToolbar();
        initView();
        initFragment();
        initViewPager();
    }

    private String[] table = null;

    private void initFragment() {
        fragments = new ArrayList<>();
        AutoTestingProgramsListFragment platformProgramsListFragment = new AutoTestingProgramsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNetWork", true);
        platformProgramsListFragment.setArguments(bundle);
        AutoTestingProgramsListFragment localProgramFragment = new AutoTestingProgramsListFragment();
        // Only one of the two fragments is added, so the pager has a single page.
        if (isNetwork) {
            fragments.add(platformProgramsListFragment);
        } else {
            fragments.add(localProgramFragment);
        }
    }

    private void initViewPager() {
        AutoTestingProgramListViewPagerAdapter adapter = new AutoTestingProgramListViewPagerAdapter(getSupportFragmentManager(), fragments, table);
        mViewPager.setAdapter(adapter);
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.auto_testing_programs_viewpager);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolBarTitle(getPageName());
        setMenu(R.menu.manba_toolbar_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Opens the case list with the same remote flag and an empty id.
                AutoCameraTestCasesListActivity.go(AutoCameraTestingProgramListActivity.this, isNetwork, "");
                return false;
            }
        });
        MenuItem item = mToolBar.getMenu().findItem(R.id.manba_action_choice);
        item.setTitle(getString(R.string.camera_auto_case));
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null);
    }

    @Override
    public String getPageName() {
        return getString(R.string.camera_auto_proj_list);
    }
}
