/*
 * Supplies the transformer that request chains use to unwrap HttpResult and move work between
 * threads, plus the exception that carries a server failure code to HttpObserver.
 */
package com.brirador.http.observer;

import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换与结果转换
 */
public class RxHelper {

    private RxHelper() {
    }

    /**
     * 请求在 io 线程执行、结果回到主线程；成功的结果转为其 Record，
     * 失败的结果转为 {@link ServerException}（携带服务器的错误码与错误信息）。
     * 成功但没有 Record 时不发出数据，直接完成。
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (!result.isSuccess()) {
                        // For example, a result with code "1001" becomes a ServerException whose
                        // getCode returns "1001".
                        return Observable.<T>error(new ServerException(result.getCode(), result.getMessage()));
                    }
                    T data = result.getData();
                    // An empty stream completes without onNext, so the observer's onSuccess is
                    // skipped.
                    return data == null ? Observable.<T>empty() : Observable.just(data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器返回的失败结果
     */
    public static class ServerException extends RuntimeException {

        private final String code;

        public ServerException(String code, String message) {
            // As a RuntimeException, it can travel through the stream as onError without being
            // declared.
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
