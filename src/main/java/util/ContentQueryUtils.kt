@file:JvmName("ContentQueryUtils")

package util

import android.content.Context
import android.net.Uri

/** One column of a content uri's first row, or null when the query gives none. */
fun queryString(context: Context, uri: Uri, column: String): String? =
    context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(column)
        if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getString(index) else null
    }
