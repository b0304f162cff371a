/*
 * Runs a game import from a page URL in three stages. startImport checks the URL and loads it in a
 * WebView that is never shown. onSessionReady decodes the page's script result into a CSRF token
 * and pairs it with the session cookies. importGame then runs on a worker thread: it fetches
 * startup, every scene reachable from it and the referenced images, and saves them. The worker
 * touches views only through showStatus and through the nullable string id it hands back to the UI
 * thread. Every failure ends in showError, which re-enables the import button so startImport can
 * run again.
 */
package com.peldelin

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.peldelin.databinding.ActivityCogdemosImportBinding
import com.peldelin.utils.CogdemosImporter
import org.json.JSONTokener
import kotlin.concurrent.thread

/**
 * Imports a game from Cogdemos. A hidden WebView visits the game's page, which gives the session
 * cookies and the CSRF token; CogdemosImporter then downloads the scenes and images and saves the game.
 */
class CogdemosImportActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "CogdemosImportActivity"
        /**
         * Evaluated inside the loaded page. The WebView hands the result back JSON-encoded, so a
         * found token arrives as a quoted string and a missing meta tag as the literal null.
         */
        private const val CSRF_TOKEN_SCRIPT =
            "(function() { var meta = document.querySelector('meta[name=\"csrf-token\"]'); " +
                "return meta ? meta.content : null; })()"
    }

    private lateinit var binding: ActivityCogdemosImportBinding
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCogdemosImportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built in code and given the webView id so it can be found like the layout's views; it
        // only has to load the page and run the token script, so it stays GONE.
        webView = WebView(this)
        webView.id = R.id.webView
        webView.visibility = View.GONE
        // Without JavaScript the evaluateJavascript call in onPageFinished could not read the
        // token.
        webView.settings.javaScriptEnabled = true
        binding.root.addView(webView)

        binding.importButton.setOnClickListener { startImport() }
        // Retry reruns the whole flow, including a fresh page load, because a new session and
        // token are read on every attempt.
        binding.retryButton.setOnClickListener { startImport() }
        binding.cancelButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    private fun startImport() {
        // A null field and whitespace-only input both become empty, so "   " gets the empty-URL
        // error.
        val url = binding.urlInput.text?.toString()?.trim().orEmpty()
        // Clears the previous attempt's messages so a retry starts clean.
        binding.urlInputLayout.error = null
        binding.errorLayout.visibility = View.GONE
        if (url.isEmpty()) {
            binding.urlInputLayout.error = getString(R.string.cogdemos_error_empty_url)
            return
        }
        // Both an invalid URL and one without the two path parts share one message; for
        // .../play/someone/my-game the pair is ("someone", "my-game").
        val gameInfo = if (CogdemosImporter.isValidCogdemosUrl(url)) CogdemosImporter.extractGameInfo(url) else null
        if (gameInfo == null) {
            binding.urlInputLayout.error = getString(R.string.cogdemos_error_invalid_url)
            return
        }

        // Stays disabled until showError or finish, so a second tap cannot start a parallel
        // import.
        binding.importButton.isEnabled = false
        binding.progressLayout.visibility = View.VISIBLE
        binding.statusText.text = getString(R.string.cogdemos_establishing_session)
        // A per-attempt flag captured by this client only: a main-frame error sets it so the
        // onPageFinished that can still follow does not go on to ask for a token.
        var pageFailed = false
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of sub-resources such as images or scripts are ignored; only the page
                // itself counts.
                if (request.isForMainFrame) {
                    pageFailed = true
                    showError(R.string.cogdemos_error_loading_page)
                }
            }

            override fun onPageFinished(view: WebView, pageUrl: String) {
                if (!pageFailed) {
                    view.evaluateJavascript(CSRF_TOKEN_SCRIPT) { token -> onSessionReady(url, gameInfo, token) }
                }
            }
        }
        // The client is set before loadUrl so this load's callbacks reach it; each attempt
        // replaces the previous client and its flag.
        webView.loadUrl(url)
    }

    /**
     * Takes the token that the page gave, as JSON, and the session cookies, then downloads off the main thread
     */
    private fun onSessionReady(url: String, gameInfo: Pair<String, String>, tokenJson: String?) {
        // For the input "\"abc\"" this yields abc; "null" decodes to JSONObject.NULL, which the
        // safe cast turns into null.
        val csrfToken = tokenJson?.let { JSONTokener(it).nextValue() as? String }
        val cookies = CogdemosImporter.getSessionCookies()
        // Both are required. If either is missing, the attempt stops here on the UI thread and no
        // worker starts.
        if (csrfToken.isNullOrEmpty() || cookies.isNullOrEmpty()) {
            showError(R.string.cogdemos_error_auth_failed)
            return
        }
        // Network and file work stay off the main thread; any exception is logged and becomes the
        // generic message.
        thread {
            val error = try {
                importGame(url, gameInfo, csrfToken, cookies)
            } catch (e: Exception) {
                Log.e(TAG, "Import failed", e)
                R.string.cogdemos_error_generic
            }
            runOnUiThread {
                // Null means saved. RESULT_OK lets the library's result launcher rescan its games.
                if (error == null) {
                    binding.statusText.text = getString(R.string.cogdemos_import_complete)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showError(error)
                }
            }
        }
    }

    /**
     * Downloads the game's scenes, those they refer to, and their images, then saves the game.
     * Returns the error message's id, or null when the game is saved.
     */
    private fun importGame(url: String, gameInfo: Pair<String, String>, csrfToken: String, cookies: String): Int? {
        // Per the importer's tests, .../play/someone/game with or without a trailing /mygame gives
        // .../play/someone/game/mygame/scenes.
        val scenesBaseUrl = CogdemosImporter.getScenesBaseUrl(url)
        showStatus(getString(R.string.cogdemos_downloading_startup))
        // startup is the only file that must download; every other scene may be missing.
        val startup = CogdemosImporter.downloadSceneFile("$scenesBaseUrl/startup.txt", csrfToken, cookies)
            ?: return R.string.cogdemos_error_startup_failed
        // Insertion-ordered, with startup first and other scenes in the order they arrived.
        val scenes = linkedMapOf("startup" to startup)
        // Per the importer's tests, this holds the scene_list names plus choicescript_stats,
        // choicescript_modmenu and startup. Seeding attempted with "startup" keeps it from being
        // fetched twice.
        val sceneList = CogdemosImporter.buildSceneList(startup)
        showStatus(getString(R.string.cogdemos_found_scenes, sceneList.size))

        // A scene that is missing is skipped, and not asked for again
        val attempted = mutableSetOf("startup")
        // Each round fetches every pending name, then rescans all fetched scenes and keeps only
        // names never tried. Because attempted only grows, each name is requested at most once and
        // the loop ends. Example: startup lists intro and middle; intro refers to middle and
        // middle to secret. The second round then fetches only secret, and the third finds nothing
        // new.
        var pending = sceneList - attempted
        while (pending.isNotEmpty()) {
            for (scene in pending) {
                // Marked before the download, so a name that fails is not retried in later rounds.
                attempted.add(scene)
                showStatus(getString(R.string.cogdemos_downloading_scene, scene))
                CogdemosImporter.downloadSceneFile("$scenesBaseUrl/$scene.txt", csrfToken, cookies)
                    ?.let { scenes[scene] = it }
            }
            pending = (CogdemosImporter.extractAllReferencedScenes(scenes) - attempted).toList()
        }

        val imagePaths = CogdemosImporter.extractAllReferencedImages(scenes)
        showStatus(getString(R.string.cogdemos_downloading_images, imagePaths.size))
        val imagesBaseUrl = CogdemosImporter.getImagesBaseUrl(url)
        // Images that fail to download are dropped and the import still succeeds. Paths such as
        // art/title.jpg keep their folders.
        val images = imagePaths.mapNotNull { path ->
            CogdemosImporter.downloadImageFile("$imagesBaseUrl/$path", csrfToken, cookies)?.let { path to it }
        }.toMap()

        showStatus(getString(R.string.cogdemos_saving_game))
        // gameInfo.first and gameInfo.second go to the importer in that order; a null return
        // becomes the save error.
        CogdemosImporter.saveGame(this, gameInfo.first, gameInfo.second, scenes, images)
            ?: return R.string.cogdemos_error_save_failed
        return null
    }

    private fun showStatus(status: String) {
        // Safe to call from the worker because it only posts to the UI thread.
        runOnUiThread { binding.statusText.text = status }
    }

    /**
     * Runs on the UI thread only, from the WebView callbacks, onSessionReady or runOnUiThread. It
     * swaps the progress display for the message and re-enables import.
     */
    private fun showError(messageId: Int) {
        binding.progressLayout.visibility = View.GONE
        binding.errorText.text = getString(messageId)
        binding.errorLayout.visibility = View.VISIBLE
        binding.importButton.isEnabled = true
    }
}
