/*
 * Drives the import screen end to end under Robolectric against a CogdemosStubServer that serves
 * files from a temporary folder. openScreen makes every later page load report success. giveToken
 * answers the activity's token script, and tests set or omit the session cookie before that to
 * steer onSessionReady. waitUntil pumps the main looper while the import worker runs, and the
 * assertions check the activity result, the saved folder and the error text.
 */
package com.peldelin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import CogdemosStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CogdemosImportTest {
    @get:Rule
    val site = TemporaryFolder()
    private lateinit var stub: CogdemosStubServer
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startSite() {
        // Port 0 lets the server pick a free port, which gameUrl reads back through port().
        stub = CogdemosStubServer(site.root.toPath(), 0)
    }

    @After
    fun stopSite() = stub.close()

    /** cogdemos.ink reaches the stand-in through the hosts file that surefire's argLine names. */
    private fun gameUrl() = "http://cogdemos.ink:${stub.port()}/play/ann/quest"

    /**
     * Paths are relative to ann/quest, the game folder of gameUrl. mygame/scenes/startup.txt
     * therefore sits under the scenes base URL, and cover.png sits under the images base URL.
     */
    private fun publish(path: String, content: String) =
        File(site.root, "ann/quest/$path").apply { parentFile!!.mkdirs() }.writeText(content)

    private fun importUrl(screen: Activity, url: String) {
        screen.view<EditText>(R.id.urlInput).setText(url)
        screen.view<View>(R.id.importButton).performClick()
    }

    /** Plays the game page's part in the WebView: every load succeeds. */
    private fun openScreen(intent: Intent?): Activity {
        val screen = Robolectric.buildActivity(CogdemosImportActivity::class.java, intent).setup().get()
        // Called before importUrl sets the client, so it has to affect loads still to come, which
        // is what lets onPageFinished fire after startImport.
        shadowOf(screen.view<WebView>(R.id.webView)).performSuccessfulPageLoadClientCallbacks()
        return screen
    }

    /** The loaded page answers the activity's script with its CSRF token. */
    private fun giveToken(screen: Activity) {
        val webView = shadowOf(screen.view<WebView>(R.id.webView))
        // Waits until onPageFinished has run the token script.
        waitUntil { webView.lastEvaluatedJavascriptCallback != null }
        // A JSON-encoded string, as evaluateJavascript delivers it.
        webView.lastEvaluatedJavascriptCallback.onReceiveValue("\"token\"")
    }

    private fun error(screen: Activity) = text(screen, R.id.errorText)

    @Test
    fun importsAGameFromTheLibraryMenu() {
        // secret is reachable only through middle, so the crawl must go past the scene list.
        // choicescript_stats and choicescript_modmenu are never published and are skipped.
        publish("mygame/scenes/startup.txt", "*title Quest\n*scene_list\n  intro\n  middle\n\n*finish\n")
        publish("mygame/scenes/intro.txt", "*image cover.png\n*goto_scene middle\n")
        publish("mygame/scenes/middle.txt", "*goto_scene secret\n")
        publish("mygame/scenes/secret.txt", "The end.\n")
        publish("cover.png", "png")
        val library = launchLibrary()
        val toolbar = library.view<Toolbar>(R.id.toolbar)
        waitUntil { toolbar.menu.findItem(R.id.action_import_cogdemos) != null }
        toolbar.menu.performIdentifierAction(R.id.action_import_cogdemos, 0)
        // The intent the library actually started, reused so that receiveResult answers the
        // launcher's own request.
        val request = shadowOf(library).nextStartedActivityForResult.intent
        val screen = openScreen(request)

        importUrl(screen, gameUrl())
        // Set before the token arrives because onSessionReady reads the cookies only then.
        CookieManager.getInstance().setCookie("https://cogdemos.ink", "session=1")
        giveToken(screen)
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The folder name comes from author ann and game quest; scenes and the image are saved
        // side by side.
        val saved = File(context.filesDir, "imported_games/ann_quest/scenes")
        assertEquals(
            setOf("startup.txt", "intro.txt", "middle.txt", "secret.txt", "cover.png"),
            saved.list()!!.toSet()
        )

        // RESULT_OK makes the library rescan and show the imported title.
        shadowOf(library).receiveResult(request, Activity.RESULT_OK, null)
        waitUntil { cards(library).map { it.gameTitle.text.toString() } == listOf("Quest") }
    }

    @Test
    fun rejectsAnEmptyUrlAndAnotherHost() {
        val screen = openScreen(null)
        val urlLayout = screen.view<TextInputLayout>(R.id.urlInputLayout)
        // Whitespace is trimmed away, giving the empty-URL error.
        importUrl(screen, "   ")
        assertEquals(context.getString(R.string.cogdemos_error_empty_url), urlLayout.error)
        importUrl(screen, "https://example.com/play/ann/quest")
        assertEquals(context.getString(R.string.cogdemos_error_invalid_url), urlLayout.error)
    }

    @Test
    fun reportsAMissingSessionAndAMissingStartupThatRetryRecovers() {
        val screen = openScreen(null)
        importUrl(screen, gameUrl())
        // No cookie is set yet. The auth error is shown before any worker starts, so no waiting is
        // needed.
        giveToken(screen)
        assertEquals(context.getString(R.string.cogdemos_error_auth_failed), error(screen))

        CookieManager.getInstance().setCookie("https://cogdemos.ink", "session=1")
        screen.view<View>(R.id.retryButton).performClick()
        giveToken(screen)
        // The startup error comes from the worker, so the test waits for it.
        waitUntil { screen.view<View>(R.id.errorLayout).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.cogdemos_error_startup_failed), error(screen))

        // Only startup is published; the import succeeds even though every other scene is missing.
        publish("mygame/scenes/startup.txt", "*title Quest\n")
        screen.view<View>(R.id.retryButton).performClick()
        giveToken(screen)
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
