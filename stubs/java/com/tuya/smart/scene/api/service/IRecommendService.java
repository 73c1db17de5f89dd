/*
 * Stand-in for the vendor's scene SDK (not served): recommended and collected scenes.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.RecommendScene;
import com.tuya.smart.scene.model.ext.ProductUrl;

import java.util.List;

public interface IRecommendService {
    void requireRecommendMatch(long relationId, IResultCallback<Boolean> callback);

    void requireRecommendMatchTwo(long relationId, IResultCallback<Boolean> callback);

    void getRecommendAll(long relationId, IResultCallback<List<RecommendScene>> callback);

    void getCollectAll(long relationId, IResultCallback<List<RecommendScene>> callback);

    void getHomeRecommend(long relationId, IResultCallback<List<RecommendScene>> callback);

    void getRecommendsByDevice(long relationId, String deviceId, int size,
            IResultCallback<List<RecommendScene>> callback);

    void requestRecommendDetail(long relationId, String sceneId, IResultCallback<RecommendScene> callback);

    void unlikeRecommend(long relationId, long recommendId, IResultCallback<Boolean> callback);

    void handleRecommend(long relationId, String sceneId, String action, NormalScene scene,
            IResultCallback<Boolean> callback);

    void getProductUrl(long relationId, String productId, String countryCode,
            IResultCallback<ProductUrl> callback);

    void getOemProductUrl(long relationId, String productId, String countryCode,
            IResultCallback<ProductUrl> callback);
}
