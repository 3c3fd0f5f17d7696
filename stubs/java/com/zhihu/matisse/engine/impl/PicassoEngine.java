// Stand-in for zhihu Matisse (not on Maven Central): the Picasso thumbnail engine; unused by the
// system picker, so it loads nothing.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class PicassoEngine implements ImageEngine {
}
