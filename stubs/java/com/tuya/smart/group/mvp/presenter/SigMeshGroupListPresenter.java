/*
 * Stand-in for the vendor group bundle's SIG mesh list presenter (the vendor's SDK is not served),
 * written from the callers: the mesh list presenter with the SIG mesh group model.
 */
package com.tuya.smart.group.mvp.presenter;

import com.tuya.group_usecase_api.core.GroupCoreManager;
import com.tuya.group_usecase_api.core.GroupType;
import com.tuya.smart.group.activity.GroupListActivity;
import com.tuya.smart.group.mvp.contract.view.IGroupListView;

public class SigMeshGroupListPresenter extends MeshGroupListPresenter {

    public SigMeshGroupListPresenter(GroupListActivity activity, IGroupListView listView) {
        super(activity, listView);
    }

    @Override
    protected void initModel() {
        mGroupModel = GroupCoreManager.INSTANCE.newGroupInstance(GroupType.SIGMESH, mGroupBuilder);
    }
}
