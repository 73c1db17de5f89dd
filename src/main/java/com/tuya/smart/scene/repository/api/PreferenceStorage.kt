/*
 * Exposes two read-write boolean preference flags, one for the guide and one for the dashboard
 * recommendation.
 */
package com.tuya.smart.scene.repository.api

interface PreferenceStorage {
    var guideShown: Boolean

    var dashboardRecommendShown: Boolean
}
