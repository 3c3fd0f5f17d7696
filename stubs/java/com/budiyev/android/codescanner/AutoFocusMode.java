// Stand-in for budiyev code-scanner (not on Maven Central): how the camera would auto-focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
