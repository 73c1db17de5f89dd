/*
 * Builds one server request for each neighbourhood-board action (publishing, listing, reading,
 * liking, deleting, commenting on and complaining about posts) and hands it to the asynchronous
 * request methods inherited from Business. Each method fills an ApiParams with an API name from
 * the constants below, a version string, the project and room ids and its own fields, then returns
 * at once. The outcome arrives later through the supplied ResultListener. Methods that pass a bean
 * class get a typed response, while the others pass only the listener. No state is kept between
 * calls.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.business;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborComplaintReasonBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class NeighborBusiness extends Business {
    /**
     * The URL_ names hold dotted API names sent as the request action, not web addresses. Each
     * method uses exactly one of them, except likeInteraction, which picks between the like and
     * unlike names on each call.
     */
    public static final String URL_ADD_COMMENT = "tuya.industry.estate.app.neighbour.comments.add";
    public static final String URL_COMMENT_LIST = "tuya.industry.estate.app.neighbour.comments.page";
    public static final String URL_INTERACTION_LIST = "tuya.industry.estate.app.neighbour.page";
    public static final String URL_LIKE_INTERACTION = "tuya.industry.estate.app.neighbour.like";
    public static final String URL_UNLIKE_INTERACTION = "tuya.industry.estate.app.neighbour.unlike";
    public static final String URL_COMPLAINT_LIST = "tuya.industry.estate.app.neighbour.complaint.reason.list";
    public static final String URL_DELETE_INTERACTION = "tuya.industry.estate.app.neighbour.delete";
    public static final String URL_DELETE_COMMENT = "tuya.industry.estate.app.neighbour.comments.delete";
    public static final String URL_COMPLAINT_POST = "tuya.industry.estate.app.neighbour.complaint";
    public static final String URL_DETAILS_INTERACTION = "tuya.industry.estate.app.neighbour.detail";
    public static final String URL_ADD_INTERACTION = "tuya.industry.estate.app.neighbour.add";

    /**
     * 发布帖子
     *
     * @param projectId    项目id
     * @param roomId       房间id
     * @param postContent  帖子内容
     * @param tmpFileIds   临时图片文件id列表
     * @param postType         帖子类型
     * @param resultListener 请求结果监听
     */
    public void publishPost(String projectId, String roomId, String postContent, String tmpFileIds,int postType, ResultListener resultListener) {
        // The second argument is the version paired with the API name: publishing, listing and
        // detail use 2.0 and the other actions use 1.0. tmpFileIds travels as one string, so any
        // list of ids must already be combined by the caller.
        ApiParams apiParams = new ApiParams(URL_ADD_INTERACTION, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("postContent", postContent);
        apiParams.putPostData("tmpFileIds", tmpFileIds);
        apiParams.putPostData("postType", postType);
        // No bean class is passed here, unlike the list and detail calls, so the listener stays
        // untyped.
        asyncRequest(apiParams, resultListener);
    }

    /**
     * 获取帖子列表
     *
     * @param projectId            项目id
     * @param roomId               房间id
     * @param lastNeighbourPostId  最后一个帖子的id
     * @param isQueryAll           是否查询全部
     * @param postType                 帖子类型
     * @param pageSize             分页大小
     * @param resultListener       请求结果监听
     */
    public void getInteractionList(String projectId, String roomId, String lastNeighbourPostId, int isQueryAll, int postType, int pageSize, ResultListener<TuyaCommunityNeighborResponseBean> resultListener) {
        // Paging works by cursor: lastNeighbourPostId names the last post already held and
        // pageSize caps the next batch. A caller loading more passes the id of the last item from
        // the previous page. isQueryAll and postType go out as given, without checks.
        ApiParams apiParams = new ApiParams(URL_INTERACTION_LIST, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("lastNeighbourPostId", lastNeighbourPostId);
        apiParams.putPostData("isQueryAll", isQueryAll);
        apiParams.putPostData("postType", postType);
        apiParams.putPostData("pageSize", pageSize);
        // Only this call and the complaint reason list set the session requirement explicitly; the
        // others leave ApiParams at its default.
        apiParams.setSessionRequire(true);
        // The response is parsed into a TuyaCommunityNeighborResponseBean before the listener is
        // called.
        asyncRequest(apiParams, TuyaCommunityNeighborResponseBean.class, resultListener);
    }

    /**
     * 点赞 / 取消点赞
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param neighbourPostId  帖子id
     * @param addOrRemove      是否增加点赞，true表示增加，false表示取消
     * @param resultListener   请求结果监听
     */
    public void likeInteraction(String projectId, String roomId, String neighbourPostId,boolean addOrRemove, ResultListener resultListener) {
        ApiParams apiParams;
        // addOrRemove only selects the API name, and both branches send the same three fields. For
        // example, likeInteraction(p, r, id, false, l) posts projectId, roomId and neighbourPostId
        // to the unlike action, while true sends the same data to the like action.
        if (addOrRemove){
            apiParams = new ApiParams(URL_LIKE_INTERACTION, "1.0");
        }else {
            apiParams = new ApiParams(URL_UNLIKE_INTERACTION, "1.0");
        }
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams,resultListener);
    }

    /**
     * 删除帖子
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param neighbourPostId  帖子id
     * @param resultListener   请求结果监听
     */
    public void deleteInteraction(String projectId, String roomId,String neighbourPostId, ResultListener resultListener) {
        // Deletion is keyed by project, room and post id together.
        ApiParams apiParams = new ApiParams(URL_DELETE_INTERACTION, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams,resultListener);
    }
    /**
     * 删除评论
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param commentBizId     评论id
     * @param neighbourPostId  帖子id
     * @param resultListener   请求结果监听
     */
    public void deleteComment(String projectId, String roomId,String commentBizId,String neighbourPostId, ResultListener resultListener) {
        // Both the comment id and its post id are sent, so a caller needs the post id even to
        // delete a single comment.
        ApiParams apiParams = new ApiParams(URL_DELETE_COMMENT, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("commentBizId", commentBizId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams,resultListener);
    }

    /**
     * 添加评论
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param comment          评论
     * @param neighbourPostId  帖子id
     * @param resultListener   请求结果监听
     */
    public void addComment(String projectId, String roomId,String neighbourPostId,String comment,ResultListener resultListener){

        // Arguments arrive as post id, then comment text; swapping them at a call site would post
        // the id as the comment.
        ApiParams apiParams = new ApiParams(URL_ADD_COMMENT, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("comment",comment);
        apiParams.putPostData("neighbourPostId",neighbourPostId);
        asyncRequest(apiParams,resultListener);
    }

    /**
     * 获取帖子详情
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param neighbourPostId  帖子id
     * @param resultListener   请求结果监听
     */
    public void getInteractionDetails(String projectId, String roomId, String neighbourPostId, ResultListener<TuyaCommunityNeighborPostBean> resultListener) {
        ApiParams apiParams = new ApiParams(URL_DETAILS_INTERACTION, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // The response is parsed into a single TuyaCommunityNeighborPostBean.
        asyncRequest(apiParams,TuyaCommunityNeighborPostBean.class, resultListener);
    }

    /**
     * 获取评论列表
     *
     * @param projectId        项目id
     * @param roomId           房间id
     * @param neighbourPostId  帖子id
     * @param lastCommentBizId 最后一个评论id
     * @param pageSize         分页大小
     * @param resultListener   请求结果监听
    */
    public void getInteractionCommentsList(String projectId, String roomId, String neighbourPostId, String lastCommentBizId, int pageSize, ResultListener<TuyaCommunityCommentResponseBean> resultListener) {
        // Comments page the same way as posts, with lastCommentBizId as the cursor and pageSize as
        // the batch size.
        ApiParams apiParams = new ApiParams(URL_COMMENT_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        apiParams.putPostData("lastCommentBizId", lastCommentBizId);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams,TuyaCommunityCommentResponseBean.class, resultListener);
    }

    /**
     * 投诉帖子
     *
     * @param projectId         项目id
     * @param roomId            房间id
     * @param neighbourPostId   帖子id
     * @param complaintReasonId 投诉原因id
     * @param postContent       帖子原文
     * @param resultListener    请求结果监听
     */
    public void complaintPost(String projectId, String roomId, String neighbourPostId, String complaintReasonId, String postContent, ResultListener resultListener) {
        // The post text travels with the reason id and post id in one request.
        ApiParams apiParams = new ApiParams(URL_COMPLAINT_POST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("complaintReasonId", complaintReasonId);
        apiParams.putPostData("postContent", postContent);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams,resultListener);
    }

    /**
     * 投诉原因列表
     *
     * @param projectId     项目id
     * @param roomId        房间id
     * @param resultListener 请求结果监听
     */
    public void getComplaintReasonList(String projectId, String roomId, ResultListener<ArrayList<TuyaCommunityNeighborComplaintReasonBean>> resultListener) {
        ApiParams apiParams = new ApiParams(URL_COMPLAINT_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list, giving one
        // TuyaCommunityNeighborComplaintReasonBean per element in the ArrayList handed to the
        // listener.
        asyncArrayList(apiParams,TuyaCommunityNeighborComplaintReasonBean.class,resultListener);
    }
}
