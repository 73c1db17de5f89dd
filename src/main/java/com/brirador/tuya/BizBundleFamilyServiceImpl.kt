package com.brirador.tuya

/**
 * The smart-home module's family service: the same current home as the community module's.
 */
class BizBundleFamilyServiceImpl : com.brirador.tuyacommunity.BizBundleFamilyServiceImpl()
