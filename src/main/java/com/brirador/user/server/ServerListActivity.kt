/*
 * Screen that lists saved servers and lets the user switch to one or delete one. On start it adds
 * the currently configured server to the Room table if that server is missing, then observes the
 * whole table so every change rebuilds the list. Tapping an entry stores it as the current server,
 * clears cached login data and finishes with RESULT_OK. Long-pressing offers deletion for any
 * entry except the current one.
 */
package com.brirador.user.server

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.brirador.base.executor.Executor
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.R
import com.brirador.user.databinding.UserActivityServerListBinding

class ServerListActivity : BaseViewBindingActivity<UserActivityServerListBinding>() {

    private lateinit var serverDao: ServerDao

    override fun isAddState(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_server_list
    }

    override fun initData() {
        titleBar.setTitle("服务器列表")

        serverDao = AppDatabase.getDatabase(this).serverDao()

        // The insert happens asynchronously, and the LiveData observer below picks up the new row
        // once it is written.
        saveServer()

        serverDao.getAll().observe(this) {
            if (it != null) {
                initAdapter(it.toMutableList())
            }
        }
    }

    // Stores the currently configured server if it is not in the database yet
    private fun saveServer() {
        val name = LocalManager.getInstance().serverName
        val address = LocalManager.getInstance().serverUrl

        // A blank address means nothing is configured, so no entry is stored for it.
        if (address.isBlank()) {
            return
        }

        // Room queries go through Executor so they stay off the main thread.
        Executor.execute {
            val count = serverDao.getCount(name, address)
            // Both name and address must match, so a known name with a new address adds a second
            // row.
            if (count <= 0) {
                serverDao.insert(Server(name, address))
            }
        }
    }

    private fun initAdapter(list: MutableList<Server>) {
        binding.rvContentView.layoutManager = LinearLayoutManager(this)
        binding.rvContentView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvContentView.adapter = object : BaseQuickAdapter<Server, BaseViewHolder>(
            R.layout.user_item_server_list,
            list
        ) {
            override fun convert(helper: BaseViewHolder, item: Server) {
                // The status icon marks the current server, compared by name only.
                helper.getView<ImageView>(R.id.iv_server_status).visibility =
                    if (item.name == LocalManager.getInstance().serverName) View.VISIBLE else View.GONE

                helper.setText(R.id.tv_server_name, item.name)
                helper.setText(R.id.tv_server_address, item.address)
                helper.getView<LinearLayout>(R.id.ll_item_content).setOnClickListener {
                    LocalManager.getInstance().storeServerName(item.name)
                    LocalManager.getInstance().storeServerUrl(item.address)
                    LocalManager.clearCacheDataLogin()
                    // RESULT_OK reaches the launching screen even when the already-current server
                    // is tapped again.
                    setResult(RESULT_OK)
                    this@ServerListActivity.finish()
                }
                helper.getView<LinearLayout>(R.id.ll_item_content).setOnLongClickListener {
                    // The current server, matched by name, cannot be deleted.
                    if (item.name == LocalManager.getInstance().serverName) {
                        ToastUtil.show("不允许删除当前服务器")
                    } else {
                        XPopup.Builder(context).asConfirm("", "确定要删除该服务器吗") {
                            // After the background delete, the table observer delivers the shorter
                            // list and rebuilds the adapter.
                            Executor.execute { serverDao.delete(item) }
                            notifyDataSetChanged()
                        }.show()
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
            }
        }
    }

}
