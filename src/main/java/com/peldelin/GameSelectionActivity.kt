/*
 * Builds the library on a worker thread: findGames scans the saved base folder and then the
 * imported-games folder, readGame turns each folder with scenes/startup.txt into a Game, and
 * hidden paths are dropped before the saved order is applied. showOnly makes the loading view, the
 * empty view and the list take turns. The picker and the import screen both start through one
 * result launcher, and RESULT_OK from either triggers a full rescan. Hiding a game from the
 * long-press menu saves the choice and drops the card without rescanning.
 */
package com.peldelin

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldelin.databinding.ActivityGameSelectionBinding
import com.peldelin.databinding.ItemGameBinding
import com.peldelin.utils.CogdemosImporter
import com.peldelin.utils.PreferenceManager
import java.io.File
import kotlin.concurrent.thread

/**
 * The launcher: the library of games found in the chosen folder and among the imported games.
 * A game is a folder whose scenes/ holds startup.txt.
 */
class GameSelectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGameSelectionBinding
    private lateinit var preferenceManager: PreferenceManager
    private val adapter = GameAdapter()

    /** Opens the folder picker or the import screen, and lists the games again when it succeeds */
    private val openAndReload = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            loadGames()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        preferenceManager = PreferenceManager(this)

        binding.gamesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.gamesRecyclerView.adapter = adapter
        // All three buttons open the same picker.
        for (button in listOf(binding.browseButton, binding.changeDirectoryButton, binding.fabBrowse)) {
            button.setOnClickListener {
                openAndReload.launch(Intent(this, DirectoryPickerActivity::class.java))
            }
        }
        loadGames()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_import_cogdemos) {
            openAndReload.launch(Intent(this, CogdemosImportActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lists the games off the main thread, showing loadingView meanwhile
     */
    private fun loadGames() {
        showOnly(binding.loadingView)
        thread {
            val games = findGames()
            runOnUiThread { showGames(games) }
        }
    }

    /**
     * Finds the games that are not hidden: those in the saved order first, in that order
     */
    private fun findGames(): List<Game> {
        // An unset base path drops out, so only the imported games are scanned; the base folder's
        // games come first.
        val folders = listOfNotNull(
            preferenceManager.getBaseDirectoryPath()?.let { File(it) },
            CogdemosImporter.getImportedGamesDirectory(this)
        )
        val games = folders
            .flatMap { folder -> folder.listFiles().orEmpty().sortedBy { it.name }.mapNotNull { readGame(it) } }
            .filterNot { preferenceManager.isGameHidden(it.path) }
        val order = preferenceManager.getGameOrder()
        // sortedBy is stable, and paths absent from the order get order.size, so they follow every
        // ordered game in scan order. Example: with the order [delta, beta] and games alpha, beta
        // and delta, the result is delta (0), beta (1), alpha (2).
        return games.sortedBy { game -> order.indexOf(game.path).takeIf { it >= 0 } ?: order.size }
    }

    /**
     * Reads a game folder's title and author from its startup.txt, or returns null if it is no game
     */
    private fun readGame(folder: File): Game? {
        val scenesDir = File(folder, "scenes")
        val startup = File(scenesDir, "startup.txt")
        if (!startup.isFile) {
            return null
        }
        // Lines are trimmed, so indented commands count too.
        val lines = startup.readLines().map { it.trim() }
        // Takes the first matching line and requires a space after the name. "*title Alpha Quest"
        // gives "Alpha Quest", while a bare "*title" or "*titles x" does not match.
        fun command(name: String) =
            lines.firstOrNull { it.startsWith("*$name ") }?.substringAfter(' ')?.trim()

        // Without *title the folder name is shown. sceneCount counts every .txt in scenes, startup
        // included, so startup plus chapter1 and chapter2 gives 3.
        return Game(
            path = folder.absolutePath,
            title = command("title") ?: folder.name,
            author = command("author"),
            sceneCount = scenesDir.listFiles { file -> file.extension == "txt" }?.size ?: 0
        )
    }

    private fun showGames(games: List<Game>) {
        adapter.games = games
        adapter.notifyDataSetChanged()
        // The adapter is filled before the list is shown; hiding the last game leads to emptyView.
        showOnly(if (games.isEmpty()) binding.emptyView else binding.gamesContainer)
    }

    private fun showOnly(view: View) {
        // Exactly one of the three views is visible at any time.
        for (candidate in listOf(binding.loadingView, binding.emptyView, binding.gamesContainer)) {
            candidate.visibility = if (candidate == view) View.VISIBLE else View.GONE
        }
    }

    private fun showGameMenu(anchor: View, game: Game) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.menu_game_context, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_hide) {
                // The path is saved as hidden so later scans skip it, and the card goes from the
                // current list at once.
                preferenceManager.hideGame(game.path)
                showGames(adapter.games - game)
            }
            // Every item click counts as consumed.
            true
        }
        popup.show()
    }

    /**
     * path is the folder's absolute path and is the key used for hiding and ordering.
     */
    private data class Game(val path: String, val title: String, val author: String?, val sceneCount: Int)

    private class GameViewHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class GameAdapter : RecyclerView.Adapter<GameViewHolder>() {
        var games: List<Game> = emptyList()

        override fun getItemCount() = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GameViewHolder(ItemGameBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            val game = games[position]
            holder.binding.gameTitle.text = game.title
            holder.binding.gameAuthor.text = game.author?.let { getString(R.string.by_author, it) }
            // With no author the line is hidden rather than left blank.
            holder.binding.gameAuthor.visibility = if (game.author == null) View.GONE else View.VISIBLE
            holder.binding.gameInfo.text = getString(R.string.scenes_count, game.sceneCount)
            // Returning true consumes the long press.
            holder.binding.root.setOnLongClickListener {
                showGameMenu(it, game)
                true
            }
        }
    }
}
