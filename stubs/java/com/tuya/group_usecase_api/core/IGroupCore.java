/*
 * Stand-in for the vendor group bundle's core (the vendor's SDK is not served), written from the
 * callers: makes the model that creates or edits a group of a kind.
 */
package com.tuya.group_usecase_api.core;

import com.tuya.group_usecase_api.builder.GroupBuilder;
import com.tuya.group_usecase_api.core.model.IGroupModel;

public interface IGroupCore {
    IGroupModel newGroupInstance(GroupType groupType, GroupBuilder builder);
}
