// Stand-in for irshulx Editor (not on Maven Central): told of text edits and inserted images of
// an Editor. onRenderMacro is part of the interface but the stand-in renders no macros.
package com.github.irshulx;

import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

public interface EditorListener {
    void onTextChanged(EditText editText, Editable text);

    /** An image was inserted; call Editor.onImageUploadComplete(url, uuid) once it is stored. */
    void onUpload(Bitmap image, String uuid);

    View onRenderMacro(String name, Map<String, Object> props, int index);
}
