package app.files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** A content uri with the context to ask its provider about it. */
class UriInfo {
    var context: Context? = null
    var uri: Uri? = null

    /** The size the provider reports, or 0 when it reports none. */
    fun size(): Long =
        context!!.contentResolver.query(uri!!, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
}
