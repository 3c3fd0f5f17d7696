/*
 * Declares an empty marker interface with no members to implement.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

interface ISubCategoryListener
