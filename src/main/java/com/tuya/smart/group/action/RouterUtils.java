/*
 * Opens the group introduction web page by reading its URL from global secure preferences and
 * passing it to the URL router as the "Uri" bundle extra.
 */
package com.tuya.smart.group.action;

import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;

public class RouterUtils {

    public static void gotoGroupIntroductionPage() {
        String url = TYSecurityPreferenceGlobalUtil.getString("group_guide_url");
        // With no stored URL (null or empty), the method returns without navigating.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("Uri", url);
        UrlBuilder urlBuilder = UrlRouter.makeBuilder(MicroContext.getApplication(), "tuyaweb", bundle);
        UrlRouter.execute(urlBuilder);


    }
}
