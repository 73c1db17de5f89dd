/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the members of a home
 * (TuyaHomeSdk's member instance), read from the stand-in cloud's homes and accounts.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeMembers implements ITuyaHomeMember {

    static final HomeMembers INSTANCE = new HomeMembers();

    private HomeMembers() {
    }

    @Override
    public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
        List<MemberBean> members = new ArrayList<>();
        TuyaCloud.CloudError error = null;
        synchronized (HomeCloud.class) {
            try {
                HomeCloud.Home home = HomeCloud.requireHome(homeId);
                // Ids here count from 1 in map order on each call; the SDK gives the cloud's
                // member ids.
                long memberId = 1;
                for (Map.Entry<String, Integer> e : home.members.entrySet()) {
                    HomeCloud.Account account = HomeCloud.account(e.getKey());
                    MemberBean bean = new MemberBean();
                    bean.setMemberId(memberId++);
                    bean.setHomeId(homeId);
                    bean.setUid(e.getKey());
                    bean.setRole(e.getValue());
                    bean.setAdmin(e.getValue() == HomeCloud.ROLE_OWNER);
                    bean.setMemberStatus(2);
                    if (account != null) {
                        bean.setNickName(account.nickName);
                        bean.setAccount(account.username);
                        bean.setHeadPic(account.headPic);
                    }
                    members.add(bean);
                }
            } catch (TuyaCloud.CloudError e) {
                error = e;
            }
        }
        if (callback == null) return;
        TuyaCloud.CloudError failure = error;
        DeviceCache.post(() -> {
            if (failure == null) callback.onSuccess(members);
            else callback.onError(failure.code, failure.getMessage());
        });
    }
}
