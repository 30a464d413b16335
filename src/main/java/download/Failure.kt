package download

/** A failed transfer. */
data class Failure(@JvmField val error: Exception) : DownloadState
