/*
 * Checks that the scene tab lists recommendations built from the home's devices, and that adding
 * one from its detail stores it as a scene. A home with one switch gets a one-click recommendation
 * named after that device. Adding a sensor as well gives an automation whose condition is on the
 * sensor. Each test opens the recommendation by its text, waits for the add button, adds it, and
 * then reads the home's scenes from the scene service.
 */
package com.tuya.smart.scene.recommend

import android.view.View
import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.lib.service.SceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.openSceneTab
import com.tuya.smart.scene.waitForText as awaitText
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Recommended scenes, shown on the scene tab by the recommend service of the micro-service
 * registry: the list made from the home's devices, a recommendation's detail, and adding it to the
 * home's scenes.
 */
class RecommendSceneTest : AppTestCase() {

    @Test
    fun aRecommendedSceneIsShownInDetailAndAdded() {
        val gid = TestHomes.loginWithHome()
        TestHomes.device(gid, "switch1", "Lamp", null, null)
        TestHomes.load(gid)
        val host = openSceneTab()
        // The recommendation is named from the device, here 打开 followed by Lamp.
        awaitText(host, "打开Lamp")

        TestHomes.clickText(host, "打开Lamp")
        val detail = follow(RecommendDetailActivity::class.java)
        awaitText(detail, "打开Lamp")
        // The add button is clicked only after it is shown, because the detail loads after launch.
        TestHomes.waitUntil { detail.findViewById<View>(R.id.btn_add_recommend).isShown }
        detail.findViewById<View>(R.id.btn_add_recommend).performClick()
        TestHomes.waitUntil { detail.isFinishing }

        // getSimpleSceneAll lists the home's scenes, and the added recommendation must be the only
        // entry.
        val scenes = SceneTesting.answer<List<NormalScene>> { SceneService.baseService().getSimpleSceneAll(gid, it) }
        assertEquals(listOf("打开Lamp"), scenes.map { it.name })
    }

    @Test
    fun aRecommendedAutomationIsAddedWithItsCondition() {
        val gid = TestHomes.loginWithHome()
        TestHomes.device(gid, "switch1", "Lamp", null, null)
        val sensor = TestHomes.device(gid, "sensor1", "Sensor", null, null)
        TestHomes.load(gid)
        val host = openSceneTab()
        awaitText(host, "温度过高时打开Lamp")

        TestHomes.clickText(host, "温度过高时打开Lamp")
        val detail = follow(RecommendDetailActivity::class.java)
        TestHomes.waitUntil { detail.findViewById<View>(R.id.btn_add_recommend).isShown }
        detail.findViewById<View>(R.id.btn_add_recommend).performClick()
        TestHomes.waitUntil { detail.isFinishing }

        val scene = SceneTesting.answer<List<NormalScene>> { SceneService.baseService().getSceneALlMemberCache(gid, it) }.single()
        // orEmpty turns a scene without conditions into an empty list, so the assertion fails
        // instead of throwing.
        assertEquals(listOf(sensor.devId), scene.conditions.orEmpty().map { it.entityId })
    }
}
