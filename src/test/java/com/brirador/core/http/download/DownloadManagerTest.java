/*
 * Robolectric tests of DownloadManager's singleton that serve a 5000-byte file from the test
 * server and drive each download to its end. A Recorder observer collects the progress triples and
 * the final path or failure. The download helper polls until one of those arrives, idling the main
 * looper between checks. The cases cover a fresh download, an unreachable port, an error status,
 * and the three DownloadModel policies against an existing complete or partial file.
 */
package com.brirador.core.http.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirador.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File download as the browser does it: DownloadManager fetches a file from the app's server into
 * the app's folder (files/Brirador/o2o), reporting progress, then the path; a failed download
 * reports failure.
 */
public class DownloadManagerTest extends AppTestCase {

    /**
     * Target folder under the app's files dir. The tests build every download path inside it.
     */
    private File folder;
    /**
     * The bytes the server hands out, and the expected file content.
     */
    private byte[] content;

    /** What one download told its observer. */
    private static class Recorder extends DownloadObserver {
        /**
         * Each entry is {total, progress so far, 1 if done else 0}, in the order the callbacks
         * arrived.
         */
        final List<long[]> progress = new ArrayList<>();
        String path;
        Throwable failure;

        @Override
        public void onSuccess(String filePath) {
            path = filePath;
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }

        @Override
        public void onProgress(long totalProgress, long progress, boolean isDone) {
            this.progress.add(new long[]{totalProgress, progress, isDone ? 1 : 0});
        }

        /**
         * A download counts as ended once either terminal callback has fired. Progress callbacks
         * alone do not end the wait.
         */
        boolean finished() {
            return path != null || failure != null;
        }
    }

    @Before
    public void setUp() throws IOException {
        content = new byte[5000];
        // i % 251 gives a repeating pattern 0..250, so content[251] is 0 again. A shifted or
        // truncated copy would fail the array comparison, which a constant fill would not reveal.
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i % 251);
        }
        server.page("files/notice.pdf", "application/pdf", content);
        folder = new File(app.getFilesDir(), "Brirador" + File.separator + "o2o");
    }

    /**
     * Starts the download, then loops for at most 10 seconds. Each pass idles the main looper so
     * anything posted to it runs, and yields so other threads can advance. The assertion fails the
     * test if no success or failure was reported in that time.
     */
    private Recorder download(String url, String path, DownloadModel model) {
        Recorder recorder = new Recorder();
        DownloadManager.getInstance().download(url, path, model, recorder);
        long end = System.currentTimeMillis() + 10_000;
        while (!recorder.finished() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("download finished", recorder.finished());
        return recorder;
    }

    @Test
    public void downloadsIntoTheAppFolderWithProgress() throws IOException {
        String path = new File(folder, "notice.pdf").getAbsolutePath();
        Recorder recorder = download(server.root() + "files/notice.pdf", path, DownloadModel.RE_DOWNLOAD);

        assertEquals(path, recorder.path);
        assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
        long[] first = recorder.progress.get(0);
        long[] last = recorder.progress.get(recorder.progress.size() - 1);
        // The first report already knows the total, 5000, and has 0 bytes done.
        assertEquals(content.length, first[0]);
        assertEquals(0, first[1]);
        // The last report has all 5000 bytes and the done flag 1.
        assertEquals(content.length, last[1]);
        assertEquals(1, last[2]);
        // A finished URL must no longer be in the manager's queue.
        assertFalse(DownloadManager.getInstance().isInQueue(server.root() + "files/notice.pdf"));
    }

    @Test
    public void unreachableServerReportsFailure() throws IOException {
        int closedPort;
        // Port 0 asks the OS for a free port. Closing the socket right away leaves a port where
        // nothing listens, so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String path = new File(folder, "lost.pdf").getAbsolutePath();
        // A null model is accepted. The failure has to come from the connection, not from argument
        // checks.
        Recorder recorder = download("http://127.0.0.1:" + closedPort + "/files/lost.pdf", path, null);

        assertNotNull(recorder.failure);
        assertEquals(null, recorder.path);
    }

    @Test
    public void completeFileIsKeptAndANewNameIsUsedOrTheOldFileReturned() {
        String url = server.root() + "files/notice.pdf";
        String path = new File(folder, "kept.pdf").getAbsolutePath();
        download(url, path, DownloadModel.RE_DOWNLOAD);

        // breakpoint mode: the complete file stays, the second copy gets the next free name
        Recorder second = download(url, path, DownloadModel.BREAKPOINT_REPEAT);
        // With BREAKPOINT_REPEAT and a complete kept.pdf present, the second copy goes to
        // kept(1).pdf. That copy is complete as well, at 5000 bytes.
        assertEquals(new File(folder, "kept(1).pdf").getAbsolutePath(), second.path);
        assertEquals(content.length, new File(second.path).length());

        // no-repeat mode: nothing is fetched, the first complete file is returned
        Recorder third = download(url, path, DownloadModel.ONLY_NO_REPEAT);
        assertEquals(path, third.path);
        // ONLY_NO_REPEAT returns the existing file after a single progress report, so nothing is
        // streamed.
        assertEquals(1, third.progress.size());
        // No further numbered copy may be created in this mode.
        assertFalse(new File(folder, "kept(2).pdf").exists());
    }

    @Test
    public void partialFileIsRewrittenWhenTheServerSendsTheWholeFile() throws IOException {
        // the stand-in server ignores Range and answers 200 with the whole file
        File partial = new File(folder, "part.pdf");
        // The folder may not exist yet in a fresh test, and Files.write does not create parent
        // directories.
        folder.mkdirs();
        // A 2000-byte prefix of the real content stands in for an interrupted earlier download.
        Files.write(partial.toPath(), Arrays.copyOf(content, 2000));
        Recorder recorder = download(server.root() + "files/notice.pdf", partial.getAbsolutePath(), DownloadModel.BREAKPOINT_REPEAT);

        assertEquals(partial.getAbsolutePath(), recorder.path);
        // The result is the 5000-byte file, not the 2000 old bytes followed by the full body. The
        // partial file was rewritten, not appended to.
        assertArrayEquals(content, Files.readAllBytes(partial.toPath()));
        assertEquals(content.length, recorder.progress.get(recorder.progress.size() - 1)[1]);
    }

    @Test
    public void errorStatusReportsFailure() {
        String path = new File(folder, "missing.pdf").getAbsolutePath();
        // The server was given no file at this path, so the request gets an error status.
        Recorder recorder = download(server.root() + "files/missing.pdf", path, DownloadModel.RE_DOWNLOAD);

        assertNotNull(recorder.failure);
        assertEquals(null, recorder.path);
        // A failed download must leave no file behind at the target path.
        assertFalse(new File(path).exists());
    }
}
