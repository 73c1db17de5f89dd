/*
 * Stand-in for the vendor's scene business API (not served): the recommended scenes (adapters, fragments, detail, device recommendations). The scene bundle's SceneRecommendServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.scene.business.interfaces.ILoadDataListener;
import com.tuya.smart.scene.business.interfaces.IRecommendWithDevicesResult;
import com.tuya.smart.scene.model.RecommendScene;
import com.tuya.smart.scene.model.recommend.RecommendPlainScene;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SceneRecommendService extends MicroService {
    public abstract ListAdapter<RecommendScene, RecyclerView.ViewHolder> providerDashboardRecommendAdapter(
            Context context, ActivityResultLauncher<Intent> startForResult, Function1<Long, Unit> unlikeRecommend);

    public abstract void exposeTemplateRecommend(RecommendScene recommendScene, int sort);

    public abstract Fragment providerRecommendAutomationFragment();

    public abstract Fragment providerRecommendManualFragment();

    public abstract ListAdapter<RecommendScene, RecyclerView.ViewHolder> providerRecommendAutomationAdapter(Context context);

    public abstract ListAdapter<RecommendScene, RecyclerView.ViewHolder> providerRecommendManualAdapter(Context context);

    public abstract ListAdapter<String, RecyclerView.ViewHolder> providerAutomationTitleAdapter(Integer titleSize);

    public abstract ListAdapter<String, RecyclerView.ViewHolder> providerManualTitleAdapter(Integer titleSize);

    public abstract void launchRecommendDetail(Context context, long recommendId, RecommendScene recommendScene, String source);

    public abstract void launchRecommendDetailForResult(Activity context, String recommendId);

    public abstract void loadRecommendData(Activity activity, String devId, ILoadDataListener listener);

    public abstract String getRecommendDialogActivityName();

    public abstract String getRecommendDialogFragmentName();

    public abstract void onDestroy(Activity activity);

    public abstract void matchScene(Activity activity);

    public abstract int getRecommendDeviceCount();

    public abstract List<RecommendPlainScene> requestRecommendSceneWithDeviceIds(String devIds,
            IRecommendWithDevicesResult callback);
}
