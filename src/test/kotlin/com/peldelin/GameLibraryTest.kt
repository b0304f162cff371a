/*
 * Checks the library and the folder picker together under Robolectric, working through real
 * activities, stored preferences and game folders on disk. describe turns each card into "title /
 * author or - / scene text". openPicker takes the intent the library started and builds the picker
 * from it, so results can be fed back with receiveResult. The tests cover ordering and hiding,
 * navigating and choosing a folder, canceling, and hiding through the long-press menu.
 */
package com.peldelin

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldelin.utils.CogdemosImporter
import com.peldelin.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameLibraryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application context as the activities' own instance, so values set here
     * are what the activities read.
     */
    private val preferences = PreferenceManager(context)

    private fun shown(activity: Activity, id: Int) = activity.view<View>(id).visibility == View.VISIBLE

    /**
     * A hidden author line is shown as "-" so the missing author is visible in the expected
     * strings.
     */
    private fun describe(library: Activity) = cards(library).map {
        val author = if (it.gameAuthor.visibility == View.VISIBLE) it.gameAuthor.text else "-"
        "${it.gameTitle.text} / $author / ${it.gameInfo.text}"
    }

    private fun openPicker(library: Activity): Pair<Activity, Intent> {
        val started = shadowOf(library).nextStartedActivityForResult.intent
        // Checks that the library asked for the picker before building it from that same intent.
        assertEquals(DirectoryPickerActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(DirectoryPickerActivity::class.java, started).setup().get() to started
    }

    private fun openFolder(picker: Activity, name: String) {
        val list = picker.view<RecyclerView>(R.id.directoriesRecyclerView)
        // Row index equals child index only while every row is attached, which holds for these
        // short lists.
        list.getChildAt(folderNames(picker).indexOf(name)).performClick()
    }

    @Test
    fun libraryListsTheVisibleGamesInTheSavedOrder() {
        val folder = File(context.filesDir, "library").apply { mkdirs() }
        preferences.setBaseDirectoryPath(folder.absolutePath)
        val empty = launchLibrary()
        // An empty base folder shows emptyView rather than the list.
        waitUntil { shown(empty, R.id.emptyView) }

        // alpha has startup plus two chapters (3 scenes). beta has no *title and so shows its
        // folder name. gamma gets hidden. notes has no scenes and is not a game.
        writeGame(File(folder, "alpha"), "*title Alpha Quest\n*author Ann\nHello.\n", "chapter1", "chapter2")
        writeGame(File(folder, "beta"), "Hello.\n")
        writeGame(File(folder, "gamma"), "*title Hidden\n")
        File(folder, "notes").mkdirs()
        val imported = CogdemosImporter.saveGame(
            context, "Cat", "delta", mapOf("startup" to "*title Delta\n*author Cat\n", "end" to "")
        )!!
        preferences.hideGame(File(folder, "gamma").absolutePath)
        // Imported delta and then beta are ordered; alpha is unlisted and goes last. Hidden gamma
        // never shows.
        preferences.saveGameOrder(listOf(imported.absolutePath, File(folder, "beta").absolutePath))

        val library = launchLibrary()
        waitUntil { shown(library, R.id.gamesContainer) }
        assertEquals(
            listOf("Delta / by Cat / 2 scenes", "beta / - / 1 scenes", "Alpha Quest / by Ann / 3 scenes"),
            describe(library)
        )
    }

    @Test
    fun pickerChoosesTheFolderThatTheLibraryLists() {
        val storage = Environment.getExternalStorageDirectory()
        val games = File(storage, "Games")
        writeGame(File(games, "alpha"), "*title Alpha\n")
        val library = launchLibrary()
        waitUntil { shown(library, R.id.emptyView) }

        library.view<View>(R.id.browseButton).performClick()
        val (picker, request) = openPicker(library)
        waitUntil { "Games" in folderNames(picker) }
        openFolder(picker, "Games")
        waitUntil { folderNames(picker) == listOf("alpha") }
        assertEquals(games.absolutePath, text(picker, R.id.currentPathText))
        // Back goes up from Games to the storage root rather than closing the picker.
        picker.onBackPressed()
        waitUntil { "Games" in folderNames(picker) }
        assertEquals(storage.absolutePath, text(picker, R.id.currentPathText))

        openFolder(picker, "Games")
        waitUntil { folderNames(picker) == listOf("alpha") }
        picker.view<View>(R.id.selectButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's own result intent goes back to the library, which rescans Games.
        shadowOf(library).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitUntil { shown(library, R.id.gamesContainer) }
        assertEquals(listOf("Alpha / - / 1 scenes"), describe(library))

        library.view<View>(R.id.changeDirectoryButton).performClick()
        // The second picker opens at the folder the first one saved.
        val (second, _) = openPicker(library)
        waitUntil { folderNames(second) == listOf("alpha") }
        assertEquals(games.absolutePath, text(second, R.id.currentPathText))
        openFolder(second, "alpha")
        waitUntil { folderNames(second) == listOf("scenes") }
        // Canceling after moving into alpha leaves the saved folder at Games.
        second.view<View>(R.id.cancelButton).performClick()
        assertTrue(second.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).resultCode)
        assertEquals(games.absolutePath, preferences.getBaseDirectoryPath())
    }

    @Test
    fun longPressHidesAGame() {
        val folder = File(context.filesDir, "library")
        writeGame(File(folder, "alpha"), "*title Alpha\n")
        writeGame(File(folder, "beta"), "*title Beta\n")
        preferences.setBaseDirectoryPath(folder.absolutePath)
        val library = launchLibrary()
        waitUntil { cards(library).size == 2 }

        // The first card is alpha, because names are sorted within the folder.
        cards(library)[0].root.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the hide item, as a tap on that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_hide))
        waitUntil { cards(library).map { it.gameTitle.text.toString() } == listOf("Beta") }
        assertTrue(preferences.isGameHidden(File(folder, "alpha").absolutePath))
    }
}
