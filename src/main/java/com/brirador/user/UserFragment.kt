/*
 * Shows the personal-center page: the user's avatar, nickname and account, plus a menu list split
 * into a card section and a list section. initViewModel creates the requester, initView builds the
 * adapter and shows the loading state, and initData asks for the user and the menu. onViewCreated
 * observes the results and fills the views. The lateinit requester and adapter must be assigned
 * before onViewCreated and onResume use them, and onResume asks for the user data again on every
 * resume.
 */
package com.brirador.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import com.brirador.base.ext.viewBinding
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.router.RouterFragmentPath
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.user.bean.MenuWrapperBean
import com.brirador.user.databinding.UserActivityUserBinding
import com.brirador.user.detegate.CardMenuDelegate
import com.brirador.user.detegate.ListMenuDelegate
import com.brirador.user.domain.request.UserRequester

@Route(path = RouterFragmentPath.User.PAGER_PERSONAL_CENTER)
class UserFragment : BaseFragment() {
    private val binding by viewBinding(UserActivityUserBinding::bind)
    /**
     * Latest user info received; null until the first user result arrives, and passed unchanged to
     * PersonalActivity on click.
     */
    private var mUserInfo: UserInfoBean? = null

    //adapter
    private lateinit var mAdapter: MultiRecyclerAdapter<MenuWrapperBean>
    /**
     * Backing list shared with the adapter by reference and refilled in place, so the adapter sees
     * the new items; once the menu loads it holds the card wrapper at 0 and the list wrapper at 1.
     */
    private lateinit var mMenuList: ArrayList<MenuWrapperBean>

    //requester
    private lateinit var mUserRequester: UserRequester


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failed request ends the loading state before showing the error.
        mUserRequester.failedResult.observe(viewLifecycleOwner) {
            showContent()
            showFailure(it)
        }
        mUserRequester.getUserResult().observe(viewLifecycleOwner) {
            mUserInfo = it
            setViewData(it)
        }
        mUserRequester.getMenuResult().observe(viewLifecycleOwner) {
            showContent()
            mMenuList.clear()
            // Items are split by iconType: 0 goes to the card group and 1 to the list group, and
            // any other value is dropped; for example, types [0,1,0,2] give two card items and one
            // list item.
            val cardMenuList = it.data.filter { item -> item.iconType == 0 }.toList()
            val listMenuList = it.data.filter { item -> item.iconType == 1 }.toList()
            mMenuList.add(MenuWrapperBean("cardMenu", cardMenuList))
            mMenuList.add(MenuWrapperBean("listMenu", listMenuList))
            // Both wrappers are replaced, so the whole data set is refreshed.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the user again each time the fragment resumes, so the header reflects any
        // changes made while away.
        mUserRequester.requestUserData()
        // Position 1 is the list-menu wrapper once the menu has loaded.
        mAdapter.notifyItemChanged(1)
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mUserRequester = getFragmentScopeViewModel(UserRequester::class.java)
    }

    override val layoutId = R.layout.user_activity_user

    override fun initView() {
        initAdapter()
        // Loading, failure and content states are shown over the recycler view; the loading state
        // lasts until a result calls showContent.
        setLoadSir(binding.rvContentView)
        showLoading()
        // Taps on the header layout go to onClick.
        setOnClickListener(binding.llLayout)
    }


    override fun initData() {
        mUserRequester.requestUserData()
        mUserRequester.requestMenu()
    }


    override fun onClick(v: View) {
        // mUserInfo may still be null if the user result has not arrived yet.
        PersonalActivity.start(mActivity, mUserInfo)
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        mMenuList = ArrayList()
        // The adapter picks one of the two registered delegates for each wrapper.
        mAdapter =
            MultiRecyclerAdapter<MenuWrapperBean>(context, mMenuList)
                .addItemViewDelegate(CardMenuDelegate())
                .addItemViewDelegate(ListMenuDelegate())
        binding.rvContentView.adapter = mAdapter
    }

    /**
     * 设置ui数据
     */
    private fun setViewData(userInfo: UserInfoBean) {
        // 设置头像
        if (!TextUtils.isEmpty(userInfo.LogoUrl)) {
            // The avatar is loaded only for a non-empty URL, otherwise the current image stays; an
            // empty nickname falls back to a fixed text and an empty account shows nothing.
            CommonBindingAdapters.loadCircleImage(
                binding.ivHeadImg,
                userInfo.LogoUrl
            )
        }
        // 设置昵称
        binding.tvName.text =
            if (TextUtils.isEmpty(userInfo.NickName)) "暂无昵称" else userInfo.NickName
        // 设置用户账号
        binding.tvAccount.text = if (TextUtils.isEmpty(userInfo.Account)) "" else userInfo.Account
    }
}
