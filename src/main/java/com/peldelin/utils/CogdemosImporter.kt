package com.peldelin.utils

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Utility class for downloading games from Cogdemos.
 * Downloads individual scene files and saves them to the imported games directory.
 */
object CogdemosImporter {
    
    private const val TAG = "CogdemosImporter"
    private const val IMPORTED_GAMES_DIR = "imported_games"
    private const val COGDEMOS_DOMAIN = "cogdemos.ink"
    
    /**
     * Standard scenes that should always be checked for
     */
    private val STANDARD_SCENES = listOf(
        "choicescript_stats",
        "choicescript_modmenu",
        "startup"
    )
    
    /**
     * Validates if a URL is a valid Cogdemos URL
     * Expected format: https://cogdemos.ink/play/{creator}/{game-id}
     */
    fun isValidCogdemosUrl(url: String): Boolean {
        return try {
            val urlObj = URL(url)
            val host = urlObj.host
            val path = urlObj.path
            
            // Check if it's cogdemos domain
            host == COGDEMOS_DOMAIN &&
            // Check if path matches /play/{creator}/{game-id}
            path.startsWith("/play/") &&
            path.split("/").filter { it.isNotEmpty() }.size >= 3
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Extracts creator and game ID from a Cogdemos URL
     * Returns Pair(creator, gameId) or null if invalid
     */
    fun extractGameInfo(url: String): Pair<String, String>? {
        return try {
            val urlObj = URL(url)
            val path = urlObj.path
            val parts = path.split("/").filter { it.isNotEmpty() }
            
            // Expected: ["play", "creator", "game-id"]
            if (parts.size >= 3 && parts[0] == "play") {
                Pair(parts[1], parts[2])
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing URL: $url", e)
            null
        }
    }
    
    /**
     * Gets the base scenes directory URL for a game
     * Example: https://cogdemos.ink/play/creator/game-id/mygame/scenes
     */
    fun getScenesBaseUrl(gameUrl: String): String {
        var baseUrl = gameUrl.trimEnd('/')
        
        // Check if URL already ends with /mygame (e.g., user provided the full game folder URL)
        // If so, just append /scenes, otherwise append /mygame/scenes
        if (baseUrl.endsWith("/mygame")) {
            baseUrl = "$baseUrl/scenes"
        } else {
            baseUrl = "$baseUrl/mygame/scenes"
        }
        
        return baseUrl
    }
    
    /**
     * Gets the base images URL for a game
     */
    fun getImagesBaseUrl(gameUrl: String): String {
        var baseUrl = gameUrl.trimEnd('/')
        
        // If URL ends with /mygame, remove it to get to the game folder
        if (baseUrl.endsWith("/mygame")) {
            baseUrl = baseUrl.removeSuffix("/mygame")
        }
        
        return baseUrl
    }
    
    /**
     * Gets cookies from the WebView cookie manager for authenticated requests
     */
    fun getSessionCookies(): String? {
        return try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.getCookie("https://cogdemos.ink")
        } catch (e: Exception) {
            Log.e(TAG, "Error getting cookies", e)
            null
        }
    }
    
    /**
     * Downloads a single scene file from the given URL
     * Uses the supplied token and session cookie for authentication
     */
    fun downloadSceneFile(sceneUrl: String, csrfToken: String, sessionCookie: String): String? {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(sceneUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000 // 15 seconds
            connection.readTimeout = 15000
            
            // Set headers to match the browser request
            connection.setRequestProperty("X-CSRF-TOKEN", csrfToken)
            connection.setRequestProperty("Cookie", sessionCookie)
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest")
            connection.setRequestProperty("Accept", "text/plain, */*")
            
            val responseCode = connection.responseCode
            
            if (responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            } else {
                Log.w(TAG, "Failed to download $sceneUrl: HTTP $responseCode")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error downloading scene: $sceneUrl", e)
            null
        } finally {
            connection?.disconnect()
        }
    }
    
    /**
     * Parses scene_list from startup scene content
     * Returns list of scene names to download
     */
    fun buildSceneList(startupContent: String): List<String> {
        val scenes = mutableListOf<String>()
        
        // Parse scene_list from startup
        // Handle:
        //   *scene_list
        //     intro
        //     chapter1
        val lines = startupContent.lines()
        var inSceneList = false
        
        for (line in lines) {
            val trimmed = line.trim()
            
            // Detect start of scene_list
            if (trimmed.startsWith("*scene_list")) {
                inSceneList = true
                continue
            }
            
            // Parse scenes in list (indented lines after scene_list)
            if (inSceneList) {
                // Check if this is an indented line (starts with whitespace)
                if (line.isNotEmpty() && line[0].isWhitespace() && trimmed.isNotEmpty()) {
                    // Extract first token as the scene name
                    val sceneName = trimmed.split(Regex("\\s+"))[0]
                    
                    // Skip empty tokens and commands
                    if (sceneName.isNotEmpty() && !sceneName.startsWith("*")) {
                        scenes.add(sceneName)
                    }
                } else if (trimmed.isEmpty()) {
                    // Empty line, continue
                } else {
                    // Non-empty, non-indented line - end of scene list
                    inSceneList = false
                }
            }
        }
        
        Log.d(TAG, "Parsed scene_list: $scenes")
        
        // If no scene_list found, at least add startup in case it goes to other scenes
        if (scenes.isEmpty()) {
            scenes.add("startup")
        }
        
        // Add standard scenes that should always be checked
        for (standardScene in STANDARD_SCENES) {
            if (!scenes.contains(standardScene)) {
                scenes.add(standardScene)
            }
        }
        
        // Remove duplicates while preserving order
        return scenes.distinct()
    }
    
    /**
     * Extracts scene references from scene content by parsing ChoiceScript commands
     * Looks for: *goto_scene, *gosub_scene, *redirect_scene, *delay_break, *check_purchase
     */
    fun extractReferencedScenes(sceneContent: String): Set<String> {
        val referenced = mutableSetOf<String>()
        
        // Pattern for commands that take scene names:
        // *goto_scene scene_name
        // *gosub_scene scene_name
        // *gosub_scene scene_name label_name
        // *redirect_scene scene_name
        // *delay_break time scene_name
        // *check_purchase choice-name scene_name
        
        val sceneNamePattern = "(\\S+)"
        val patterns = listOf(
            "\\*goto_scene\\s+$sceneNamePattern",
            "\\*gosub_scene\\s+$sceneNamePattern",
            "\\*redirect_scene\\s+$sceneNamePattern",
            "\\*delay_break\\s+\\d+\\s+$sceneNamePattern",
            "\\*check_purchase\\s+\\S+\\s+$sceneNamePattern"
        )
        
        for (patternStr in patterns) {
            val pattern = Regex(patternStr)
            pattern.findAll(sceneContent).forEach { match ->
                referenced.add(match.groupValues[1])
            }
        }
        
        return referenced
    }
    
    /**
     * Extracts all referenced scenes from a set of scene contents
     */
    fun extractAllReferencedScenes(scenes: Map<String, String>): Set<String> {
        val allReferenced = mutableSetOf<String>()
        
        for ((_, content) in scenes) {
            val referenced = extractReferencedScenes(content)
            allReferenced.addAll(referenced)
        }
        
        return allReferenced
    }
    
    /**
     * Extracts image references from scene content
     * Looks for: *image path/to/image.png and *text_image path/to/image.png
     */
    fun extractReferencedImages(sceneContent: String): Set<String> {
        val images = mutableSetOf<String>()
        
        // Pattern to match *image commands
        // Captures the path after *image
        val imagePattern = Regex("^\\s*\\*image\\s+(\\S+)", RegexOption.MULTILINE)
        // Pattern to match *text_image commands
        val textImagePattern = Regex("^\\s*\\*text_image\\s+(\\S+)", RegexOption.MULTILINE)
        
        imagePattern.findAll(sceneContent).forEach { match ->
            val imagePath = match.groupValues[1].trim()
            if (imagePath.isNotEmpty()) {
                images.add(imagePath)
            }
        }
        
        textImagePattern.findAll(sceneContent).forEach { match ->
            val imagePath = match.groupValues[1].trim()
            if (imagePath.isNotEmpty()) {
                images.add(imagePath)
            }
        }
        
        return images
    }
    
    /**
     * Extracts all referenced images from a set of scene contents
     */
    fun extractAllReferencedImages(scenes: Map<String, String>): Set<String> {
        val allImages = mutableSetOf<String>()
        
        for ((_, content) in scenes) {
            val images = extractReferencedImages(content)
            allImages.addAll(images)
        }
        
        return allImages
    }
    
    /**
     * Downloads a single image file from the given URL
     * Uses the supplied token and session cookie for authentication
     * Returns the image as a byte array
     */
    fun downloadImageFile(imageUrl: String, csrfToken: String, sessionCookie: String): ByteArray? {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(imageUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 15000 // 15 seconds
            connection.readTimeout = 15000
            
            // Set headers to match the browser request
            connection.setRequestProperty("X-CSRF-TOKEN", csrfToken)
            connection.setRequestProperty("Cookie", sessionCookie)
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest")
            connection.setRequestProperty("Accept", "image/*")
            
            val responseCode = connection.responseCode
            
            if (responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.use { it.readBytes() }
            } else {
                Log.w(TAG, "Failed to download image $imageUrl: HTTP $responseCode")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error downloading image: $imageUrl", e)
            null
        } finally {
            connection?.disconnect()
        }
    }
    
    /**
     * Saves scene files to the imported games directory
     * Returns the game directory path
     */
    fun saveGame(
        context: Context,
        author: String,
        gameName: String,
        scenes: Map<String, String>,
        images: Map<String, ByteArray> = emptyMap()
    ): File? {
        return try {
            // Create imported_games directory in internal storage
            val importedGamesDir = File(context.filesDir, IMPORTED_GAMES_DIR)
            if (!importedGamesDir.exists()) {
                importedGamesDir.mkdirs()
            }
            
            // Create game directory with sanitized name: {author}_{gameName}
            val gameDirName = sanitizeDirectoryName("${author}_${gameName}")
            val gameDir = File(importedGamesDir, gameDirName)
            
            // If directory exists, delete it to avoid conflicts
            if (gameDir.exists()) {
                gameDir.deleteRecursively()
            }
            gameDir.mkdirs()
            
            // Create scenes subdirectory
            val scenesDir = File(gameDir, "scenes")
            scenesDir.mkdirs()
            
            // Save each scene file
            for ((sceneName, content) in scenes) {
                val sceneFile = File(scenesDir, "$sceneName.txt")
                if (!isInsideDirectory(scenesDir, sceneFile)) {
                    Log.w(TAG, "Skipping scene outside game directory: $sceneName")
                    continue
                }
                sceneFile.writeText(content)
                Log.d(TAG, "Saved scene: $sceneName.txt")
            }
            
            // Save each image file
            for ((imagePath, imageData) in images) {
                val imageFile = File(scenesDir, imagePath)
                if (!isInsideDirectory(scenesDir, imageFile)) {
                    Log.w(TAG, "Skipping image outside game directory: $imagePath")
                    continue
                }
                // Create parent directories if needed (e.g., images/background/xyz.png)
                imageFile.parentFile?.mkdirs()
                imageFile.writeBytes(imageData)
                Log.d(TAG, "Saved image: $imagePath")
            }
            
            Log.d(TAG, "Successfully saved game to: ${gameDir.absolutePath} (${scenes.size} scenes, ${images.size} images)")
            gameDir
        } catch (e: Exception) {
            Log.e(TAG, "Error saving game", e)
            null
        }
    }
    
    /**
     * Checks that a file resolves to a location inside the given directory
     */
    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val basePath = dir.canonicalFile.path
        val targetPath = file.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }
    
    /**
     * Sanitizes a string to be used as a directory name
     * Collapses underscores and limits length
     */
    private fun sanitizeDirectoryName(name: String): String {
        var sanitized = name.replace(Regex("[^\\w-]"), "_")
        
        // Replace multiple consecutive underscores with single underscore
        sanitized = sanitized.replace(Regex("_+"), "_")
        
        sanitized = sanitized.trim('_')
        
        // Limit length to 100 chars
        if (sanitized.length > 100) {
            sanitized = sanitized.substring(0, 100)
        }
        
        // If empty after sanitization, use default
        if (sanitized.isBlank()) {
            sanitized = "cogdemos_game"
        }
        
        return sanitized
    }
    
    /**
     * Gets the imported games directory
     */
    fun getImportedGamesDirectory(context: Context): File {
        return File(context.filesDir, IMPORTED_GAMES_DIR)
    }
}
