/*
 * Provides small Context helpers for drawables, the app version, the clipboard and sharing text as
 * mail or to another app. The clipboard and sharing helpers catch the failure they expect and show
 * it with a TYToast, so a missing target app does not crash the caller.
 */
package com.tuya.netdiagnosis.share

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.graphics.drawable.DrawableCompat

import com.tuya.netdiagnosis.R
import com.tuya.smart.uispecs.component.toast.TYToast

/**
 * Sets one color for every state through DrawableCompat's wrapper and returns the receiver so
 * calls can be chained.
 */
fun Drawable.tint(color: Int): Drawable {
    val wrapDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(color))
    return this
}

/**
 * Reads the package info of the app's own package with no flags; the lookup throws if the package
 * is not found.
 */
fun getVersionName(context: Context): String {
    val packageManager = context.applicationContext.packageManager
    val packageInfo =
        packageManager.getPackageInfo(context.applicationContext.packageName, 0)
    return packageInfo.versionName
}

fun copyToClipboard(context: Context, content: String) {
    val systemService =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Both the clip write and the toast run inside runCatching, so any failure shows its message,
    // or "error" when it has none.
    runCatching {
        systemService.setPrimaryClip(ClipData.newPlainText("text", content))
        TYToast.show(context, context.getString(R.string.copy_2_clipboard))
    }.onFailure {
        TYToast.show(context, it.message ?: "error")
    }
}


fun sendEmail(context: Context, content: String, email: String?) {
    // ACTION_SENDTO with a bare mailto: URI keeps the targets to mail handlers; a recipient is
    // added only when email is non-null.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        email?.let { putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
        putExtra(Intent.EXTRA_CC, arrayOf(""))
        putExtra(Intent.EXTRA_BCC, arrayOf(""))
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.network_diagnosis_log))
        putExtra(Intent.EXTRA_TEXT, content)
    }

    try {
        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.choose_email_client)
            )
        )
    } catch (e: ActivityNotFoundException) {
        TYToast.show(context, context.getString(R.string.no_email_client))
    }
}

fun shareToWeChat(context: Context, content: String) {

    // The explicit component names one activity of another app, so startActivity throws
    // ActivityNotFoundException when that app is absent.
    val intent = Intent().apply {
        component =
            ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        action = Intent.ACTION_SEND
        type = "image/*"
        putExtra(Intent.EXTRA_TEXT, content)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        TYToast.show(context, context.getString(R.string.no_wechat_client))
    }
}
