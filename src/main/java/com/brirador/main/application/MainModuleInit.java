/*
 * Module initializer for the main module: the early hook logs an info message, and both hooks
 * return false without doing anything else.
 */
package com.brirador.main.application;

import android.app.Application;

import com.brirador.common.IModuleInit;
import com.orhanobut.logger.Logger;

public class MainModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        Logger.i("main组件初始化完成 -- onInitAhead");
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
