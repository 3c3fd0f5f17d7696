package com.jalroza.shopdoora.orders

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.products.mainProductTab
import com.jalroza.shopdoora.ui.main.MainActivity

/** Lays out [list] at phone size and returns its [i]th row. */
fun row(list: RecyclerView, i: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.getChildAt(i)
}

/** The text of the snackbar shown in [activity], or null. */
fun snackText(activity: Activity): String? {
    fun find(v: View): TextView? = when {
        v.id == com.google.android.material.R.id.snackbar_text -> v as TextView
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView)?.text?.toString()
}

/** idleUntil with room for a loaded machine: the first screen of a test also loads its classes. */
fun waitFor(condition: () -> Boolean) = com.jalroza.shopdoora.idleUntil(30_000, condition)

/** waitFor that names, when it times out, the snackbar, dialog and fragments [activity] shows. */
fun waitOn(activity: Activity, condition: () -> Boolean) = try {
    waitFor(condition)
} catch (e: IllegalStateException) {
    val fragments = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
        ?.flatMap { listOf(it) + it.childFragmentManager.fragments }
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing
    throw IllegalStateException("${e.message}; snackbar=${snackText(activity)}; latest dialog showing=$dialog; clock=${android.os.SystemClock.uptimeMillis()}; fragments=$fragments", e)
}

/** Sign-in, then Main's order tab once its list holds [orders] rows (the shop's orders, newest first). */
fun orderTab(email: String, password: String, orders: Int): MainActivity {
    val main = mainProductTab(email, password, 2)
    main.findViewById<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuOrders
    waitOn(main) { advance(100); main.findViewById<RecyclerView>(R.id.rc_orderList_buyer)?.adapter?.itemCount == orders }
    while (nextStarted() != null) Unit
    return main
}

/** A full gallery: MediaStore makes no record. Register it for the authority "media". */
class FullGallery : ContentProvider() {
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
