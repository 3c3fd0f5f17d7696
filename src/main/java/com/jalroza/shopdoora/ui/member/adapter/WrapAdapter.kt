/*
 * Declares an empty WrapAdapter class with no members or parameters.
 */
package com.jalroza.shopdoora.ui.member.adapter

class WrapAdapter
