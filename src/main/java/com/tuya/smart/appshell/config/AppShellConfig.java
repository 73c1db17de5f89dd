/*
 * Builds the tab layout of a multi-page shell from a list of tab configs, which come either from a
 * named JSON file through AppShellConfigLoader or from the caller. Each config names a class that
 * is loaded by reflection and asked for an indicator view and a fragment. parserTabList turns the
 * configs into TabInfoBean entries, and parser then sorts those entries into parallel public lists
 * of fragments, tab views and getters. Both constructors run parser, so the lists are filled by
 * the time construction returns, and a single remaining tab takes a separate path that records no
 * tab views.
 */
package com.tuya.smart.appshell.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.R;
import com.tuya.smart.appshell.model.TabInfoBean;
import com.tuya.smart.appshell.model.TabModule;
import com.tuya.smart.framework.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppShellConfig {

    private static final String TAG = "AppShellConfig";
    /**
     * Raw configs; after parsing, each config that became a fragment tab has its index set to its
     * position in mTabFragments.
     */
    public List<TabConfig> mTabConfigs;
    public List<TabInfoBean> mTabInfoBeans;
    /**
     * mTabFragments, mFragmentTabView and mFragmentTabGetter are filled together in the multi-tab
     * path, so the same position refers to the same tab in all three.
     */
    public List<Fragment> mTabFragments = new ArrayList<>();
    public List<View> mFragmentTabView = new ArrayList<>();
    public List<ITabGetter> mFragmentTabGetter = new ArrayList<>();
    /**
     * Tab views for entries that have a view and either a non-empty URL or a fragment.
     */
    public List<View> mTabViews = new ArrayList<>();
    public String mDefaultSelect;

    public AppShellConfig(Context context, String jsonFileName) {
        TabModule tabModule = AppShellConfigLoader.getTabModuleInfo(context, jsonFileName);
        if (tabModule != null) {
            mTabConfigs = tabModule.tabList;
            mDefaultSelect = tabModule.defaultSelect;
        } else {
            // When the loader returns null, the empty list lets parser run and produce no tabs
            // instead of failing on null.
            mTabConfigs = Collections.emptyList();
            mDefaultSelect = "";
        }
        parser(context);
    }

    public AppShellConfig(Context context, List<TabConfig> tabConfigs) {
        this.mTabConfigs = tabConfigs;
        parser(context);
    }

    private void parser(Context context) {
        mTabInfoBeans = parserTabList(context, mTabConfigs);

        // With exactly one entry only its fragment is kept, and no tab view or index is recorded;
        // an entry with no fragment here stops construction with a RuntimeException. Zero entries
        // fall through to the loop and leave every list empty.
        if (mTabInfoBeans.size() == 1) {
            LogUtil.w(TAG, "single tab");
            if (mTabInfoBeans.get(0).mTabFragment == null) {
                LogUtil.e(TAG, "no tab for single config");
                throw new RuntimeException("invalid tab config");
            }
            mTabFragments.add(mTabInfoBeans.get(0).mTabFragment);
            return;
        }

        // Counts only entries that add a fragment, so indexes stay dense: with three entries where
        // the second has no view, the first gets index 0 and the third gets index 1.
        int tabPosition = 0;
        for (TabInfoBean tabInfoBean : mTabInfoBeans) {
            if (tabInfoBean.mTabView != null) {
                if (!TextUtils.isEmpty(tabInfoBean.mConfig.url) || tabInfoBean.mTabFragment != null) {
                    mTabViews.add(tabInfoBean.mTabView);
                    if (tabInfoBean.mTabFragment != null) {
                        mTabFragments.add(tabInfoBean.mTabFragment);
                        mFragmentTabView.add(tabInfoBean.mTabView);
                        mFragmentTabGetter.add(tabInfoBean.mTabGetter);
                        tabInfoBean.mConfig.index = tabPosition;
                        tabPosition++;
                    }
                } else {
                    LogUtil.w(TAG, "no valid url or fragment");
                }
            } else {
                LogUtil.w(TAG, "no valid BaseTabView: " + tabInfoBean.mConfig.tabGetter);
            }
        }
    }

    /**
     * Instantiates each config's getter class through the app class loader, which needs an
     * accessible no-argument constructor, and keeps only entries whose getter returns a fragment.
     * Any exception, such as a missing class or a failed cast, is logged and that config is
     * skipped.
     */
    private List<TabInfoBean> parserTabList(Context context, List<TabConfig> tabList) {
        List<TabInfoBean> tabInfoList = new ArrayList<>();
        for (TabConfig config : tabList) {
            TabInfoBean tabInfoBean = new TabInfoBean();
            tabInfoBean.mConfig = config;
            if (!TextUtils.isEmpty(config.tabGetter)) {
                try {
                    Class cls = AppUtils.getClassLoader().loadClass(config.tabGetter);
                    tabInfoBean.mTabGetter = (ITabGetter) cls.newInstance();
                    tabInfoBean.mTabView = tabInfoBean.mTabGetter.getIndicatorView(context);
                    if (tabInfoBean.mTabView != null) {
                        // The config is stored as the view's tag under the layout id, so it can be
                        // read back from the view with getTag and the same key.
                        tabInfoBean.mTabView.setTag(R.layout.appshell_activity_multi_page, config);
                    } else {
                        LogUtil.d(TAG, "parser tabGetter tabview is null: " + config.tabGetter);
                    }
                    Fragment fragment = tabInfoBean.mTabGetter.getFragment();
                    if (fragment != null) {
                        tabInfoBean.mTabFragment = fragment;
                        tabInfoList.add(tabInfoBean);
                    }
                    LogUtil.d(TAG, "parser tabGetter finish: " + config.tabGetter);
                } catch (Exception e) {
                    LogUtil.e(TAG, "parser tab config failed : " + config.tabGetter, e);
                }
            } else {
                LogUtil.e(TAG, "tabGetter is null: " + config.name);
            }

        }
        return tabInfoList;
    }
}
