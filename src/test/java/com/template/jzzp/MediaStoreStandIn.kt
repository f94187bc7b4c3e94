// The phone's media store, for the host (Robolectric): Robolectric's own media provider refuses the
// MIME type "image/*" that a phone's takes. A row inserted here is a file under the phone's shared
// storage, at the row's relative path and display name; openFile opens that file and query answers the
// row's columns with its path (_data).
package com.template.jzzp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

class MediaStoreStandIn : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 1 and follow the highest id present, so deleting the newest row lets its id
        // be handed out again.
        val id = (rows.keys.maxOrNull() ?: 0L) + 1
        // The row is a copy, so later changes to the caller's values do not reach the stored row.
        val row = ContentValues(values ?: ContentValues())
        val dir = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES
        // A row without a display name is stored under its id, e.g. Pictures/3 for row 3.
        val file = File(Environment.getExternalStorageDirectory(), "$dir/${row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: id}")
        // The folders are made here so openFile can create the file in a write mode.
        file.parentFile?.mkdirs()
        row.put(MediaStore.MediaColumns.DATA, file.path)
        rows[id] = row
        // A file stays listed here even after its row is deleted.
        saved.add(file)
        return uri.buildUpon().appendPath(id.toString()).build()
    }

    /** The rows that [uri] names: one row, or all where it names no row. */
    private fun rowsOf(uri: Uri): Map<Long, ContentValues> =
        uri.lastPathSegment?.toLongOrNull()?.let { id -> rows.filterKeys { it == id } } ?: rows

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val found = rowsOf(uri)
        // Without a projection the columns are every key of every found row; a row lacking one
        // answers null there.
        val columns = projection ?: found.values.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply {
            found.values.forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val found = rowsOf(uri)
        found.values.forEach { it.putAll(values ?: ContentValues()) }
        return found.size
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Copied first: rowsOf may return the table itself, and removing from it while iterating
        // it would throw.
        val found = rowsOf(uri).toMap()
        found.forEach { (id, row) -> rows.remove(id); File(row.getAsString(MediaStore.MediaColumns.DATA)).delete() }
        return found.size
    }

    override fun getType(uri: Uri): String? = rowsOf(uri).values.firstOrNull()?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Only a uri ending in a row id opens a file; the table's own uri throws
        // FileNotFoundException.
        val row = uri.lastPathSegment?.toLongOrNull()?.let { rows[it] } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        /** The files the media store has written, oldest first. */
        val saved = ArrayList<File>()

        /** Puts the media store on the phone (each test's phone starts without it). */
        fun register() {
            Robolectric.buildContentProvider(MediaStoreStandIn::class.java).create(MediaStore.AUTHORITY)
        }
    }
}
