package network

import app.network.ApiService

/** The uploads and downloads of attachments, over the one ApiService. */
class TaskFactory(@JvmField val api: ApiService)
