/*
 * Callbacks for the print, save and email actions of a POS voucher.
 */
package com.jalroza.shopdoora.ui.voucher.pos

interface IPosClick {
    fun onPosPrinterClick()
    fun onPosSaveClick()
    fun onPosEmailClick()
}
