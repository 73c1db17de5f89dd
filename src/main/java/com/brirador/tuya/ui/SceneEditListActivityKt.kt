@file:JvmName("SceneEditListActivityKt")

package com.brirador.tuya.ui

import android.content.Context
import android.content.Intent

/**
 * Opens the scene management screen for the scene tab named by title ("一键执行" or "自动化").
 */
fun startSceneEditListActivity(context: Context, title: String) {
    // The tab name travels under the "title" key; the opened screen has to read the same key.
    val intent = Intent(context, SceneEditListActivity::class.java)
    intent.putExtra("title", title)
    context.startActivity(intent)
}
