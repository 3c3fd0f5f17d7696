/*
 * Callbacks for print, save and email actions, named with a Medical prefix.
 */
package com.jalroza.shopdoora.ui.voucher.pos

interface IVoucherMedicalClick {
    fun onMedicalPrinterClick()
    fun onMedicalSaveClick()
    fun onMedicalEmailClick()
}
