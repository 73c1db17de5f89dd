/*
 * An edit field whose input starts masked. Its end compound drawable, a round toggle, switches the
 * masking when tapped. mPasswordVisible is the only state: updateToggle derives the transformation
 * method, the toggle colour and the cursor position from it, and init calls it once so the field
 * opens masked.
 */
package com.brirador.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 密码输入框：输入内容默认隐藏，点击右侧的开关切换显示/隐藏
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mPasswordVisible = false
    /**
     * 22dp in pixels, for example 66 at density 3.
     */
    private val mToggleSize = (22 * resources.displayMetrics.density).toInt()

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        updateToggle()
    }

    private fun setPasswordVisible(visible: Boolean) {
        mPasswordVisible = visible
        updateToggle()
    }

    private fun updateToggle() {
        transformationMethod = if (mPasswordVisible) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        // 显示时蓝色，隐藏时灰色
        val toggle = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (mPasswordVisible) 0xFF1E88E5.toInt() else 0xFFBDBDBD.toInt())
            setBounds(0, 0, mToggleSize, mToggleSize)
        }
        setCompoundDrawablesRelative(null, null, toggle, null)
        // Places the cursor after the last character; null text gives position 0.
        setSelection(text?.length ?: 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end slot, where updateToggle puts the toggle.
        val toggle = compoundDrawablesRelative[2]
        // Only a release counts, and only within the toggle's width inside the end padding.
        // Example: width 600, paddingEnd 30 and a 66 px toggle need x of at least 504. A hit is
        // consumed instead of reaching the superclass.
        if (toggle != null && event.action == MotionEvent.ACTION_UP
            && event.x >= width - paddingEnd - toggle.bounds.width()
        ) {
            setPasswordVisible(!mPasswordVisible)
            return true
        }
        return super.onTouchEvent(event)
    }
}
