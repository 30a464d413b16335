/*
 * A vertical compound view that shows a list of attached files above an add-file button. The
 * maxFileCount value comes from the XML attribute; it limits the chooser, controls whether the
 * button is visible, and is copied into the view model. setup must run first: it installs the
 * FileListAdapter, and until then setFiles and the button do nothing. setup also wires removal to
 * the view model, hands the launcher to a matching bottom sheet that already exists, and starts
 * three collectors in the owner's lifecycle scope.
 */
package com.jaltetec.didgah.didgahfile

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.files.AttachmentViewModel
import app.files.CameraFileFragment
import app.files.FileChooserLauncher
import app.files.FileListAdapter
import app.files.FileUiState
import app.files.collectEventsOnStart
import app.files.collectUploadStateOnStart
import app.files.showFiles
import kotlinx.coroutines.launch

class FileListView(context: Context, attributes: AttributeSet?) : LinearLayout(context, attributes) {

    @JvmField val recyclerView = RecyclerView(context, attributes)
    /**
     * Inflated without a parent, so its size comes from the layout params passed to addView below.
     */
    private val addFileButton =
        inflate(context, R.layout.add_file_button_layout, null) as MaterialButton
    @JvmField var addFileHandler: FileChooserLauncher? = null
    @JvmField var fileViewModel: AttachmentViewModel? = null
    /**
     * Stays 0 unless the XML sets the attribute; files.size < 0 is never true, so in that case the
     * button is always hidden.
     */
    private var maxFileCount: Int = DEFAULT_MAX_FILE_COUNT

    companion object {
        public const val DEFAULT_MAX_FILE_COUNT = 0
    }

    init {
        if (attributes != null) {
            context.theme.obtainStyledAttributes(attributes, R.styleable.FileListView, 0, 0)
                .apply {
                    try {
                        maxFileCount = this.getInt(
                            R.styleable.FileListView_maxFileCount, DEFAULT_MAX_FILE_COUNT
                        )
                    } finally {
                        // Done in finally, so the TypedArray is recycled even if getInt throws.
                        recycle()
                    }
                }
        }
        orientation = VERTICAL

        recyclerView.id = View.generateViewId()
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        addFileButton.id = View.generateViewId()
        addFileButton.setText(R.string.file_list_view__button_add_file)
        addFileButton.setOnClickListener {
            // Does nothing before setup, because addFileHandler is null until then.
            addFileHandler?.showDialog(context, maxFileCount)
        }

        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        addView(addFileButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setFiles(files: List<FileUiState>) {
        // Before setup the adapter is not a FileListAdapter, so the whole method does nothing.
        val adapter = recyclerView.adapter as? FileListAdapter
        if (adapter != null) {
            val initiallyEmpty = adapter.itemCount == 0
            adapter.submitList(files)
            if (initiallyEmpty) {
                recyclerView.adapter = adapter
            }

            // With maxFileCount 3, the button shows for 2 files and hides at 3.
            addFileButton.isVisible = files.size < maxFileCount

            // WARNING: DO NOT REMOVE THIS DELAY
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs on the main looper 300 ms after submitList; any exception from
                // replaceNotFoundFiles is caught and discarded.
                runCatching { adapter.replaceNotFoundFiles() }
            }, 300)
        }
    }

    fun setup(
        addFileHandler: FileChooserLauncher, viewModel: AttachmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.addFileHandler = addFileHandler
        this.fileViewModel = viewModel
        // Copied so the view model works with the same limit that the chooser and the button use.
        viewModel.maxFiles = maxFileCount
        // The removal callback reads the fileViewModel field when a file is removed, not the
        // parameter passed in here.
        recyclerView.adapter =
            FileListAdapter(
                viewModel, { file: FileUiState ->
                    fileViewModel?.removeFile(file)
                }
            )
        (context as? AppCompatActivity)?.supportFragmentManager?.run {
            (findFragmentByTag("tag_add_file_bottom_sheet_dialog_file_list_view")
                    as? CameraFileFragment)?.apply {
                // Only works when the context is an AppCompatActivity; an existing bottom sheet
                // found by tag gets the new launcher as its chooser.
                this.chooser = addFileHandler
                actionSheet = this
            }
        }
        // Each collector runs in the owner's lifecycleScope and is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            addFileHandler.showFiles(viewModel, this@FileListView)
        }
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.collectUploadStateOnStart(viewModel, this@FileListView)
        }
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.collectEventsOnStart(viewModel, this@FileListView)
        }
    }

}
