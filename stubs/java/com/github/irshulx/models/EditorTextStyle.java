// Stand-in for irshulx Editor (not on Maven Central): the styles Editor.updateTextStyle applies.
package com.github.irshulx.models;

public enum EditorTextStyle {
    H1,
    H2,
    NORMAL,
    BOLD,
    ITALIC,
    INDENT,
    OUTDENT,
    BLOCKQUOTE
}
