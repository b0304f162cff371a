package com.peldelin.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Manages user preferences for the ChoiceScript player
 */
class PreferenceManager(context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "choicescript_prefs",
        Context.MODE_PRIVATE
    )
    
    companion object {
        private const val KEY_BASE_DIRECTORY_PATH = "base_directory_path"
        private const val KEY_FIRST_RUN = "first_run"
        private const val KEY_HIDDEN_GAMES = "hidden_games"
        private const val KEY_GAME_ORDER = "game_order"
    }
    
    /**
     * Store the base directory path where all games folders are located
     */
    fun setBaseDirectoryPath(path: String) {
        prefs.edit().putString(KEY_BASE_DIRECTORY_PATH, path).apply()
    }
    
    /**
     * Get the base directory path
     */
    fun getBaseDirectoryPath(): String? {
        return prefs.getString(KEY_BASE_DIRECTORY_PATH, null)
    }
    
    /**
     * Clear the base directory path
     */
    fun clearBaseDirectory() {
        prefs.edit().remove(KEY_BASE_DIRECTORY_PATH).apply()
    }
    
    /**
     * Check if this is the first run of the app
     */
    fun isFirstRun(): Boolean {
        return prefs.getBoolean(KEY_FIRST_RUN, true)
    }
    
    /**
     * Mark first run as complete
     */
    fun setFirstRunComplete() {
        prefs.edit().putBoolean(KEY_FIRST_RUN, false).apply()
    }
    
    /**
     * Get list of hidden game paths
     */
    fun getHiddenGames(): Set<String> {
        return prefs.getStringSet(KEY_HIDDEN_GAMES, emptySet()) ?: emptySet()
    }
    
    /**
     * Add a game path to the hidden list
     */
    fun hideGame(gamePath: String) {
        val hiddenGames = getHiddenGames().toMutableSet()
        hiddenGames.add(gamePath)
        prefs.edit().putStringSet(KEY_HIDDEN_GAMES, hiddenGames).apply()
    }
    
    /**
     * Check if a game is hidden
     */
    fun isGameHidden(gamePath: String): Boolean {
        return getHiddenGames().contains(gamePath)
    }
    
    /**
     * Clear all hidden games
     */
    fun clearHiddenGames() {
        prefs.edit().remove(KEY_HIDDEN_GAMES).apply()
    }
    
    /**
     * Save custom game order as list of game paths
     */
    fun saveGameOrder(gamePaths: List<String>) {
        val orderString = gamePaths.joinToString("|")
        prefs.edit().putString(KEY_GAME_ORDER, orderString).apply()
    }
    
    /**
     * Get custom game order
     * Returns empty list if no custom order is set
     */
    fun getGameOrder(): List<String> {
        val orderString = prefs.getString(KEY_GAME_ORDER, null) ?: return emptyList()
        return if (orderString.isEmpty()) emptyList() else orderString.split("|")
    }
    
    /**
     * Clear custom game order
     */
    fun clearGameOrder() {
        prefs.edit().remove(KEY_GAME_ORDER).apply()
    }
}
