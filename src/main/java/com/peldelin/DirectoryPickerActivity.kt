/*
 * Browses folders, starting from the saved base folder when it is still a directory and from
 * external storage otherwise. openDirectory is the one place that changes currentDirectory: it
 * updates the path at once and fills the adapter from a worker thread, and both row taps and Back
 * go through it. Select saves the current folder as the base folder and returns it. Cancel
 * finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.peldelin

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldelin.databinding.ActivityDirectoryPickerBinding
import com.peldelin.databinding.ItemDirectoryBinding
import com.peldelin.utils.PreferenceManager
import java.io.File
import kotlin.concurrent.thread

/**
 * Lets the user walk the device's folders and choose the one that holds the games.
 * Returns the chosen folder's path in EXTRA_DIRECTORY_PATH.
 */
class DirectoryPickerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_DIRECTORY_PATH = "directory_path"
    }

    private lateinit var binding: ActivityDirectoryPickerBinding
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Set by the first openDirectory in onCreate, before any button or Back can read it.
     */
    private lateinit var currentDirectory: File
    /**
     * The level at which Back leaves the picker instead of going up.
     */
    private val storageRoot: File = Environment.getExternalStorageDirectory()
    private val adapter = DirectoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectoryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)

        binding.directoriesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.directoriesRecyclerView.adapter = adapter
        binding.selectButton.setOnClickListener {
            // Saved here, so the next picker and the library's rescan both use this folder even if
            // the caller ignores the returned extra.
            preferenceManager.setBaseDirectoryPath(currentDirectory.absolutePath)
            setResult(RESULT_OK, Intent().putExtra(EXTRA_DIRECTORY_PATH, currentDirectory.absolutePath))
            finish()
        }
        binding.cancelButton.setOnClickListener { finish() }

        // A saved path that was deleted or is no longer a folder falls back to storageRoot.
        val saved = preferenceManager.getBaseDirectoryPath()?.let { File(it) }
        openDirectory(if (saved != null && saved.isDirectory) saved else storageRoot)
    }

    /**
     * Shows a folder and lists its subfolders off the main thread
     */
    private fun openDirectory(directory: File) {
        // Set at once, so Select and Back act on the new folder even while its listing is still
        // loading.
        currentDirectory = directory
        binding.currentPathText.text = directory.absolutePath
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        thread {
            // Keeps only folders, sorted by name. A folder that cannot be listed yields null,
            // becomes an empty list and shows emptyView.
            val subfolders = directory.listFiles { file -> file.isDirectory }.orEmpty().sortedBy { it.name }
            runOnUiThread {
                adapter.directories = subfolders
                // The whole list is replaced, so every row is rebound.
                adapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
                binding.emptyView.visibility = if (subfolders.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Goes up one folder; at the storage folder, closes the picker as Cancel does
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val parent = currentDirectory.parentFile
        // A folder without a parent is the filesystem root. A path saved outside storageRoot
        // therefore climbs to "/" and then closes the picker.
        if (currentDirectory == storageRoot || parent == null) {
            super.onBackPressed()
        } else {
            openDirectory(parent)
        }
    }

    private class DirectoryViewHolder(val binding: ItemDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so that rows can call openDirectory and use the activity's layoutInflater.
     */
    private inner class DirectoryAdapter : RecyclerView.Adapter<DirectoryViewHolder>() {
        var directories: List<File> = emptyList()

        override fun getItemCount() = directories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DirectoryViewHolder(ItemDirectoryBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
            val directory = directories[position]
            holder.binding.folderName.text = directory.name
            // The listener is rebound on every bind so a recycled row opens the folder it now
            // shows.
            holder.binding.root.setOnClickListener { openDirectory(directory) }
        }
    }
}
