/*
 * Callbacks a host implements to receive gate-rate deletes, edits, additions from the header and
 * footer rows, and gallery image requests.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate

import com.jalroza.shopdoora.model.UpsertOtherCity

interface IGateAction {
    fun onGateDelete(position: Int, upsertGateRate: UpsertOtherCity.GateRate)
    /**
     * Receives the footer's GateRate, whose image string is empty, with the row's adapter
     * position.
     */
    fun onFooterAddGate(position: Int, upsertGateRate: UpsertOtherCity.GateRate)
    fun onHeaderAddGate(position: Int, upsertGateRate: UpsertOtherCity.GateRate)
    fun onGateEdit(position: Int, upsertGateRate: UpsertOtherCity.GateRate)
    fun onGateImageFromGallery(position: Int)
}
