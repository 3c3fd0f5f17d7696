/*
 * Robolectric tests that open an exam certificate or result order through openOrder, follow the
 * student link in its delivery section, and check the request shown against the ServerRule's
 * stored data. Each test goes through openRequest first and then waits for fields that only appear
 * once the request has loaded. The last test changes the stored request before the screen opens,
 * so the data the screen reads already holds that change.
 */
package com.jalroza.shopdoora.orders

import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An NHL order for an exam certificate or result opens the student's request from the order detail. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailExamTest {
    @get:Rule
    val server = ServerRule()

    private fun openRequest(orderId: Int): android.app.Activity {
        val screen = openOrder("editor@nhl.test", "secret2", orderId)
        // certificate and result orders show the student in the delivery section, with a link to the request
        val student = screen.findViewById<View>(R.id.viewDeliveryDetail)
        // The link becomes visible only after the order loads, so the address check and the click
        // have to wait for it.
        waitOn(screen) { student.findViewById<View>(R.id.tvG10Info).visibility == View.VISIBLE }
        assertEquals("9 School Lane", student.findViewById<TextView>(R.id.tv_address).text.toString())
        // The click opens the request inside the same activity, so the tests read its fields from
        // the returned screen.
        student.findViewById<View>(R.id.tvG10Info).performClick()
        return screen
    }

    @Test
    fun showsTheCertificateRequestWithItsSubjects() {
        val screen = openRequest(601)
        // The safe calls are needed because the request views may not exist until it loads; once
        // the major matches, the other fields below are filled.
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvMajor)?.text?.toString() == "Biology" }
        assertEquals("Kyaw Student", screen.findViewById<TextView>(R.id.tvNameEng).text.toString())
        assertEquals("KA-1024", screen.findViewById<TextView>(R.id.tvRno).text.toString())
        assertEquals("မရှိ", screen.findViewById<TextView>(R.id.tvLoss).text.toString())
    }

    @Test
    fun showsTheResultRequestAndADashForAMissingViberNumber() {
        val screen = openRequest(602)
        waitOn(screen) { screen.findViewById<TextView>(R.id.tvExamResult)?.text?.toString() == "Passed with 4 distinctions" }
        // The stored request has no Viber number, and the screen shows a single dash in its place.
        assertEquals("-", screen.findViewById<TextView>(R.id.tvViberPhone).text.toString())
    }

    @Test
    fun anotherShopsRequestIsNotShown() {
        // Request 31 is moved to applicationConfigId 1 before the screen opens, so the screen
        // reports it as not found instead of showing it.
        server.server.store.get("certificateRequests", 31).addProperty("applicationConfigId", 1)
        val screen = openRequest(601)
        waitOn(screen) { snackText(screen) == "Request 31 not found" }
    }
}
