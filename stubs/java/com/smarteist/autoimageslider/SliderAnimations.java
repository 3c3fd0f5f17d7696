// Stand-in for smarteist autoimageslider (not on Maven Central): how pages move when swiped.
// SIMPLETRANSFORMATION is the plain slide.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
