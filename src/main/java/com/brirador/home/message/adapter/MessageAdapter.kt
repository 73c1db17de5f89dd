/*
 * Binds MessageBean items into a data-bound list row and handles taps on each row. For every row,
 * convert first picks a label, colour and icon from the message's way and read state, then hands
 * the bean to the binding. Tapping a row reports an unread message to MessageViewModel, and for
 * msgType 2 it also opens the message URL in BrowserActivity.
 */
package com.brirador.home.message.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.home.R
import com.brirador.home.databinding.HomeItemMessageBinding
import com.brirador.home.message.MessageViewModel
import com.brirador.home.message.bean.MessageBean

class MessageAdapter(layoutResId: Int, val viewModel: MessageViewModel) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId) {

    /**
     * Attaches a data binding to each new row view, so that holder.getBinding in convert can find
     * it; without this, convert gets null and leaves the row unbound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)

    }

    override fun convert(holder: BaseViewHolder, item: MessageBean) {

        val binding = holder.getBinding<HomeItemMessageBinding>()

        binding?.let {
            newsWay(it, item)

            it.message = item
            it.executePendingBindings()

            it.llMessageItem.setOnClickListener {
                // readCount 0 counts as unread, so only unread messages trigger a status update by
                // id.
                if (item.readCount == 0) {
                    viewModel.updateStatus(item.id)
                }

                when (item.msgType) {
                    // Only msgType 2 navigates; it passes the URL through UrlUtils.urlWithParam
                    // and uses the message title as the page title. Every other type does nothing
                    // beyond the status update.
                    2 -> {
                        BrowserActivity.start(context, UrlUtils.urlWithParam(item.msgUrl).toString(), item.msgTitle)
                    }
                    else -> {
                    }
                }

            }
        }

    }

    /**
     * Maps way 1 to 6 to a fixed label and icon base name, and any other value to a fallback pair.
     * The icon is resolved by name at runtime, so a drawable with that exact name must exist.
     */
    private fun newsWay(binding: HomeItemMessageBinding, bean: MessageBean) {
        var msgWay: String
        var msgIcon: String
        when (bean.way) {
            1 -> {
                msgWay = "邻里中心"
                msgIcon = "ic_linlizhongxin"
            }
            2 -> {
                msgWay = "公告"
                msgIcon = "ic_tongzhi"
            }
            3 -> {
                msgWay = "缴费提醒"
                msgIcon = "ic_wuyejiaofei"
            }
            4 -> {
                msgWay = "认证信息"
                msgIcon = "ic_renzhengxiaoxi"
            }
            5 -> {
                msgWay = "工单"
                msgIcon = "ic_baoshibaoxiu"
            }
            6 -> {
                msgWay = "访客"
                msgIcon = "ic_fangkeyuyue"
            }
            else -> {
                msgWay = "其他"
                msgIcon = "ic_qita"
            }
        }

        binding.tvTitleLabel.text = msgWay

        if (bean.readCount == 0) {
            binding.tvTitleLabel.setTextColor(context.resources.getColor(R.color.common_color_333))
            binding.ivType.setImageResource(ResourceUtils.getDrawableIdByName(msgIcon))
        } else {
            binding.tvTitleLabel.setTextColor(context.resources.getColor(R.color.common_google_grey))
            binding.ivType.setImageResource(ResourceUtils.getDrawableIdByName("${msgIcon}_read"))
        }

    }
}
