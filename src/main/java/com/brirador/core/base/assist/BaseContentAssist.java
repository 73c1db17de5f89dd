/*
 * Inflates the base_content_view skeleton and exposes its containers as final fields. A page fills
 * them through addStatusBar, addTitleBar and addBody, then may cover a view with a LoadSir
 * LoadService through setLoadSir. The show methods switch that service's pages, and
 * mIsShowedContent lets showFailure choose between the error page and a toast. The static helpers
 * find a page's generic binding or ViewModel class and call a binding's static bind.
 */
package com.brirador.core.base.assist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import com.brirador.core.base.utils.ToastUtil;
import com.brirador.core.databinding.BaseContentViewBinding;
import com.brirador.core.databinding.BaseTitleBarViewBinding;
import com.brirador.core.loadsir.EmptyCallback;
import com.brirador.core.loadsir.ErrorCallback;
import com.brirador.core.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面内容骨架（base_content_view）：状态栏占位、标题栏、状态页（LoadSir）、页面布局、悬浮层，自上而下排列；
 * 并负责状态页（加载中、空、错误）的切换，未注册状态页时切换不做任何事。
 */
public class BaseContentAssist {

    public final BaseContentViewBinding binding;
    public final LinearLayout rootLinear;
    public final LinearLayout statusBarLinear;
    public final LinearLayout titleLinear;
    public final LinearLayout contentLinear;
    public final LinearLayout stateLinear;
    public final FrameLayout bodyFrame;
    public final FrameLayout floatFrame;

    private LoadService<?> mLoadService;

    /**
     * 是否已显示过内容
     */
    private boolean mIsShowedContent = false;

    public BaseContentAssist(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the caller decides where rootLinear goes.
        binding = BaseContentViewBinding.inflate(inflater, parent, false);
        rootLinear = binding.vidRootLl;
        statusBarLinear = binding.vidStatusBarLl;
        titleLinear = binding.vidTitleLl;
        contentLinear = binding.vidContentLl;
        stateLinear = binding.vidStateLl;
        bodyFrame = binding.vidBodyFl;
        floatFrame = binding.vidFloatFl;
    }

    /**
     * 状态栏占位：添加时高度为系统状态栏高度，否则隐藏
     */
    public BaseContentAssist addStatusBar(boolean add) {
        if (add) {
            // Reuses the layout params the placeholder got from the skeleton layout.
            ViewGroup.LayoutParams params = statusBarLinear.getLayoutParams();
            params.height = getStatusBarHeight(statusBarLinear.getResources());
            statusBarLinear.setLayoutParams(params);
            statusBarLinear.setVisibility(View.VISIBLE);
        } else {
            statusBarLinear.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 标题栏：总会创建，不添加时隐藏
     */
    public TitleBarAssist addTitleBar(LayoutInflater inflater, boolean add) {
        // attachToRoot adds the bar to titleLinear at once, so each call adds another bar.
        TitleBarAssist titleBar = new TitleBarAssist(BaseTitleBarViewBinding.inflate(inflater, titleLinear, true));
        titleLinear.setVisibility(add ? View.VISIBLE : View.GONE);
        return titleBar;
    }

    /**
     * 把页面布局放进内容区，并用 bindingClass 的静态 bind(View) 创建绑定
     */
    public <VB extends ViewBinding> VB addBody(LayoutInflater inflater, @LayoutRes int layoutId, Class<VB> bindingClass) {
        // Inflating against bodyFrame without attaching gives the body the layout params from its
        // XML; addView then attaches it.
        View body = inflater.inflate(layoutId, bodyFrame, false);
        bodyFrame.addView(body);
        return bind(bindingClass, body);
    }

    /* ======== 状态页 ======== */

    /**
     * 在 target 上注册状态页（替换之前注册的），点击状态页时回调 listener
     */
    public LoadService<?> setLoadSir(View target, Callback.OnReloadListener listener) {
        mLoadService = LoadSir.getDefault().register(target, listener);
        return mLoadService;
    }

    public LoadService<?> getLoadService() {
        return mLoadService;
    }

    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showContent() {
        // The flag is set before the null check, so it counts even without a state page. It is
        // never reset, so after the first showContent every showFailure only shows a toast.
        mIsShowedContent = true;
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showError() {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    /**
     * 失败：还没显示过内容时切到错误页，显示过内容后只提示信息
     */
    public void showFailure(String message) {
        // Example: a first load that fails shows the error page, while a later refresh that fails
        // after showContent shows the message as a toast and keeps the content.
        if (!mIsShowedContent) {
            showError();
        } else {
            ToastUtil.show(message);
        }
    }

    private static int getStatusBarHeight(Resources resources) {
        // A missing platform dimension gives id 0, and the placeholder height is then 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static <VB extends ViewBinding> VB bind(Class<VB> bindingClass, View view) {
        try {
            // bind is static, hence the null receiver in invoke.
            Method bind = bindingClass.getMethod("bind", View.class);
            return bindingClass.cast(bind.invoke(null, view));
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("cannot bind " + bindingClass.getName(), e);
        } catch (InvocationTargetException e) {
            // Exceptions from bind arrive wrapped. Runtime ones are rethrown as they are; others
            // are wrapped with the class name.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("cannot bind " + bindingClass.getName(), cause);
        }
    }

    /**
     * 页面类声明的泛型参数中，第一个是 upperBound 子类的实际类型（如 ViewBinding、ViewModel）
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> findTypeArgument(Class<?> pageClass, Class<? super T> upperBound) {
        // Walks from the page class up to Object, reading each class's declared generic
        // superclass; the nearest declaration wins.
        for (Class<?> cls = pageClass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Type superclass = cls.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                    // Only concrete classes count; a type variable passed on by a generic subclass
                    // is skipped and the search continues upward. Example: for a page extending
                    // BaseMVVMActivity<LoginBinding, LoginViewModel> with upperBound ViewModel,
                    // LoginBinding is skipped and LoginViewModel is returned.
                    if (argument instanceof Class && upperBound.isAssignableFrom((Class<?>) argument)) {
                        return (Class<T>) argument;
                    }
                }
            }
        }
        // Reached when no level declares a matching class, for example a page that extends its
        // base without type arguments.
        throw new IllegalStateException(pageClass.getName() + " declares no " + upperBound.getSimpleName() + " type argument");
    }
}
