/*
 * Wraps a download response body so that every read from its source adds the bytes read to one
 * shared DownloadInfo and emits it. Type and length pass through from the wrapped body.
 */
package com.brirador.core.http.download;

import java.io.IOException;

import io.reactivex.ObservableEmitter;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载响应体：读取正文时累计已下载的字节数并发出进度，读完时标记下载完成。
 */
class WrapperResponseBody extends ResponseBody {

    private final ResponseBody mResponseBody;

    private final ObservableEmitter<DownloadInfo> mEmitter;

    private final DownloadInfo mDownloadInfo;

    private BufferedSource mBufferedSource;

    WrapperResponseBody(ResponseBody responseBody, ObservableEmitter<DownloadInfo> emitter, DownloadInfo downloadInfo) {
        mResponseBody = responseBody;
        mEmitter = emitter;
        mDownloadInfo = downloadInfo;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so all reads go through the same counting source.
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(progressSource(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    private Source progressSource(Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A result of -1 marks the end of the stream: the info is flagged done and emitted
                // one last time without changing progress.
                if (bytesRead == -1) {
                    mDownloadInfo.setDone(true);
                } else {
                    // Progress is a running total, so reads of 8192 and then 4096 bytes give 8192
                    // and then 12288.
                    mDownloadInfo.setProgress(mDownloadInfo.getProgress() + bytesRead);
                }
                // The same DownloadInfo object is emitted on each read, so subscribers see one
                // object change over time.
                mEmitter.onNext(mDownloadInfo);
                return bytesRead;
            }
        };
    }
}
