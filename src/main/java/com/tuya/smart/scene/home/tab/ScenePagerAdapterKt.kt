/*
 * Page positions shared by ScenePagerAdapter's factory map and titles.
 */
package com.tuya.smart.scene.home.tab

const val AUTOMATION_PAGE_INDEX = 0

const val MANUAL_PAGE_INDEX = 1
