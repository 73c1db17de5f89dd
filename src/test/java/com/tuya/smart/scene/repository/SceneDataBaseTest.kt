/*
 * Checks that the scene database built by RepositoryModule keeps its data when it is closed and
 * opened again. open() builds the database and both repositories from the module, with the scene
 * service made once per test. The test writes through the repositories, closes the database, calls
 * open() again and reads everything back.
 */
package com.tuya.smart.scene.repository

import com.brirador.stubcloud.TestHomes
import com.brirador.testing.AppTestCase
import com.tuya.smart.scene.SceneTesting
import com.tuya.smart.scene.SceneTesting.await
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.di.RepositoryModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The scene database (Room over the encrypted open helper) built by the bundle's repository
 * module: what the scene and condition repositories store is there again after the database and
 * the repositories are made anew, as after a restart of the app.
 */
class SceneDataBaseTest : AppTestCase() {

    /**
     * One module serves both opens, so the second database is built the same way as the first.
     */
    private val module = RepositoryModule()
    private lateinit var service: ISceneService
    private lateinit var db: SceneDataBase
    private lateinit var scenes: SceneRepository
    private lateinit var conditions: ConditionRepository

    /**
     * The database comes first because both repositories are given it, and service must be set
     * before this runs.
     */
    private fun open() {
        db = module.provideSceneDb(app)
        scenes = module.provideSceneRepository(service, db, app)
        conditions = module.provideConditionRepository(service, db)
    }

    @Test
    fun scenesTheirOrderAndStateAndCitiesSurviveARestart() {
        val gid = TestHomes.loginWithHome()
        val lamp = TestHomes.device(gid, "switch1", "Lamp", null, null)
        val sensor = TestHomes.device(gid, "sensor1", "Thermometer", null, null)
        service = module.provideSceneService()
        open()

        // Saved through the repository; !! makes a null result fail the test here.
        val home = await { scenes.saveEditScene(gid, NormalScene().apply { name = "Home"; actions = listOf(SceneTesting.switchOn(lamp, "1")) }) }!!
        val away = SceneTesting.manual(gid, "Away", lamp)
        val hot = SceneTesting.automation(gid, "Too hot", sensor, 300, lamp)
        // Pulls the scenes made directly in the cloud into the repository before they are sorted.
        await { scenes.refreshSimpleSceneAll(gid) }
        // Puts Away before Home, and the reread list must keep that order.
        await { scenes.sortSceneList(gid, listOf(away.id, home.id)) }
        await { scenes.switchAutomation(hot.id, true) }
        // The cities for 86 are read once now, to compare with the same query after the reopen.
        val cities = await { conditions.getLocalCityAll("86") }.map { it.city }
        // Closed before reopening, so the reads below come from a newly opened database.
        db.close()

        open()
        val stored = await { scenes.getSceneAll(gid) }
        // all is true for an empty list, so scenes without conditions pass the filter along with
        // those whose conditions all have type 99.
        assertEquals(listOf("Away", "Home"), stored.filter { it.conditions.all { c -> c.entityType == 99 } }.map { it.name })
        val automation = stored.single { it.id == hot.id }
        assertFalse(automation.isEnabled)
        assertEquals(sensor.devId, automation.conditions.single().entityId)
        assertEquals(lamp.devId, automation.actions.single().entityId)
        assertEquals(cities, await { conditions.getLocalCityAll("86") }.map { it.city })
        db.close()
    }
}
