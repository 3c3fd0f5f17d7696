// Stand-in for budiyev code-scanner (not on Maven Central): told when the camera cannot be used.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
