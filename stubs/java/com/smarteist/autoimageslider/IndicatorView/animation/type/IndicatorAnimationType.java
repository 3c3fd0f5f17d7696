// Stand-in for smarteist autoimageslider (not on Maven Central): how the page indicator would
// animate between dots. The stand-in's dots just switch.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
