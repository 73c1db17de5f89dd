/*
 * Lets the user edit a nickname and submit it from the title bar's right-hand action. When the
 * submit item is chosen, checkParam rejects an empty field and modifyNickName sends the text
 * through ApiRetrofit. On success the new name goes back to the caller as a RESULT_OK extra and
 * the screen closes. On failure a toast and a log entry are shown and the screen stays open.
 */
package com.brirador.user

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatEditText

import com.brirador.common.network.ApiRetrofit
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

/**
 * 修改昵称
 */
class NickNameActivity : BaseTitleActivity() {

    /**
     * Bound in onCreate after super has set the layout, so it must not be read before then.
     */
    private lateinit var etNickName: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        etNickName = findViewById(R.id.et_nick_name)
        setRightTitle("提交")
    }

    override fun layoutId() = R.layout.user_activity_nick_name

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.title) {
            // The super call still runs after submit, so the base class also gets to handle the
            // item.
            checkParam()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkParam() {
        // Only null or empty text is rejected; a name made of spaces passes and is sent unchanged.
        if (etNickName.text.isNullOrEmpty()) {
            ToastUtil.show("昵称不能为空")
            return
        }
        modifyNickName(etNickName.text.toString())
    }

    /**
     * 修改昵称
     */
    private fun modifyNickName(nickName: String) {
        ApiRetrofit.getInstance().modifyNickname(nickName)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(t: Any) {
                    ToastUtil.show("修改成功")
                    // The caller reads the new name from the "nick_name" extra.
                    setResult(RESULT_OK, Intent().putExtra(INTENT_KEY_NICK_NAME, nickName))
                    finish()
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    ToastUtil.show("修改失败: ${throwable.message}")
                    Logger.d("$errorCode - ${throwable.message}")
                }
            })
    }

    companion object {
        private const val INTENT_KEY_NICK_NAME = "nick_name"
    }
}
