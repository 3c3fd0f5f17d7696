// Stand-in for zhihu Matisse (not on Maven Central): why a Filter refused an item, and whether
// to say so in a dialog.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public static final int DIALOG = 1;

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
