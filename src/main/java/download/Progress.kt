package download

/** A running transfer; percent is -1 while the total is not known yet. */
data class Progress(@JvmField val percent: Int) : DownloadState
