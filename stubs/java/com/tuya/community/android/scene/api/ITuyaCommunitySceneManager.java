/*
 * Stand-in for the vendor SDK's ITuyaCommunitySceneManager (the vendor's SDK is not served): the community scenes of a house.
 */
package com.tuya.community.android.scene.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import java.util.List;

public interface ITuyaCommunitySceneManager {

    void getSceneList(long houseId, ITuyaCommunityResultCallback<List<CommunitySceneBean>> callback);

    void getSceneDetail(long houseId, String sceneId, ITuyaCommunityResultCallback<CommunitySceneBean> callback);

    void getSceneAppearance(ITuyaCommunityResultCallback<CommunitySceneAppearance> callback);

    void onDestroy();
}
