/*
 * Stand-in for the vendor's scene SDK (not served): condition types, weather conditions and
 * cities.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.condition.ConditionItemList;
import com.tuya.smart.scene.model.condition.LocationCity;

import java.util.List;

public interface IConditionService {
    void getConditionAll(long relationId, boolean showFahrenheit, String windSpeedUnit,
            IResultCallback<ConditionItemList> callback);

    void getLocalByCoordinate(String lon, String lat, IResultCallback<LocationCity> callback);

    void getLocalByCityId(long cityId, IResultCallback<LocationCity> callback);

    void getLocalCityAll(String countryCode, IResultCallback<List<LocationCity>> callback);
}
