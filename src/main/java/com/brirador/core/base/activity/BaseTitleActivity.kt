/*
 * Shows the action bar with an up button that calls onBackPressed. The right button is a menu item
 * built from mRightTitle, so setRightTitle invalidates the menu to make onCreateOptionsMenu run
 * again. A tap on that item reaches mOnRightClick through onOptionsItemSelected.
 */
package com.brirador.core.base.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brirador.core.R

/**
 * 带工具栏的页面：显示工具栏（标题为页面标题）和返回按钮，右侧可放一个文字按钮（setRightTitle），
 * 点击它时 onOptionsItemSelected 收到 id 为 R.id.title 的菜单项，并调用 setOnRightClick 设置的监听。
 */
abstract class BaseTitleActivity : SmartLifeActivity() {

    private var mRightTitle: CharSequence? = null
    private var mOnRightClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * 右侧文字按钮，传空时去掉
     */
    fun setRightTitle(title: CharSequence?) {
        mRightTitle = title
        invalidateOptionsMenu()
    }

    /**
     * 右侧文字按钮的点击监听
     */
    fun setOnRightClick(listener: () -> Unit) {
        mOnRightClick = listener
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val title = mRightTitle
        // A null or empty title adds nothing, so the button disappears at the next rebuild.
        if (!title.isNullOrEmpty()) {
            menu.add(Menu.NONE, R.id.title, Menu.NONE, title)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Without a listener, the tap falls through to the superclass.
        if (item.itemId == R.id.title && mOnRightClick != null) {
            mOnRightClick!!.invoke()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
