package com.brirador.tuyacommunity

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

/**
 * The app's family service for the vendor's bundles: it holds the home the app has switched to,
 * which the scene and device bundles read as the current home.
 */
open class BizBundleFamilyServiceImpl : AbsBizBundleFamilyService() {

    /**
     * This is 0 until shiftCurrentFamily is first called. The family name is dropped and only the
     * id is kept.
     */
    private var mHomeId: Long = 0

    override fun getCurrentHomeId(): Long {
        return mHomeId
    }

    override fun shiftCurrentFamily(familyId: Long, curName: String?) {
        mHomeId = familyId
    }
}
