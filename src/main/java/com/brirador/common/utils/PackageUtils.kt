package com.brirador.common.utils

import com.brirador.core.app.AppContext

/**
 * Tells which package (flavour) of the app is running, by its package name: the screens and the
 * vendor SDK start differ per package. This build is LX (com.brirador.longxin).
 */
object PackageUtils {

    /**
     * Exact matches only: an application id with a suffix matches none of these.
     */
    private const val PACKAGE_XNY = "com.brirador.xny"
    private const val PACKAGE_LX = "com.brirador.longxin"
    private const val PACKAGE_BJ = "com.brirador.bj"
    private const val PACKAGE_BL = "com.brirador.bl"

    /** The running package's name; read from the application unless set. */
    var packageName: String? = null
        get() = field ?: AppContext.application().packageName

    /**
     * Setting packageName overrides the application's name, e.g. in tests; setting it back to null
     * reads the application again.
     */
    fun isPackageXNY(): Boolean = packageName == PACKAGE_XNY

    fun isPackageLX(): Boolean = packageName == PACKAGE_LX

    fun isPackageBJ(): Boolean = packageName == PACKAGE_BJ

    fun isPackageBL(): Boolean = packageName == PACKAGE_BL
}
