package com.brirador.core.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.brirador.core.R;

/**
 * Loading-state page whose view is the base_layout_loading layout.
 */
public class LoadingCallback extends Callback {

    //布局文件
    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout whenever the loading state is shown.
        return R.layout.base_layout_loading;
    }
}
