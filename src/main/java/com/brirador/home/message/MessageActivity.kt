/*
 * Hosts a tabbed pager with one message list page for each entry in KINDS, and all pages share one
 * activity-scoped MessageViewModel. initData starts a single load, every page observes the same
 * result and filters it, and any load failure is shown here as a toast.
 */
package com.brirador.home.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityMessageBinding

/**
 * 消息中心：按类别（全部、邻里中心、公告、缴费提醒、认证信息、工单、访客）分页显示消息
 */
class MessageActivity : BaseViewBindingActivity<HomeActivityMessageBinding>() {

    private val viewModel: MessageViewModel by viewModels()

    override fun isAddState() = false

    override fun getLayoutId() = R.layout.home_activity_message

    override fun initView() {
        titleBar.setTitle("消息中心")
        // A limit equal to the page count, seven, keeps every page alive, so each page keeps its
        // observer and its list when the user switches tabs.
        binding.vpHomeContent.offscreenPageLimit = KINDS.size
        binding.vpHomeContent.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = KINDS.size

            // Each page gets the code from its KINDS pair; for example, the fourth tab gets 3.
            override fun getItem(position: Int): Fragment = MessageFragment.newInstance(KINDS[position].first)

            override fun getPageTitle(position: Int) = KINDS[position].second
        }
        binding.tabLayout.setupWithViewPager(binding.vpHomeContent)
    }

    override fun initObserve() {
        // The pages only end their refresh on failure, so the message text is shown once, here.
        viewModel.failedResult.observe(this) { ToastUtil.show(it) }
    }

    override fun initData() {
        viewModel.requestMessageList()
    }

    companion object {
        /** way of MessageBean (0: every kind) and the tab title */
        private val KINDS = listOf(
            0 to "全部", 1 to "邻里中心", 2 to "公告", 3 to "缴费提醒", 4 to "认证信息", 5 to "工单", 6 to "访客"
        )

        fun start(context: Context) {
            Intent(context, MessageActivity::class.java).run {
                // Starting an activity from a context that is not an activity needs the new-task
                // flag.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }
}
