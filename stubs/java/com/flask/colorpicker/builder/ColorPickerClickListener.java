// Stand-in for QuadFlask colorpicker (not on Maven Central): the positive button's listener of a
// ColorPickerDialogBuilder dialog, given the picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
