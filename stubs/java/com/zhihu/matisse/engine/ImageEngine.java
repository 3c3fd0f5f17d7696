// Stand-in for zhihu Matisse (not on Maven Central): what would load thumbnails in the picker's
// gallery screen. The system picker draws its own, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
