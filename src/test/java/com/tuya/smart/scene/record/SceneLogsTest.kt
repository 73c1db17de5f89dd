/*
 * Makes a run of a scene fail and follows it through the log screens. The lamp is set offline
 * before the one-click scene runs, so the run is logged as failed. The log service from the
 * micro-service registry then opens the list from the scene tab, and a link there opens the run's
 * detail. That detail's dialog lists the lamp's action, and a link in it opens the exception
 * detail with the offline message.
 */
package com.tuya.smart.scene.record

import android.app.Dialog
import com.brirador.stubcloud.HomeCloud
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.business.service.SceneLogService
import com.tuya.smart.scene.clickLink
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity
import com.tuya.smart.scene.record.list.SceneLogsActivity
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The scene logs, opened through the log service of the micro-service registry: the list of runs,
 * the detail of a failed run (its actions), and the exception detail of the failed action.
 */
class SceneLogsTest : AppTestCase() {

    @Test
    fun aFailedRunIsListedWithItsActionsAndTheirException() {
        val gid = TestHomes.loginWithHome()
        val lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        TestHomes.load(gid)
        val scene = SceneTesting.manual(gid, "Good night", lamp)
        // Set offline before the run, so the lamp's action fails while the scene still runs.
        HomeCloud.setOnline(lamp.devId, false)
        val ran = AtomicBoolean()
        // The call itself is expected to succeed even though the action fails. onFailure throws
        // with the response's error message, and onSuccess sets the flag awaited below.
        SceneBusiness().executeScene(scene.id, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) = throw AssertionError(bizResponse?.errorMsg)
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) = ran.set(true)
        })
        TestHomes.waitUntil { ran.get() }

        MicroContext.getServiceManager().findServiceByInterface<SceneLogService>(SceneLogService::class.java.name)
            .goSceneLogActivity(openSceneTab())
        val logs = follow(SceneLogsActivity::class.java)
        awaitText(logs, "Good night")
        awaitText(logs, "执行失败")
        clickLink(logs.window.decorView, "执行失败")

        val detail = follow(SceneLogDetailActivity::class.java)
        // The detail shows the run's actions in a dialog, which is waited for before it is read.
        TestHomes.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The detail is laid out before the dialog's text is searched.
        TestHomes.layout(detail)
        TestHomes.waitUntil { TestHomes.findText(dialog.window!!.decorView, "Lamp") != null }
        clickLink(dialog.window!!.decorView, "device is offline")

        val exception = follow(ExceptionDetailActivity::class.java)
        awaitText(exception, "device is offline")
    }
}
