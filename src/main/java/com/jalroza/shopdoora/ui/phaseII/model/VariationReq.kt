package com.jalroza.shopdoora.ui.phaseII.model

/**
 * Data class representing the request structure for product variations.
 * This class is used to define a variation's ID, a display name for the variation, 
 * and a list of possible values (or options) associated with that variation.
 */
data class VariationReq(
    var variantId : Int? = 0,         // Unique identifier for the variation type
    var variantName : String? = "",    // User-friendly name for the variation (e.g., "Size", "Color", "Material")
    var optionValue : ArrayList<String> = ArrayList()  // List of specific value/options available for this variation (e.g., ["S", "M", "L"] for Size)
) {
}
