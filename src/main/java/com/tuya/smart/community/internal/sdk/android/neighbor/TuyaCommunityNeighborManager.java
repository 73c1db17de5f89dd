/*
 * Gives callers the neighbor feature's posts, comments, likes and complaints by forwarding each
 * call to one NeighborBusiness, with the project and room ids fixed at construction added to every
 * request. Each public method checks that the business object exists, starts a request, and turns
 * the Business.ResultListener reply into the caller's callback. Failures carry the response's
 * error code and message, and successes carry the parsed bean or nothing. The ids and the business
 * object are set once in the constructor and shared by every request, and onDestroy hands teardown
 * to that same business object.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborComplaintReasonBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.community.android.neighbor.enums.TuyaCommunityNeighborPostType;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.internal.sdk.android.neighbor.business.NeighborBusiness;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommunityNeighborManager implements ITuyaCommunityNeighborService {

    /**
     * Stays empty if the constructor rejects its arguments; otherwise holds the project id sent as
     * the first argument of every request.
     */
    private String projectId = "";
    private String roomId = "";
    /**
     * Null when construction failed; every method checks it and returns early, so callbacks are
     * then never called.
     */
    private NeighborBusiness mBusiness;

    /**
     * Both ids must be non-null and non-empty. On the first bad one the constructor logs and
     * returns before any field is assigned, so a valid projectId with an empty roomId still leaves
     * projectId empty and mBusiness null.
     */
    public TuyaCommunityNeighborManager(String projectId, String roomId) {
        if (projectId == null || "".equals(projectId)) {
            L.i("TuyaCommunityNeighborManager", "projectId is empty");
            return;
        }

        if (roomId == null || "".equals(roomId)) {
            L.i("TuyaCommunityNeighborManager", "roomId is empty");
            return;
        }
        // Assigned only after both checks pass, so the two ids and mBusiness are either all set or
        // none of them is.
        this.projectId = projectId;
        this.roomId = roomId;

        mBusiness = new NeighborBusiness();
    }

    /**
     * picList and type are both dereferenced before the request, so neither may be null. The
     * pictures are sent as one comma-joined string from getAttachmentsIds, and the type as its
     * getValue() code.
     */
    @Override
    public void publishPost(String content, List<String> picList, TuyaCommunityNeighborPostType type, final ISuccessFailureCallback callback) {
        // Without a business object the call ends here, and the callback receives neither success
        // nor failure.
        if (mBusiness == null) {
            return;
        }
        mBusiness.publishPost(projectId, roomId, content, getAttachmentsIds(picList), type.getValue(), new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                // A null callback is allowed, and the reply is then dropped; failures report only
                // the response's error code and message.
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // Success carries no data; the response payload is ignored.
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Adds a comment under postId, with the same guard and callback forwarding as publishPost.
     */
    @Override
    public void addComment(String content, String postId, final ISuccessFailureCallback callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.addComment(projectId, roomId, content, postId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Deleting a post goes through the business object's deleteInteraction, with postId passed as
     * the target.
     */
    @Override
    public void deletePost(String postId, final ISuccessFailureCallback callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.deleteInteraction(projectId, roomId, postId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Both the comment id and the id of its post are sent, along with the stored project and room
     * ids.
     */
    @Override
    public void deleteComment(String commentId, String postId, final ISuccessFailureCallback callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.deleteComment(projectId, roomId, commentId, postId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * type must be non-null because its getValue() is read before the request. lastNeighborPostId
     * and pageSize are passed through unchanged.
     */
    @Override
    public void requestPostList(boolean queryAll, String lastNeighborPostId, TuyaCommunityNeighborPostType type, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> callback) {
        if (mBusiness == null) {
            return;
        }
        // queryAll is sent as an int flag: true becomes 1 and false becomes 0.
        mBusiness.getInteractionList(projectId, roomId, lastNeighborPostId, queryAll ? 1 : 0, type.getValue(), pageSize, new Business.ResultListener<TuyaCommunityNeighborResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityNeighborResponseBean tuyaCommunityNeighborResponseBean, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityNeighborResponseBean tuyaCommunityNeighborResponseBean, String s) {
                // The parsed response bean is handed to the caller as is.
                if (callback != null)
                    callback.onSuccess(tuyaCommunityNeighborResponseBean);
            }
        });
    }

    /**
     * Fetches one post by id and delivers it as a TuyaCommunityNeighborPostBean.
     */
    @Override
    public void requestPostDetail(String postId, final ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.getInteractionDetails(projectId, roomId, postId, new Business.ResultListener<TuyaCommunityNeighborPostBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityNeighborPostBean tuyaCommunityNeighborResponseBean, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityNeighborPostBean tuyaCommunityNeighborResponseBean, String s) {
                if (callback != null)
                    callback.onSuccess(tuyaCommunityNeighborResponseBean);
            }
        });
    }

    /**
     * maxCommentId and pageSize go to the request unchanged, and the reply arrives as a
     * TuyaCommunityCommentResponseBean.
     */
    @Override
    public void requestCommentList(String postId, String maxCommentId, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.getInteractionCommentsList(projectId, roomId, postId, maxCommentId, pageSize, new Business.ResultListener<TuyaCommunityCommentResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityCommentResponseBean tuyaCommunityNeighborResponseBean, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityCommentResponseBean tuyaCommunityNeighborResponseBean, String s) {
                if (callback != null)
                    callback.onSuccess(tuyaCommunityNeighborResponseBean);
            }
        });
    }

    /**
     * One method serves both values of isLike, and the flag is passed straight through to the
     * request.
     */
    @Override
    public void requestLike(String postId, boolean isLike, final ISuccessFailureCallback callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.likeInteraction(projectId, roomId, postId, isLike, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Needs no arguments beyond the stored ids. The list from the reply is passed to onSuccess
     * unchanged.
     */
    @Override
    public void getComplaintReasonList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityNeighborComplaintReasonBean>> callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.getComplaintReasonList(projectId, roomId, new Business.ResultListener<ArrayList<TuyaCommunityNeighborComplaintReasonBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityNeighborComplaintReasonBean> tuyaCommunityNeighborComplaintReasonBeans, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityNeighborComplaintReasonBean> tuyaCommunityNeighborComplaintReasonBeans, String s) {
                if (callback != null)
                    callback.onSuccess(tuyaCommunityNeighborComplaintReasonBeans);
            }
        });
    }

    /**
     * reasonCode and reasonDesc are sent as given, with no check against the list from
     * getComplaintReasonList.
     */
    @Override
    public void complaintPost(String postId, String reasonCode, String reasonDesc, final ISuccessFailureCallback callback) {
        if (mBusiness == null) {
            return;
        }
        mBusiness.complaintPost(projectId, roomId, postId, reasonCode, reasonDesc, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null)
                    callback.onSuccess();
            }
        });
    }

    /**
     * Joins the picture entries with commas and no trailing separator. For example, ["a","b","c"]
     * gives "a,b,c", one entry gives "a", and an empty list gives an empty string; a null list
     * throws because size() is called first.
     */
    protected String getAttachmentsIds(List<String> choosePicList) {
        String atts = "";
        if (choosePicList.size() > 0) {
            for (int i = 0; i < choosePicList.size(); i++) {
                // Only the last entry is appended without a comma, which keeps the separator count
                // at size minus one: three entries yield two commas.
                if (i == choosePicList.size() - 1) {
                    atts += choosePicList.get(i);
                } else {
                    atts += choosePicList.get(i) + ",";
                }
            }
        }
        return atts;
    }

    /**
     * Does nothing when construction failed, since mBusiness was never created.
     */
    @Override
    public void onDestroy() {
        if (mBusiness != null)
            mBusiness.onDestroy();
    }
}
