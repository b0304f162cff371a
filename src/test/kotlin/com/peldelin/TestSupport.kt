/*
 * Helpers shared by the Robolectric tests. They cover launching the library through the manifest,
 * waiting for background work by pumping the main looper, writing game folders, and reading views
 * and RecyclerView rows.
 */
package com.peldelin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldelin.databinding.ItemDirectoryBinding
import com.peldelin.databinding.ItemGameBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the activity that the manifest names as the launcher. */
fun launchLibrary(): GameSelectionActivity {
    val context = RuntimeEnvironment.getApplication()
    // Resolved through the package manager, so the manifest's launcher entry is what gets started.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<GameSelectionActivity>
    return Robolectric.buildActivity(launcher, intent).setup().get()
}

/** Runs the main looper until the condition holds, while the app's background threads work. */
fun waitUntil(condition: () -> Boolean) {
    // Gives up after 10 seconds in total.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Runs the runOnUiThread blocks posted by worker threads; the sleep below gives those
        // threads time to work.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(10)
    }
}

fun writeGame(folder: File, startup: String, vararg otherScenes: String) {
    val scenes = File(folder, "scenes").apply { mkdirs() }
    File(scenes, "startup.txt").writeText(startup)
    // Extra scenes are left empty, because only their count and names matter to the library.
    otherScenes.forEach { File(scenes, "$it.txt").writeText("") }
}

/**
 * The non-null assertion fails at the lookup itself when the id is absent.
 */
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun cards(library: Activity): List<ItemGameBinding> =
    children(library.view(R.id.gamesRecyclerView)).map { ItemGameBinding.bind(it) }

fun folderNames(picker: Activity): List<String> =
    children(picker.view(R.id.directoriesRecyclerView)).map { ItemDirectoryBinding.bind(it).folderName.text.toString() }

fun text(activity: Activity, id: Int): String = activity.view<TextView>(id).text.toString()

/**
 * Only attached rows are returned, in layout order.
 */
private fun children(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
