// Stand-in for budiyev code-scanner (not on Maven Central): SINGLE stops decoding after one code.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
