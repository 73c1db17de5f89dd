/*
 * Stand-in for the vendor control bundle's multi-control screen (route "devMultiLink"), written
 * from the callers (DevMultiLinkPresenter): a pager of the device's switch gangs and, under it,
 * the multi-control group of the gang shown.
 */
package com.tuya.smart.control.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.control.R;
import com.tuya.smart.control.presenter.DevMultiLinkPresenter;
import com.tuya.smart.control.view.IMultiDevLinkView;

public class DevMultiLinkActivity extends AppCompatActivity implements IMultiDevLinkView {

    private DevMultiLinkPresenter presenter;
    private ViewPager switchPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_multi_link);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        switchPager = findViewById(R.id.vp_multi_switch);
        presenter = new DevMultiLinkPresenter(this, this, switchPager, getIntent().getStringExtra("devId"));
        toolbar.setTitle(presenter.deviceName());
    }

    @Override
    public void notifyFragmentAdapter() {
        switchPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return presenter.getFragments().get(position);
            }

            @Override
            public int getCount() {
                return presenter.getFragments().size();
            }
        });
    }

    @Override
    public void currentPosition(int position) {
        if (position < 0 || position >= presenter.getMultiFragments().size()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_multi_group, presenter.getMultiFragments().get(position))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
