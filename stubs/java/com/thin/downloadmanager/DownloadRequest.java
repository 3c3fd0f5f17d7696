// Stand-in for ThinDownloadManager (not on Maven Central): what to download, where to, and whom
// to tell; handed to ThinDownloadManager.add.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    /** Kept for the callers; the stand-in runs downloads in the order they are added. */
    public enum Priority {
        HIGH
    }

    final Uri uri;
    Uri destinationUri;
    boolean deleteDestinationFileOnFailure;
    DownloadStatusListenerV1 statusListener;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setDeleteDestinationFileOnFailure(boolean delete) {
        this.deleteDestinationFileOnFailure = delete;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
