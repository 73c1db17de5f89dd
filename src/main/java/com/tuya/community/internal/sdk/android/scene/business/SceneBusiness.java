/*
 * Wraps the scene-related cloud API calls for the community SDK. Each public method builds an
 * ApiParams from an API name and version string, adds a group id and post fields where needed, and
 * hands it to an inherited async helper that delivers the parsed result to the caller's
 * ResultListener. The methods share no mutable state, only the constant API names, so they can be
 * called in any order.
 */
package com.tuya.community.internal.sdk.android.scene.business;

import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class SceneBusiness extends Business {

    /**
     * Query calls below pair these names with version 2.0, while the trigger call uses version
     * 1.0.
     */
    private static final String API_SCENE_GET_DEFAULT_BG  = "tuya.m.linkage.res.cover.list";
    private static final String API_SCENE_SIMPLE_QUERY  = "tuya.m.linkage.rule.simple.query";
    private static final String API_SCENE_SCENE_DETAIL_QUERY  = "tuya.m.linkage.rule.detail.find";
    private static final String API_EXECUTE_SCENE = "tuya.m.linkage.rule.trigger";


    public void getSceneAppearances(ResultListener<CommunitySceneAppearance> listener) {
        ApiParams apiParams = new ApiParams(API_SCENE_GET_DEFAULT_BG, "2.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunitySceneAppearance.class, listener);
    }

    /**
     * Loads the scenes of one group; asyncArrayList parses the response as an array of
     * CommunitySceneBean rather than a single object.
     */
    public void getSimpleSceneList(long gid, ResultListener<ArrayList<CommunitySceneBean>> listener) {
        ApiParams apiParams = new ApiParams(API_SCENE_SIMPLE_QUERY, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        asyncArrayList(apiParams, CommunitySceneBean.class, listener);
    }

    public void getSceneDetail(long gid, String ruleId,ResultListener<CommunitySceneBean> listener) {
        ApiParams apiParams = new ApiParams(API_SCENE_SCENE_DETAIL_QUERY, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        // The rule to fetch is named by ruleId in the post body, while the group travels through
        // setGid.
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, CommunitySceneBean.class, listener);
    }

    public void sceneExecute(String id, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_EXECUTE_SCENE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", id);
        // asyncRequestBoolean reports the outcome as a Boolean to the listener, so no bean class
        // is passed.
        asyncRequestBoolean(apiParams, listener);
    }

    public void enableScene(boolean enable, String id, ResultListener<Boolean> listener) {
        // One method serves both directions by choosing the API name: true selects the enable call
        // and false the disable call, both at version 1.0.
        ApiParams apiParams = new ApiParams(enable?"tuya.m.linkage.rule.enable":"tuya.m.linkage.rule.disable", "1.0");
        apiParams.putPostData("ruleId", id);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void enableSceneWithTime(String id, int time, ResultListener<Boolean> listener) {
        // Uses version 2.0 of the same enable API, which also carries an integer time field in the
        // post body.
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.enable", "2.0");
        apiParams.putPostData("ruleId", id);
        apiParams.putPostData("time", time);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    private static final String API_MOBILE_COMMUNITY_SCENE_LIST  = "tuya.industry.community.app.scene.list";

    /**
     * Same list shape as getSimpleSceneList, but read from the community scene list API.
     */
    public void getInternalSceneList(long gid,ResultListener<ArrayList<CommunitySceneBean>> listener) {
        ApiParams apiParams = new ApiParams(API_MOBILE_COMMUNITY_SCENE_LIST, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        asyncArrayList(apiParams, CommunitySceneBean.class, listener);
    }

    private static final String API_MOBILE_COMMUNITY_SCENE_ADD  = "tuya.industry.community.app.scene.user.add";

    public void addInternalScene(long gid, String linkageRuleId,String internalSceneId,ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams(API_MOBILE_COMMUNITY_SCENE_ADD, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("linkageRuleId", linkageRuleId);
        apiParams.putPostData("internalSceneId", internalSceneId);
        // Here the group id is sent as a gid post field rather than through setGid as the list and
        // detail calls do.
        apiParams.putPostData("gid", gid);
        asyncRequestBoolean(apiParams, listener);
    }
}
