/*
 * Tests NHLEntryActivity, the NHL article screen, in its view and create modes: reading an article
 * with its comments, creating and editing one with a cover picture, and posting, editing, deleting
 * and liking comments. openMain reaches MainActivity from the welcome screen after sign-in, while
 * entry and viewOf start the article screen directly with the extras used by the list rows and the
 * add button. pickCover registers the Pictures provider and answers the gallery request with one
 * of its uris; the upload that follows is checked in the uploads table. shown lays views out at
 * phone width so RecyclerView rows exist to search, and windows reaches popup menus that sit
 * outside the activity's view tree. The articles table starts with four rows and articleComments
 * with one.
 */
package com.jalroza.shopdoora.orders

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.irshulx.Editor
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** NHL's article screen: opened from Main's article tab (view) and its add button (create). */
@RunWith(RobolectricTestRunner::class)
class NhlEntryArticleTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun openMain(): MainActivity {
        val welcome = signIn("editor@nhl.test", "secret2")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each check advances 1 000 ms until a started intent appears, and that intent is then
        // used to build MainActivity.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        return Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    }

    /** Lays out [root] at phone size and finds the view showing [text] under id [id]. */
    private fun shown(root: View, id: Int, text: String): View? {
        // The width is fixed at 1080 and the height may grow to 20 000, so a tall root is measured
        // at its full content height instead of being cut to one screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        fun walk(v: View): View? {
            // Nested lists other than root are measured with 0, an UNSPECIFIED spec, and laid out
            // 20 000 high, so their rows are created before the walk goes into them.
            if (v is RecyclerView && v !== root) { v.measure(0, 0); v.layout(0, 0, 1080, 20_000) }
            // A match needs the id, a TextView and the exact text. The walk is depth-first and
            // returns the first match, or null if there is none.
            if (v.id == id && v is TextView && v.text.toString() == text) return v
            return if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) } else null
        }
        return walk(root)
    }

    /** The article screen as the list rows and the add button open it (NHLHostFragment, RecentChildArticleAdapter). */
    private fun entry(mode: String, id: Int): NHLEntryActivity {
        // mode is the "Article" extra, "ViewArticle" or "CreateArticle" in these tests; the id
        // goes inside the "info" bundle as "ArticleId".
        val intent = Intent(app, NHLEntryActivity::class.java).putExtra("Article", mode)
            .putExtra("info", Bundle().apply { putInt("ArticleId", id) })
        return Robolectric.buildActivity(NHLEntryActivity::class.java, intent).setup().get()
    }

    private fun viewOf(id: Int): NHLEntryActivity {
        signIn("editor@nhl.test", "secret2")
        val screen = entry("ViewArticle", id)
        // A non-empty title marks the article as loaded, and ?. allows for the title view being
        // absent at first.
        idleUntil { screen.findViewById<TextView>(R.id.txt_topic_title)?.text?.isNotEmpty() == true }
        return screen
    }

    private fun comments(screen: Activity): RecyclerView = screen.view(R.id.rec_comment_list)

    /** The gallery's side: a picture behind a content uri, with its type and file path. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        // Every query, whatever its arguments, writes a new temporary file and returns one row
        // whose DATA column holds that file's path.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            // deleteOnExit removes the file when the JVM ends, not when the test ends.
            val file = File.createTempFile("cover", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
            return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file.path)) }
        }
        // Writes are not supported here: insert returns null, and update and delete return 0.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /** Answers the gallery the cover button opened with a small picture. */
    private fun pickCover(screen: Activity) {
        // The provider is registered under the authority of the uri handed back below.
        Robolectric.setupContentProvider(Pictures::class.java, "nhl2.pictures")
        // Both storage permissions are granted before the cover button is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.view<View>(R.id.viewUpload).performClick()
        // The click must have started an activity for result. Its request is answered with
        // RESULT_OK and the provider's uri as data.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://nhl2.pictures/images/7")))
    }

    /**
     * The editor's first child is taken as its text field.
     */
    private fun editorText(screen: Activity): EditText = screen.view<Editor>(R.id.editor).getChildAt(0) as EditText

    @Test
    fun aRowOfTheArticleTabOpensTheArticleWithItsComments() {
        val main = openMain()
        var row: View? = null
        // The captured view is the title text. The loop below climbs from it to the view whose
        // parent is rec_inner_recent, and that view is clicked.
        idleUntil { shown(main.view(R.id.rc_RecentArticles), R.id.txt_child_title, "Sleep Well Tonight")?.also { row = it } != null }
        var item = row!!
        while ((item.parent as View).id != R.id.rec_inner_recent && item.parent is View) item = item.parent as View
        item.performClick()
        val screen = Robolectric.buildActivity(NHLEntryActivity::class.java, nextStarted()).setup().get()
        idleUntil { comments(screen).adapter?.itemCount == 1 }
        assertEquals("Sleep Well Tonight", screen.view<TextView>(R.id.txt_topic_title).text.toString())
        // One comment is shown as "1 comments".
        assertEquals("1 comments", screen.view<TextView>(R.id.txt_totalComment).text.toString())
        assertTrue(screen.view<Editor>(R.id.renderer).contentAsHTML.contains("Keep a routine."))
        assertTrue(shown(comments(screen), R.id.user_comment, "Going to bed earlier from today.") != null)
    }

    @Test
    fun theAddButtonCreatesAnArticleWithItsCover() {
        val main = openMain()
        idleUntil { main.findViewById<View>(R.id.float_add) != null }
        main.view<View>(R.id.float_add).performClick()
        val screen = Robolectric.buildActivity(NHLEntryActivity::class.java, nextStarted()).setup().get()
        screen.view<EditText>(R.id.et_articleTitle).setText("Walk after lunch")
        pickCover(screen)
        // The test waits for the cover's upload and for Post to be enabled before typing the body.
        idleUntil { store.table("uploads").isNotEmpty() && screen.view<View>(R.id.imgBtn_Post).isEnabled }
        editorText(screen).setText("Ten minutes is enough.")
        screen.view<View>(R.id.imgBtn_Post).performClick()
        // Four fixture articles plus the new one make 5.
        idleUntil { store.table("articles").size == 5 }
        val saved = store.table("articles").last()
        assertEquals("Walk after lunch", saved.get("title").asString)
        assertEquals(2, saved.get("applicationConfigId").asInt)
        assertEquals(1, saved.get("status").asInt)
        // The cover url matches the last upload, which was stored under the folder "Article".
        assertEquals(store.table("uploads").last().get("url").asString, saved.get("coverPhotoUrl").asString)
        assertEquals("Article", store.table("uploads").last().get("folder").asString)
        assertTrue(saved.get("contentHtml").asString.contains("Ten minutes is enough."))
        // After posting, MainActivity is started.
        idleUntil { nextStarted()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun editFromTheViewSavesTheArticleOnceItHasACover() {
        val screen = viewOf(801)
        screen.view<View>(R.id.ivEdit).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.et_articleTitle) != null }
        assertEquals("Healthy Breakfast Ideas", screen.view<EditText>(R.id.et_articleTitle).text.toString())
        assertTrue(editorText(screen).text.toString().contains("Oats and fruit."))
        screen.view<EditText>(R.id.et_articleTitle).setText("Healthy Breakfasts")
        // this article has no cover: the post is held back
        screen.view<View>(R.id.imgBtn_Post).performClick()
        advance(300)
        // After 300 ms the snackbar holds the message, and the stored title is unchanged.
        assertEquals("Upload Cover Photo First", snackText(screen))
        assertEquals("Healthy Breakfast Ideas", store.find("articles", 801)!!.get("title").asString)

        pickCover(screen)
        idleUntil { store.table("uploads").isNotEmpty() && screen.view<View>(R.id.imgBtn_Post).isEnabled }
        screen.view<View>(R.id.imgBtn_Post).performClick()
        // Once the cover is uploaded, the same post updates 801 in place: the table stays at 4 and
        // the body keeps its text.
        idleUntil { store.find("articles", 801)!!.get("title").asString == "Healthy Breakfasts" }
        val row = store.find("articles", 801)!!
        assertEquals(4, store.table("articles").size)
        assertTrue(row.get("contentHtml").asString.contains("Oats and fruit."))
    }

    @Test
    fun theArticleIsShownAgainWhenTheScreenIsRecreated() {
        signIn("editor@nhl.test", "secret2")
        val intent = Intent(app, NHLEntryActivity::class.java).putExtra("Article", "ViewArticle")
            .putExtra("info", Bundle().apply { putInt("ArticleId", 802) })
        val controller = Robolectric.buildActivity(NHLEntryActivity::class.java, intent).setup()
        idleUntil { controller.get().findViewById<TextView>(R.id.txt_topic_title)?.text?.isNotEmpty() == true }
        val title = controller.get().view<TextView>(R.id.txt_topic_title).text.toString()
        // recreate destroys the activity and builds it again from the same intent, so the title
        // must load again to the same text.
        controller.recreate()
        idleUntil { controller.get().findViewById<TextView>(R.id.txt_topic_title)?.text?.isNotEmpty() == true }
        assertEquals(title, controller.get().view<TextView>(R.id.txt_topic_title).text.toString())
    }

    @Test
    fun aCommentIsPostedListedAndCounted() {
        val screen = viewOf(802)
        idleUntil { comments(screen).adapter?.itemCount == 1 }
        screen.view<EditText>(R.id.etComment).setText("Thanks, very useful")
        screen.view<View>(R.id.sendComment).performClick()
        // One fixture comment plus the new one make 2. The input is cleared, and the article's
        // stored comment count follows.
        idleUntil { comments(screen).adapter?.itemCount == 2 }
        assertEquals("2 comments", screen.view<TextView>(R.id.txt_totalComment).text.toString())
        assertEquals("", screen.view<EditText>(R.id.etComment).text.toString())
        assertTrue(shown(comments(screen), R.id.user_comment, "Thanks, very useful") != null)
        assertEquals(2, store.find("articles", 802)!!.get("commentCount").asInt)
    }

    @Test
    fun aCommentOnAnArticleGoneFromTheServerClosesTheScreen() {
        val screen = viewOf(802)
        // Deleting 802 from the store after it has loaded makes the comment post meet a missing
        // article. The screen finishes and no comment is added.
        store.delete("articles", 802)
        screen.view<EditText>(R.id.etComment).setText("Still there?")
        screen.view<View>(R.id.sendComment).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(1, store.table("articleComments").size)
    }

    @Test
    fun anEmptyCommentIsRefusedOnTheFieldAndSendsNothing() {
        val screen = viewOf(802)
        // Three spaces count as empty. The error is set by the click, and after 500 ms no comment
        // has been stored.
        screen.view<EditText>(R.id.etComment).setText("   ")
        screen.view<View>(R.id.sendComment).performClick()
        assertEquals("Enter Comment", screen.view<EditText>(R.id.etComment).error.toString())
        advance(500)
        assertEquals(1, store.table("articleComments").size)
    }

    /** The views of the windows on screen, newest last (the comment menu is a PopupWindow). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // invoke(null) calls the static getInstance. mViews is private, so it is made accessible
        // before it is read.
        val instance = global.getMethod("getInstance").invoke(null)
        return global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    }

    @Test
    fun anOwnCommentIsEditedFromItsMenuAndSent() {
        val screen = viewOf(802)
        screen.view<EditText>(R.id.etComment).setText("First try")
        screen.view<View>(R.id.sendComment).performClick()
        idleUntil { comments(screen).adapter?.itemCount == 2 }
        var row: View = shown(comments(screen), R.id.user_comment, "First try")!!
        // Climbs from the comment text to the row that is a direct child of the list, since
        // img_more is looked up on that row.
        while (row.parent !== comments(screen)) row = row.parent as View
        row.findViewById<View>(R.id.img_more).performClick()
        // The menu's edit item puts the comment's text back in the input. Sending then changes
        // that comment, so the table stays at 2.
        windows().last().findViewById<View>(R.id.viewEdit).performClick()
        assertEquals("First try", screen.view<EditText>(R.id.etComment).text.toString())
        screen.view<EditText>(R.id.etComment).setText("First try, edited")
        screen.view<View>(R.id.sendComment).performClick()
        idleUntil { store.table("articleComments").any { it.get("text").asString == "First try, edited" } }
        assertEquals(2, store.table("articleComments").size)
        idleUntil { shown(comments(screen), R.id.user_comment, "First try, edited") != null }
    }

    @Test
    fun aReadersCommentHasNoEditInItsMenu() {
        val screen = viewOf(802)
        idleUntil { comments(screen).adapter?.itemCount == 1 }
        var row: View = shown(comments(screen), R.id.user_comment, "Going to bed earlier from today.")!!
        while (row.parent !== comments(screen)) row = row.parent as View
        row.findViewById<View>(R.id.img_more).performClick()
        val menu = windows().last()
        // The fixture comment's menu hides edit. Delete still removes the comment, and the count
        // drops to 0.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.viewEdit).visibility)
        menu.findViewById<View>(R.id.viewDelete).performClick()
        idleUntil { store.table("articleComments").isEmpty() }
        idleUntil { screen.view<TextView>(R.id.txt_totalComment).text.toString() == "0 comments" }
    }

    @Test
    fun aSecondTapOnLikeBeforeTheListReloadsTakesTheLikeBack() {
        val screen = viewOf(802)
        idleUntil { comments(screen).adapter?.itemCount == 1 }
        var row: View = shown(comments(screen), R.id.user_comment, "Going to bed earlier from today.")!!
        while (row.parent !== comments(screen)) row = row.parent as View
        // likedBy is taken once before the tap, and both loops below read this same array.
        val likedBy = store.get("articleComments", 901).getAsJsonArray("likedBy")
        row.findViewById<View>(R.id.txt_comment_like).performClick()
        // the server has the like; the app has not yet had the answer, so the list is not reloaded
        val end = System.currentTimeMillis() + 30_000
        // Waits on the wall clock, in 10 ms sleeps for up to 30 000 ms, for 8 to appear in
        // likedBy. Thread.sleep is used here instead of advance.
        while (likedBy.none { it.asInt == 8 } && System.currentTimeMillis() < end) Thread.sleep(10)
        row.findViewById<View>(R.id.txt_comment_like).performClick()
        // The second tap must take 8 out of likedBy again.
        idleUntil { likedBy.none { it.asInt == 8 } }
    }

    @Test
    fun aRefusedUploadIsToldAndGivesPostBack() {
        signIn("editor@nhl.test", "secret2")
        val screen = entry("CreateArticle", 0)
        // Changing the stored token after the screen has opened makes the cover upload that
        // follows fail with the toast checked below.
        store.table("users").first { it.get("email")?.asString == "editor@nhl.test" }.addProperty("token", "expired")
        pickCover(screen)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Something was Wrong" }
        // After the failure Post is enabled again and nothing has been uploaded.
        assertEquals(true, screen.view<View>(R.id.imgBtn_Post).isEnabled)
        assertTrue(store.table("uploads").isEmpty())
    }
}
