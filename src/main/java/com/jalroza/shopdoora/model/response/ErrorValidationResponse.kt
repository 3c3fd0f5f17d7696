package com.jalroza.shopdoora.model.response

/**
 * The validation body a 422 reply carries in its message: per error, the messages for each
 * invalid field.
 */
data class ErrorValidationResponse(
    val error: List<FieldErrors>? = null
) {
    data class FieldErrors(
        val colorCatalogId: List<String> = emptyList()
    )
}
