/*
 * Shows one page of messages. It takes its kind code from its arguments, reads the list from the
 * activity's MessageViewModel and filters it for that kind. Pull-to-refresh asks the shared view
 * model to reload, so every page receives the new list, and each page ends its refresh on success
 * or on failure.
 */
package com.brirador.home.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirador.home.R
import com.brirador.home.databinding.HomeFragmentMessageBinding
import com.brirador.home.message.adapter.MessageAdapter

/**
 * 一类消息的列表（way 为 0 时为全部消息）；数据来自页面共用的 MessageViewModel，下拉刷新重新加载
 */
class MessageFragment : Fragment() {

    private lateinit var binding: HomeFragmentMessageBinding
    private lateinit var viewModel: MessageViewModel
    private lateinit var adapter: MessageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so every page shares the same instance and the
        // one list it holds.
        viewModel = ViewModelProvider(requireActivity()).get(MessageViewModel::class.java)
        val way = requireArguments().getInt(ARG_WAY)
        adapter = MessageAdapter(R.layout.home_item_message, viewModel)
        binding.rvMessageView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessageView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.requestMessageList() }
        // Observing with the view lifecycle drops the observer when the view is destroyed, and a
        // recreated view gets the latest list at once.
        viewModel.messageList.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.finishRefresh()
            // Code 0 keeps every message; any other code keeps only the messages whose way equals
            // it, so 2 keeps the way-2 items.
            adapter.setList(if (way == 0) list else list.filter { it.way == way })
        }
        viewModel.failedResult.observe(viewLifecycleOwner) {
            // Passing false marks the refresh as failed, and any page that is refreshing stops.
            binding.refreshLayout.finishRefresh(false)
        }
    }

    companion object {
        private const val ARG_WAY = "way"

        fun newInstance(way: Int) = MessageFragment().apply {
            // The code is kept in the arguments so it is still there when the system recreates the
            // fragment.
            arguments = Bundle().apply { putInt(ARG_WAY, way) }
        }
    }
}
