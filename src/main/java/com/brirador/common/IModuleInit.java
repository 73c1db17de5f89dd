/*
 * Two callbacks that each take the Application and return a boolean.
 */
package com.brirador.common;

import android.app.Application;

public interface IModuleInit {
    boolean onInitLow(Application application);
    boolean onInitAhead(Application application);
}
