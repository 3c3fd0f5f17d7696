/*
 * Each gold-related variation constant carries the label string exposed as typeName.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

enum class VARIATION(val typeName: String) {
    GOLD_TYPE("ရွှေအမျိုးအစား"),
    GOLD_WEIGHT("ရွှေအလေးချိန်")
}
