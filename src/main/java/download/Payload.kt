package download

/** A finished transfer: the upload id the server gave, or "" for a download. */
data class Payload(@JvmField val data: String) : DownloadState
