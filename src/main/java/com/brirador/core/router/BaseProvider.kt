/*
 * Common parent type for router-provided services; it adds nothing to IProvider.
 */
package com.brirador.core.router

import com.alibaba.android.arouter.facade.template.IProvider

open interface BaseProvider : IProvider {

}
