/*
 * Adapts an RxJava observer to success and failure callbacks, turning every error into a code
 * string.
 */
package com.brirador.http.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求观察者：成功交给 onSuccess，失败交给 onFailure(错误码, 异常)。
 * 服务器返回的失败结果给出服务器的错误码，HTTP 错误给出状态码，其他异常（网络不通、解析失败等）给出 "-1"。
 */
public abstract class HttpObserver<T> implements Observer<T>, ICallback<T> {

    /**
     * 网络异常等非服务器结果的错误码
     */
    public static final String CODE_UNKNOWN = "-1";

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String code;
        // A server-reported failure keeps the server's own NWRespCode, while an HTTP 404 gives
        // "404".
        if (e instanceof RxHelper.ServerException) {
            code = ((RxHelper.ServerException) e).getCode();
        } else if (e instanceof HttpException) {
            code = String.valueOf(((HttpException) e).code());
        } else {
            code = CODE_UNKNOWN;
        }
        onFailure(code, e);
        // onFinish runs after onFailure on error and on completion, so an empty success reaches
        // only onFinish.
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * These hooks are empty, and subclasses override them as needed.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
