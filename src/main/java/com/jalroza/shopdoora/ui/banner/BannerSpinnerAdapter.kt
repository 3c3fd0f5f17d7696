/*
 * Declares an empty class with no members.
 */
package com.jalroza.shopdoora.ui.banner

class BannerSpinnerAdapter
