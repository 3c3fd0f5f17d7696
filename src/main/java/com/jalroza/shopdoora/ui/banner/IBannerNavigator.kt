/*
 * Marker interface with no members, declared in the banner package.
 */
package com.jalroza.shopdoora.ui.banner

interface IBannerNavigator
