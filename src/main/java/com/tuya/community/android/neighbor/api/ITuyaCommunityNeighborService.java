package com.tuya.community.android.neighbor.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborComplaintReasonBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.community.android.neighbor.enums.TuyaCommunityNeighborPostType;

import java.util.ArrayList;
import java.util.List;

/*
 * 该接口主要用于获取社区邻里的插接口，为您实现邻里页面做准备，主要包括帖子信息加载、实体显示、评论列表、发布、点赞、评论、删除和投诉等各个接口
 */

public interface ITuyaCommunityNeighborService {

    /**
     * 发布邻里帖子
     * @param content 帖子内容
     * @param imgPaths 图片路径
     * @param type 帖子类型
     * @param iBooleanCallback 回调回来的数据
     */
    void publishPost(String content, List<String> imgPaths, TuyaCommunityNeighborPostType type, ISuccessFailureCallback iBooleanCallback);

    /**
     * 邻里列表
     * @param isBackground 是否下拉刷新
     * @param id  类型
     * @param type 贴子类型
     * @param pageSize 一页多少数据
     * @param callback 回调全部数据
     */
    void requestPostList(boolean isBackground, String id, TuyaCommunityNeighborPostType type, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> callback);

    /**
     * 获取评论列表
     * @param postId 帖子ID
     * @param id 类型
     * @param pageSize 一页多少数据
     * @param callback 全部数据
     */
    void requestCommentList(String postId, String id, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback);

    /**
     * 点赞或者取消点赞
     * @param postId 帖子ID
     * @param status 点赞类型
     * @param callback 回调点赞
     */
    void requestLike(String postId, boolean status, ISuccessFailureCallback callback);

    /**
     * 获取邻里详情
     * @param postId 帖子ID
     * @param callback 回调详情
     */
    void requestPostDetail(String postId, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback);

    /**
     * 对帖子内容增加评论
     * @param postId 帖子ID
     * @param content 评论内容
     * @param callback 回调通知
     */
    void addComment(String postId, String content,
                    ISuccessFailureCallback callback);

    /**
     * 删除帖
     * @param clientNeighbourPostId 帖子ID
     * @param iBooleanCallback 回调数据
     */
    void deletePost(String clientNeighbourPostId, ISuccessFailureCallback iBooleanCallback);

    /**
     * 删除评论
     * @param clientEntryId 帖子ID
     * @param commentBizId 评论ID
     * @param iBooleanCallback 回调数据
     */
    void deleteComment(String clientEntryId, String commentBizId, ISuccessFailureCallback iBooleanCallback);

    /**
     * 获取投诉原因列表
     * @param iBooleanCallback 回调投诉原因列表
     */
    void getComplaintReasonList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborComplaintReasonBean>> iBooleanCallback);

    /**
     * 投诉帖子
     * @param postId 帖子ID
     * @param complaintReasonID 投诉 ID
     * @param reason 原因
     * @param iBooleanCallback 回调数据
     */
    void complaintPost(String postId, String complaintReasonID, String reason, ISuccessFailureCallback iBooleanCallback);

    /**
     * 销毁
     */
    void onDestroy();
}
