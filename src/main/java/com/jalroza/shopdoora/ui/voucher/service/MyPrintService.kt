/*
 * Registers an Android print service that offers no printer discovery session and takes no action
 * when a print job is queued or its cancellation is requested.
 */
package com.jalroza.shopdoora.ui.voucher.service

import android.printservice.PrintJob
import android.printservice.PrintService
import android.printservice.PrinterDiscoverySession

class MyPrintService : PrintService() {
    override fun onCreatePrinterDiscoverySession(): PrinterDiscoverySession? {
        return null
    }

    override fun onRequestCancelPrintJob(printJob: PrintJob?) {
        return
    }

    override fun onPrintJobQueued(printJob: PrintJob?) {
        return
    }
}
