/*
 * Declares an empty currency type with no properties or behaviour.
 */
package com.jalroza.shopdoora.model

class UpdateCurrency {

}
