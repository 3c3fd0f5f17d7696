// Stand-in for ThinDownloadManager (not on Maven Central): downloads each request with
// HttpURLConnection on a background thread to its file; tells its listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int TIMEOUT_MS = 20_000;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<DownloadRequest> requests = new ArrayList<>();

    /** Starts the download and returns its id. */
    public int add(final DownloadRequest request) {
        synchronized (requests) {
            requests.add(request);
        }
        // Unlike the library's queue, which can retry a request under its retry policy, this stub
        // tries each request once, on one of three daemon threads.
        EXECUTOR.execute(() -> download(request));
        // The library also stores this id on the request; this stub only returns it, so the
        // request carries no id of its own.
        return NEXT_ID.getAndIncrement();
    }

    /** Stops this manager's downloads; their listeners hear nothing more. */
    public void cancelAll() {
        synchronized (requests) {
            for (DownloadRequest request : requests) {
                request.cancelled = true;
            }
            requests.clear();
        }
    }

    /** Releases the manager: its downloads stop as with cancelAll. */
    public void release() {
        cancelAll();
    }

    private void download(DownloadRequest request) {
        File destination = new File(request.destinationUri.getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                fail(request, destination, status, "HTTP " + status);
                return;
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long doneNow = done;
                        post(request, l -> l.onProgress(request, total, doneNow, progress));
                    }
                }
            }
            if (request.cancelled) {
                destination.delete();
                return;
            }
            post(request, l -> l.onDownloadComplete(request));
        } catch (IOException | RuntimeException e) {
            fail(request, destination, -1, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (requests) {
                requests.remove(request);
            }
        }
    }

    private void fail(DownloadRequest request, File destination, int code, String message) {
        if (request.deleteDestinationFileOnFailure) {
            destination.delete();
        }
        post(request, l -> l.onDownloadFailed(request, code, message));
    }

    private interface Call {
        void on(DownloadStatusListenerV1 listener);
    }

    private void post(DownloadRequest request, Call call) {
        mainThread.post(() -> {
            if (!request.cancelled && request.statusListener != null) {
                call.on(request.statusListener);
            }
        });
    }
}
