/*
 * Callbacks for the print, save and email actions of a voucher.
 */
package com.jalroza.shopdoora.ui.voucher.pos

interface IVoucherClick {
    fun onVoucherPrinterClick()
    fun onVoucherSaveClick()
    fun onVoucherEmailClick()
}
