/*
 * Supplies the scene recommendation screens by building list adapters and fragments, opening the
 * recommendation detail screen, and passing device-based dialog work to RecommendDialogManager.
 * Clicks on list items open the detail screen and then report the click through
 * RecommendAnalysisUtil. Dialog loading, scene matching and teardown all go through the one
 * instance returned by RecommendDialogManager.getInstance(), so onDestroy reaches the same manager
 * the other two calls use. A device recommendation request returns whatever list is cached in
 * shared preferences, and only a successful, non-empty response overwrites that cache.
 */
package com.tuya.smart.scene.recommend.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.interfaces.IRecommendWithDevicesResult
import com.tuya.smart.scene.business.service.SceneRecommendService
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.SharePreferenceUtil
import com.tuya.smart.scene.lib.service.recommend.RecommendService
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.recommend.RecommendPlainScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.dashboard.DashboardRecommendAdapter
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.dialog.RecommendDialogFragment
import com.tuya.smart.scene.recommend.dialog.RecommendDialogManager
import com.tuya.smart.scene.recommend.list.RecommendListAdapter
import com.tuya.smart.scene.recommend.list.RecommendListFragment
import com.tuya.smart.scene.recommend.list.RecommendListTitleAdapter
import com.tuya.smart.tuyapackconfig.PackConfig

class SceneRecommendServiceImpl : SceneRecommendService() {
    override fun providerDashboardRecommendAdapter(
        context: Context,
        startForResult:  ActivityResultLauncher<Intent>,
        unlikeRecommend: (Long?) -> Unit
    ): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {

        // The lambda gets the tapped scene. It opens the detail screen through startForResult with
        // source "home", so the caller's launcher receives the result, and then logs the click.
        // unlikeRecommend goes to the adapter unchanged.
        return DashboardRecommendAdapter(unlikeRecommend) {
            RecommendDetailActivity.launchRecommendDetailForResult(
                startForResult,
                context,
                it.id,
                "home",
                it
            )

            RecommendAnalysisUtil.homeRecommendClick(it)
        }
    }

    override fun exposeTemplateRecommend(recommendScene: RecommendScene, sort: Int) {
        RecommendAnalysisUtil.exposeTemplateRecommendList(recommendScene,sort)
    }

    override fun providerRecommendAutomationFragment(): Fragment {
        return RecommendListFragment.newInstance(SceneType.SCENE_TYPE_AUTOMATION)
    }

    override fun providerRecommendManualFragment(): Fragment {
        return RecommendListFragment.newInstance(SceneType.SCENE_TYPE_MANUAL)
    }

    override fun providerRecommendAutomationAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {
        // The automation and manual adapters are built the same way. The second click argument is
        // ignored. The detail screen opens with source "template" and no result launcher, using
        // the context captured here, so that context must still be usable when the user taps.
        return RecommendListAdapter { it, _ ->
            RecommendDetailActivity.launchRecommendDetail(
                context,
                it.id,
                "template"
            )
            RecommendAnalysisUtil.templateRecommendClick(it)
        }
    }

    override fun providerRecommendManualAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {
        return RecommendListAdapter { it, _ ->
            RecommendDetailActivity.launchRecommendDetail(
                context,
                it.id,
                "template"
            )
            RecommendAnalysisUtil.templateRecommendClick(it)
        }
    }

    /**
     * Both title adapters are the same class, and titleSize is passed on as given, null included.
     */
    override fun providerAutomationTitleAdapter(titleSize: Int?): ListAdapter<String, RecyclerView.ViewHolder> {
        return RecommendListTitleAdapter(titleSize)
    }

    override fun providerManualTitleAdapter(titleSize: Int?): ListAdapter<String, RecyclerView.ViewHolder> {
        return RecommendListTitleAdapter(titleSize)
    }

    /**
     * The scene object is optional and goes to the detail screen with the id and the caller's
     * source string.
     */
    override fun launchRecommendDetail(
        context: Context,
        recommendId: Long,
        recommendScene: RecommendScene?,
        source: String
    ) {
        RecommendDetailActivity.launchRecommendDetail(context, recommendId, source, recommendScene)
    }

    /**
     * The source is fixed to "home_device", and a null recommendId is passed through as is.
     */
    override fun launchRecommendDetailForResult(context: Activity, recommendId: String?) {
        RecommendDetailActivity.launchRecommendDetailForResult(
            context,
            recommendId,
            "home_device"
        )
    }

    override fun loadRecommendData(
        activity: Activity,
        devId: String,
        ILoadDataListener: ILoadDataListener?
    ) {
        RecommendDialogManager.getInstance().loadRecommendData(activity, devId, ILoadDataListener)
    }

    override fun getRecommendDialogActivityName(): String? {
        return ""
    }

    /**
     * Gives the fully qualified class name of RecommendDialogFragment, not an instance.
     */
    override fun getRecommendDialogFragmentName(): String? {
        return RecommendDialogFragment::class.java.name
    }

    /**
     * The activity argument is ignored, so the shared manager is torn down no matter which
     * activity ends.
     */
    override fun onDestroy(activity: Activity?) {
        RecommendDialogManager.getInstance().onDestroy()
    }

    override fun matchScene(activity: Activity) {
        RecommendDialogManager.getInstance().matchScene(activity)
    }

    override fun getRecommendDeviceCount(): Int {
        // The packaged config value wins, and the string resource is only the default.
        val string = PackConfig.getString(
            "home_device_recom_count",
            MicroContext.getApplication().getString(R.string.home_device_recom_count)
        )
        // parseInt accepts only a plain decimal integer, so "3" gives 3. Any other text, such as
        // "3 " or "", throws NumberFormatException back to the caller.
        val count = Integer.parseInt(string)
        return count
    }

    // Returns the cached recommendations; the request refreshes the cache when it succeeds.
    override fun requestRecommendSceneWithDeviceIds(
        devIds: String,
        callback: IRecommendWithDevicesResult?
    ): MutableList<RecommendPlainScene>? {
        // The relation id and the third argument (1) are fixed here. Only the device ids come from
        // the caller.
        RecommendService.requestRecommendSceneWithDeviceIds(
            RelationUtil.relationId_2,
            devIds,
            1,
            object :
                IResultCallback<ArrayList<RecommendPlainScene>> {
                override fun onSuccess(result: ArrayList<RecommendPlainScene>?) {
                    // The callback is told before caching happens, and it is told even when the
                    // result is null or empty.
                    callback?.let { it.onSuccess(result) }
                    // Null or empty results are never written, so an empty response keeps the
                    // earlier cached list.
                    if (!result.isNullOrEmpty()) {
                        val recommendListJson = JSONObject.toJSONString(result);
                        SharePreferenceUtil.putDeviceRecommendScene(recommendListJson);
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.let { it.onError(errorCode, errorMessage) }
                }

            })
        // This reads the cache as it stands right now, so the list returned may come from an
        // earlier request and not this one. The nullable return type allows for the case where
        // nothing usable is stored.
        return JSONArray.parseArray(
            SharePreferenceUtil.getDeviceRecommendScene(),
            RecommendPlainScene::class.java
        )
    }
}
