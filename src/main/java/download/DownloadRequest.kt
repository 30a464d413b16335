package download

import java.io.File

/** A file to download from url into file; totalBytes gives the percentages (0 if unknown). */
class DownloadRequest(val url: String?, val file: File, val totalBytes: Long)
