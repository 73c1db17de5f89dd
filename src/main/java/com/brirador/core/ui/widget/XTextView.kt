package com.brirador.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brirador.core.R

/**
 * 带标签的文本控件：左侧画标签文字（tagText），控件本身的文字按其 gravity 显示（一般居右）。
 * 标签使用与文字相同的字号，颜色为 tagTextColor（默认同文字颜色）。
 */
class XTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mTagText: CharSequence? = null
    private var mTagTextColor: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.XTextView)
        mTagText = array.getText(R.styleable.XTextView_tagText)
        mTagTextColor = array.getColor(R.styleable.XTextView_tagTextColor, currentTextColor)
        array.recycle()
    }

    fun setTagText(tagText: CharSequence?) {
        mTagText = tagText
        invalidate()
    }

    fun getTagText(): CharSequence? = mTagText

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tagText = mTagText
        if (TextUtils.isEmpty(tagText)) {
            return
        }
        val paint = paint
        val oldColor = paint.color
        paint.color = mTagTextColor
        val fontMetrics = paint.fontMetrics
        val baseline = height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        canvas.drawText(tagText.toString(), paddingLeft.toFloat() + scrollX, baseline + scrollY, paint)
        paint.color = oldColor
    }
}
