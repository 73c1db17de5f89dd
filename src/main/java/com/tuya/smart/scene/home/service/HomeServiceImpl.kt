/*
 * Implements SceneHomeService by creating one scene tab fragment and one dashboard fragment on
 * first request and caching them. Tab enter, tab leave and recommendation refreshes are forwarded
 * to whichever cached instance exists. A call made before its fragment has been provided does
 * nothing, because each forward uses a safe call. onDestroy tears both fragments down and clears
 * the cache. Clearing the edited scene reaches its use case through a Hilt entry point.
 */
package com.tuya.smart.scene.home.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.home.dashboard.SceneDashboardFragment
import com.tuya.smart.scene.home.device.DeviceScenesActivity
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeServiceImpl : SceneHomeService() {

    companion object {
        private const val TAG = "SceneHomeServiceImpl"
    }

    private var sceneDashboardFragment: SceneDashboardFragment? = null
    private var sceneViewPagerFragment: SceneViewPagerFragment? = null

    override fun providerSceneHomeFragment(): Fragment {
        // Returns the cached fragment if there is one; otherwise it creates one and stores it, so
        // later forwards reach this same instance.
        return sceneViewPagerFragment ?: SceneViewPagerFragment.newInstance().also {
            sceneViewPagerFragment = it
        }
    }

    override fun providerSceneDashboardFragment(): Fragment {
        return sceneDashboardFragment ?: SceneDashboardFragment.newInstance().also {
            sceneDashboardFragment = it
        }
    }

    override fun refreshDashboardRecommend() {
        sceneDashboardFragment?.refreshRecommendData()
    }

    override fun onTabEnter() {
        sceneViewPagerFragment?.onTabEnter()
    }

    override fun onTabLeave() {
        sceneViewPagerFragment?.onTabLeave()
    }

    override fun updateFragment(fragment: Fragment?) {
        L.v(TAG, "updateFragment, fragment: ${fragment?.toString() ?: "null"}")
        // Only a SceneViewPagerFragment replaces the cache. Null or any other type is logged and
        // ignored, and the dashboard cache is never touched here.
        when (fragment) {
            is SceneViewPagerFragment -> {
                sceneViewPagerFragment = fragment
            }
        }
    }

    override fun launchDeviceScenesActivity(context: Context, deviceId: String?, groupId: String?) {
        DeviceScenesActivity.launchDeviceScenes(context, deviceId, groupId)
    }

    /**
     *  清除当前编辑场景数据
     */
    override fun clearCurEditScene(context: Context) {
        val routerEntryPoint =
            EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)

        // The use case runs in the application-wide scope rather than the caller's lifecycle. This
        // method returns before the clearing finishes.
        routerEntryPoint.applicationScope.launch {
            routerEntryPoint.clearEditSceneUseCase(Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sceneDashboardFragment?.onDestroy()
        // Nulling both fields after destroying them lets the next provider call build fresh
        // fragments.
        sceneDashboardFragment = null
        sceneViewPagerFragment?.onDestroy()
        sceneViewPagerFragment = null
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RouterEntryPoint {
        val clearEditSceneUseCase: ClearEditSceneUseCase

        val applicationScope: CoroutineScope
    }
}
