/*
 * Holds one post as a mutable bean: requestPostDetail returns one, and
 * TuyaCommunityNeighborResponseBean carries a page of them from requestPostList. Each accessor
 * only stores or returns its field, with no checks or copying, so list and bean getters return the
 * same references that were set, and null before any set.
 */
package com.tuya.community.android.neighbor.bean;

import com.tuya.community.android.neighbor.enums.TuyaCommunityNeighborPostType;

import java.util.List;

public class TuyaCommunityNeighborPostBean {
    /**
     * TuyaCommunityCommentBean has a neighbourPostId field of the same name and type; nothing here
     * checks that the entries in comments carry the same value.
     */
    private String neighbourPostId;
    private String faceImgUrl;
    private String publishPeopleName;
    /**
     * commentNum and likeNum are kept apart from comments and showLike; adding one comment to the
     * comments list still reports the old commentNum until setCommentNum is called, and toggling
     * showLike leaves likeNum unchanged.
     */
    private long commentNum;
    private long likeNum;
    private String postContent;
    /**
     * As in TuyaCommunityCommentBean, gmtCreate and gmtCreateStr are set independently and never
     * derived from each other.
     */
    private long gmtCreate;
    private String gmtCreateStr;
    private boolean showLike;
    private List<String> imgList;
    private boolean showDelete;
    private boolean cancellation;
    /**
     * postType uses the same enum that publishPost and requestPostList take; it stays null until
     * set.
     */
    private TuyaCommunityNeighborPostType postType;
    /**
     * imgStyle and imgList are separate fields, so nothing here keeps them consistent with each
     * other.
     */
    private TuyaCommunityNeighborImageStyleBean imgStyle;
    private List<TuyaCommunityCommentBean> comments;
    /**
     * countryCode is an int, dataId a long and region a String; each is stored as given with no
     * range check, so an unset countryCode reads 0 and an unset region reads null.
     */
    private int countryCode;
    private long dataId;
    private String region;

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public boolean isShowLike() {
        return showLike;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public boolean isCancellation() {
        return cancellation;
    }

    public void setPostType(TuyaCommunityNeighborPostType postType) {
        this.postType = postType;
    }

    public TuyaCommunityNeighborPostType getPostType() {
        return postType;
    }

    public void setImgStyle(TuyaCommunityNeighborImageStyleBean imgStyle) {
        this.imgStyle = imgStyle;
    }

    public TuyaCommunityNeighborImageStyleBean getImgStyle() {
        return imgStyle;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public long getDataId() {
        return dataId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setComments(List<TuyaCommunityCommentBean> comments) {
        this.comments = comments;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }
}
