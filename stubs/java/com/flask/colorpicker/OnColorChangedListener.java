// Stand-in for QuadFlask colorpicker (not on Maven Central): told of each colour picked on a
// ColorPickerView.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
