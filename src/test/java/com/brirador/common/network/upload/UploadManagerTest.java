/*
 * Uploads files through the UploadManager singleton to the test server and watches each run with a
 * Recorder, which keeps the progress values, the results or failure, and whether onFinish ran. A
 * good upload must report several progress steps ending at the file size, and the server must
 * store the same bytes. An upload to an unknown address must fail and leave the manager's task
 * queue empty, so the next upload still goes out.
 */
package com.brirador.common.network.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirador.common.bean.FileResultBean;
import com.brirador.stubserver.CommonApi;
import com.brirador.testing.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class UploadManagerTest extends AppTestCase {

    /** Records what the upload reports. */
    private static final class Recorder extends UploadObserver<FileResultBean> {
        final List<Long> progress = new ArrayList<>();
        List<FileResultBean> results;
        Throwable failure;
        boolean finished;

        @Override
        public void onFailure(Throwable e) {
            failure = e;
        }

        @Override
        public void onProgress(long totalSize, long progress, int count, int currPosition, boolean isFinish) {
            this.progress.add(progress);
        }

        @Override
        public void onSuccess(List<FileResultBean> infoList) {
            results = infoList;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void uploadsAFileAsAFormWithProgressAndReportsAFailedOne() throws Exception {
        // 300 KiB, that is 307200 bytes, filled from a fixed seed so the content is the same on
        // each run; the test expects more than one progress report for a file this size.
        byte[] bytes = new byte[300 * 1024];
        new Random(7).nextBytes(bytes);
        File file = new File(app.getCacheDir(), "report.dat");
        Files.write(file.toPath(), bytes);

        // the app's start (ApplicationHelper) has made the upload manager ready
        Recorder ok = new Recorder();
        UploadManager.getInstance().setFormName("file").upload(server.root() + CommonApi.UPLOAD_PATH, file.getPath(), ok);
        waitUntil(() -> ok.finished);
        assertNull(ok.failure);
        assertEquals(1, ok.results.size());
        assertEquals("report.dat", ok.results.get(0).fileName);
        assertEquals(bytes.length, ok.results.get(0).fileSize);
        assertTrue(ok.progress.size() > 1);
        assertEquals(bytes.length, (long) ok.progress.get(ok.progress.size() - 1));
        // The first file the server stored is compared byte for byte with the upload, and its URL
        // with the one the result reports.
        CommonApi.StoredFile stored = server.common.files.get(0);
        assertArrayEquals(bytes, stored.bytes);
        assertEquals(stored.url, ok.results.get(0).fileUrl);

        // the server refuses the address: the upload fails and the queue is free again
        Recorder failed = new Recorder();
        UploadManager.getInstance().setFormName("file").upload(server.root() + "no/such/upload", file.getPath(), failed);
        waitUntil(() -> failed.finished);
        assertNull(failed.results);
        assertEquals("文件上传失败 onResponse", failed.failure.getMessage());
        assertEquals(0, UploadManager.getInstance().getTaskSize());
    }

    @Test
    public void aFailedUploadOfSeveralFilesLeavesTheQueueFreeForTheNext() throws Exception {
        File first = new File(app.getCacheDir(), "first.dat");
        File second = new File(app.getCacheDir(), "second.dat");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6});

        // the first file is refused, so the second is not sent
        Recorder failed = new Recorder();
        UploadManager.getInstance().setFormName("file")
                .upload(server.root() + "no/such/upload", Arrays.asList(first.getPath(), second.getPath()), failed);
        waitUntil(() -> failed.finished);
        assertEquals("文件上传失败 onResponse", failed.failure.getMessage());
        // finished alone is not taken as proof that the queue is empty, so the task count is
        // polled until it reaches 0.
        waitUntil(() -> UploadManager.getInstance().getTaskSize() == 0);

        // the next upload is made
        Recorder ok = new Recorder();
        UploadManager.getInstance().setFormName("file").upload(server.root() + CommonApi.UPLOAD_PATH, second.getPath(), ok);
        waitUntil(() -> ok.finished);
        assertNull(ok.failure);
        assertEquals("second.dat", ok.results.get(0).fileName);
    }
}
