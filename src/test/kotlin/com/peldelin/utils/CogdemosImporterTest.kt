/*
 * Pins CogdemosImporter's helpers on fixed inputs. They cover URL checks and the author/game pair,
 * the scenes and images base URLs, the scene list built from startup, the scene and image names
 * each command refers to, and how saveGame names, replaces and confines the folder it writes.
 */
package com.peldelin.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CogdemosImporterTest {

    @Test
    fun urlValidationAndExtraction() {
        // The pair is the two path parts after /play, author first.
        val good = "https://cogdemos.ink/play/someone/my-game"
        assertTrue(CogdemosImporter.isValidCogdemosUrl(good))
        assertEquals(Pair("someone", "my-game"), CogdemosImporter.extractGameInfo(good))

        assertFalse(CogdemosImporter.isValidCogdemosUrl("https://example.com/play/someone/my-game"))
        // A URL without the game part is rejected and yields no pair.
        assertFalse(CogdemosImporter.isValidCogdemosUrl("https://cogdemos.ink/play/someone"))
        assertNull(CogdemosImporter.extractGameInfo("https://cogdemos.ink/play/someone"))
        assertFalse(CogdemosImporter.isValidCogdemosUrl("not a url"))
        assertNull(CogdemosImporter.extractGameInfo("not a url"))
    }

    @Test
    fun baseUrls() {
        val game = "https://cogdemos.ink/play/someone/game"
        // A trailing slash and a trailing mygame part are both optional and give the same bases.
        for (url in listOf(game, "$game/", "$game/mygame", "$game/mygame/")) {
            assertEquals("$game/mygame/scenes", CogdemosImporter.getScenesBaseUrl(url))
            assertEquals(game, CogdemosImporter.getImagesBaseUrl(url))
        }
    }

    @Test
    fun sceneList() {
        val startup = """
            *title A Game
            *scene_list
              intro
              chapter1 extra words
              choicescript_stats

            *create strength 50
            *finish
        """.trimIndent()
        // Only the first word of each listed line counts. choicescript_stats is not repeated,
        // choicescript_modmenu is added, and startup comes last.
        assertEquals(
            listOf("intro", "chapter1", "choicescript_stats", "choicescript_modmenu", "startup"),
            CogdemosImporter.buildSceneList(startup)
        )
        // Without *scene_list, startup comes first, followed by the two standard scenes.
        assertEquals(
            listOf("startup", "choicescript_stats", "choicescript_modmenu"),
            CogdemosImporter.buildSceneList("*title No list\nHello.\n")
        )
    }

    @Test
    fun referencedScenesForEachCommand() {
        val content = """
            *goto_scene chapter2 some_label
            *gosub_scene shop
            *redirect_scene ending
            *delay_break 300 resume
            *check_purchase full_game paywall
        """.trimIndent()
        // goto, gosub and redirect take their first argument; delay_break and check_purchase take
        // their second.
        assertEquals(
            setOf("chapter2", "shop", "ending", "resume", "paywall"),
            CogdemosImporter.extractReferencedScenes(content)
        )
    }

    @Test
    fun referencedImages() {
        val content = "*image cover.png\nText.\n  *text_image art/title.jpg\n"
        // Indented commands count, and image paths keep their folders.
        assertEquals(setOf("cover.png", "art/title.jpg"), CogdemosImporter.extractReferencedImages(content))
    }

    @Test
    fun saveGameWritesReplacesAndStaysInsideTheFolder() {
        val context = RuntimeEnvironment.getApplication()
        val first = CogdemosImporter.saveGame(
            context, "An Author", "my game!", mapOf("startup" to "old", "gone" to "x")
        )!!
        // Author and game are joined with an underscore: "An Author" and "my game!" give
        // An_Author_my_game.
        assertEquals(File(context.filesDir, "imported_games/An_Author_my_game"), first)

        // The second save replaces the first: gone.txt disappears, "../x" is not written outside
        // the scenes folder, and images land under scenes in their own subfolders.
        val dir = CogdemosImporter.saveGame(
            context, "An Author", "my game!",
            mapOf("startup" to "new", "../x" to "escape"),
            mapOf("art/cover.png" to byteArrayOf(1, 2))
        )!!
        val scenes = File(dir, "scenes")
        assertEquals("new", File(scenes, "startup.txt").readText())
        assertTrue(File(scenes, "art/cover.png").readBytes().contentEquals(byteArrayOf(1, 2)))
        assertFalse(File(scenes, "gone.txt").exists())
        assertFalse(File(dir, "x.txt").exists())
    }
}
