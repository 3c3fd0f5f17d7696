package com.jalroza.shopdoora.ui.phaseII.model

/**
 * Data class representing the structure for updating a product variation.
 */
data class VariationUpdate(
    var variantId: Int = 0, // The unique ID of the variant.
    var variantName: String = "", // The name of the variant (e.g., "Color").
    var optionValue: String = "" // The specific value for this variant (e.g., "Red").
)
