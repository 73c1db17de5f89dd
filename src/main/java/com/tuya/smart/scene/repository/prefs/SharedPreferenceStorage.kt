/*
 * Implements the preference storage as two boolean flags. Each flag is delegated to
 * BooleanPreference, so every read or write goes straight to the backing store rather than being
 * cached in fields.
 */
package com.tuya.smart.scene.repository.prefs

import com.tuya.smart.scene.repository.api.PreferenceStorage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferenceStorage @Inject constructor() : PreferenceStorage {

    companion object{
        const val PREFS_DASHBOARD_RECOMMEND_SHOWN = "scene_never_show"
        const val PREFS_GUIDE_SHOWN = "sp_key_scene_guide_layer_first_launched"
    }

    /**
     * This flag is held in the ordinary store, and reads pass false as the default.
     */
    override var dashboardRecommendShown by BooleanPreference(PREFS_DASHBOARD_RECOMMEND_SHOWN, false)
    /**
     * This flag is held in the global store, so its false default is never used on reads.
     */
    override var guideShown by BooleanPreference(PREFS_GUIDE_SHOWN, false, true)
}
