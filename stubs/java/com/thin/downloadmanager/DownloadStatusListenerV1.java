// Stand-in for ThinDownloadManager (not on Maven Central): told, on the main thread, of a
// download's progress and of how it ended.
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    /** errorCode is the HTTP status of a refused request, or -1 when the transfer broke off. */
    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes,
            int progress);
}
