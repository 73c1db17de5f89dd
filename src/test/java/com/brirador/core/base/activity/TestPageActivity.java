package com.brirador.core.base.activity;

import android.view.View;

import com.brirador.core.R;
import com.brirador.core.databinding.ActivityBigImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A page on the app's ViewBinding base for the tests of the base layer (a layout of core as its
 * body, every other choice left at the base's defaults); it records the base's callbacks.
 */
public class TestPageActivity extends BaseViewBindingActivity<ActivityBigImageBinding> {

    public final List<String> calls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initView() {
        calls.add("initView");
    }

    @Override
    public void initData() {
        calls.add("initData");
    }

    @Override
    public void initListener() {
        calls.add("initListener");
    }

    @Override
    public void initObserve() {
        calls.add("initObserve");
    }

    @Override
    public void initOther() {
        calls.add("initOther");
    }

    @Override
    public void onReloadNetwork(View view) {
        super.onReloadNetwork(view);
        calls.add("reload");
    }
}
