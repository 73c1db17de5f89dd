/*
 * Wraps another RequestBody so that every chunk OkHttp writes is counted and reported through the
 * emitter as a new UploadInfo with the total, the bytes so far and a done flag. Length and content
 * type come from the wrapped body, and writeTo routes its output through a counting
 * ForwardingSink.
 */
package com.brirador.common.network.upload;

import android.util.Log;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体
 */
public class WrapperRequestBody extends RequestBody {

    private static final String TAG = "WrapperRequestBody";

    private UploadInfo mUploadInfo;
    private RequestBody mRequestBody;
    private ObservableEmitter<UploadInfo> mEmitter;
    private BufferedSink mBufferedSink;

    public WrapperRequestBody(RequestBody requestBody, ObservableEmitter<UploadInfo> emitter, UploadInfo uploadInfo) {
        mRequestBody = requestBody;
        mEmitter = emitter;
        mUploadInfo = uploadInfo;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }


    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // Each call builds a new counting sink, so the count starts from zero every time the body
        // is written.
        Sink sink = sink(bufferedSink);
        mBufferedSink = Okio.buffer(sink);

        mRequestBody.writeTo(mBufferedSink);
        // mRequestBody写入字节大小后，必须调用 flush()方法,
        // 否则最后一部分数据可能不会被写入
        mBufferedSink.flush();
    }

    private Sink sink(BufferedSink bufferedSink) {
        return new ForwardingSink(bufferedSink) {

            // Running total for this sink only.
            long uploadBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                uploadBytes += byteCount; // 当前已上传了的字节数
                // Capped at the file total because the written stream can be larger, for example
                // with multipart headers: 1024 bytes written against a 1000-byte total reports
                // 1000 and done.
                uploadBytes = uploadBytes > mUploadInfo.mTotalProgress ? mUploadInfo.mTotalProgress : uploadBytes;
                Log.e(TAG, "--->" + uploadBytes);
                mUploadInfo.setProgress(uploadBytes);
                mUploadInfo.setDone(uploadBytes >= mUploadInfo.mTotalProgress);
                // A new object per chunk, so values already emitted are not changed by later
                // writes before the main thread reads them; mUploadInfo is updated as well.
                UploadInfo uploadInfo = new UploadInfo();
                uploadInfo.mTotalProgress = mUploadInfo.mTotalProgress;
                uploadInfo.setProgress(uploadBytes);
                uploadInfo.setDone(uploadBytes >= mUploadInfo.mTotalProgress);
                mEmitter.onNext(uploadInfo);
            }
        };
    }
}
