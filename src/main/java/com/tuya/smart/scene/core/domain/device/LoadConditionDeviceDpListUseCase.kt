/*
 * Maps each condition data point the repository returns for a device string to a
 * DeviceConditionData. Options come from the property itself or from value-range pairs, duration
 * conditions get extra flagged options, operators are parsed from JSON, and missing numeric limits
 * default to zero.
 */
package com.tuya.smart.scene.core.domain.device

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.OtherTypeData
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadConditionDeviceDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<String, List<DeviceConditionData>>(dispatcher) {
    override suspend fun execute(parameters: String): List<DeviceConditionData> {
        return deviceRepository.getConditionDeviceDpAll(parameters).map {
            val valueRangeList = it.valueRangeJson;
            val type = it.property?.property?.type
            val name = it.entityName
            // Raw and string points get one option built from the property id and entity name;
            // other types turn each value-range pair into an option from its first and second
            // elements as strings, or no options when the range is null.
            var otherTypeDataList: List<OtherTypeData> = if (DatapointType.DATAPOINT_TYPE_RAW.type == type || DatapointType.DATAPOINT_TYPE_STRING.type == type) {
                listOf(OtherTypeData(it.property.id,name,false));
            } else {
                valueRangeList?.map { jsonArray ->
                    OtherTypeData(jsonArray[0].toString(), jsonArray[1].toString(), false);
                } ?: emptyList()
            }
            val calExtraInfo = it.condCalExtraInfo;
            // For a duration condition, a non-empty list gets a copy of every range pair with an
            // extra true flag appended, so two range pairs give four options; an empty list stays
            // empty.
            otherTypeDataList = if (calExtraInfo?.calType == "duration") {
                //持续
                if (otherTypeDataList.isNotEmpty()) {
                    val list = ArrayList<OtherTypeData>();
                    list.addAll(otherTypeDataList);
                    if (valueRangeList != null) {
                        for (jsonArray in valueRangeList) {
                            list.add(
                                OtherTypeData(
                                    jsonArray[0].toString(),
                                    jsonArray[1].toString(),
                                    false,
                                    true
                                )
                            )
                        }
                    }
                    list;
                } else {
                    otherTypeDataList;
                }
            } else {
                //条件
                otherTypeDataList;
            }

            val min = it.property?.property?.min ?: 0;
            // Operators are a JSON string array; only index 0 is paired with true, e.g. ["==",">"]
            // gives (==,true),(>,false), and a null parse result gives an empty list.
            val operators =
                JSONObject.parseArray(it.operators, String::class.java)?.mapIndexed { index, id ->
                    Pair(id, index == 0)
                } ?: emptyList();
            val unit = it.property?.property?.unit ?: "";
            val max = it.property?.property?.max ?: 0;
            val step = it.property?.property?.step ?: 0;
            val scale = it.property?.property?.scale ?: 0;
            // min fills two positions; missing min, max, step and scale become 0.
            val valueTypeData = ValueTypeData(min, operators, unit, min, scale, max, step);

            val icon = it.newIcon ?: "";
            val entityType = it.entityType;
            // Entity types 1 and 7 use the property id parsed as a Long; all other types use the
            // entry's own id.
            val groupId = if (entityType != 1 && entityType != 7) {
                it.id;
            } else {
                it.property.id.toLong();
            }
            // A type value with no match falls back to the enum data-point type.
            val datapointType = DatapointType.getByValue(
                it.property.property.type
            ) ?: DatapointType.DATAPOINT_TYPE_ENUM
            DeviceConditionData(
                parameters, datapointType,
                groupId, name, icon, valueTypeData, otherTypeDataList, entityType,extraInfo = calExtraInfo
            );
        }
    }
}
