package com.jalroza.shopdoora.ui.phaseII.model

/**
 * Data class representing the structure for updating a product variation, specifically for Phase II.
 * This class takes a list of option values, allowing for multiple options per variant to be handled.
 */
data class VariationUpdateP2(
    var variantId: Int = 0, // The unique ID of the variant.
    var variantName: String = "", // The name of the variant (e.g., "Color").
    var optionValue: ArrayList<String> = ArrayList() // A list of specific values for this variant (e.g., ["Red", "Blue"]).
)
