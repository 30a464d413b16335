/*
 * Puts several unrelated roles behind one class, and the single source field decides which members
 * can run: notification readers over a bundle, a shared-preferences holder that resets after a
 * restore, a delegating preferences store, a stream-to-file encoder, a model loader factory and
 * the tickets list callbacks. Each member casts source to the type it needs, so only the members
 * that match the constructor used work on a given instance. Every notification reader goes through
 * getRawValue, which falls back from the gcm.n. prefix to the gcm.notification. prefix. The list
 * callbacks read and update the fragment's selectedTicket pair of position and ticket id.
 */
package app.notification

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavOptions
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.binding.ItemTicketBinding
import app.calendar.CalendarType
import app.model.DateItem
import app.ui.showErrorSnackbar
import app.util.errorMessageOf
import app.util.itemViewTypeOf
import com.bumptech.glide.load.Encoder
import app.image.options.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.jaltetec.didgah.customerportal.ticket.list.TicketDateViewHolder
import com.jaltetec.didgah.customerportal.ticket.list.TicketItemUiState
import app.ticket4.TicketViewHolder
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment
import com.example.customrecyclerview.CustomRecyclerViewListener
import com.example.customrecyclerview.ItemData
import com.example.customrecyclerview.ItemViewHolder
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.SeparatorItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.MissingFormatArgumentException
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONException

/**
 * Works on a single backing object: depending on it, reads notification parameters from a bundle,
 * keeps notification state in shared preferences, delegates a preferences store, encodes streams
 * to files, builds model loaders or drives the tickets list.
 */
class NotificationParams : CustomRecyclerViewListener, DataStore<Preferences>,
    ModelLoaderFactory<Any, Any>, Encoder<InputStream> {

    /**
     * Set by the constructors. Members cast it to Bundle, SharedPreferences, DataStore, ArrayPool
     * or TicketsFragment, so calling a member whose type doesn't match fails with a cast
     * exception.
     */
    @JvmField
    var source: Any? = null

    /**
     * Wraps any backing object as it is, so the caller picks the role by what it passes.
     */
    constructor(source: Any?) {
        this.source = source
    }

    /**
     * Uses these shared preferences as the source and clears them after a restore, which it
     * detects by the marker file in the no-backup directory being absent.
     */
    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        source = sharedPreferences
        val noBackupFile = File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        // Once the marker exists, later constructions skip the whole check.
        if (!noBackupFile.exists()) {
            try {
                // A freshly created marker file means the stored state came from a backup restore.
                if (noBackupFile.createNewFile()) {
                    // Locks on this, like the @Synchronized clear(), so this read can't interleave
                    // with a clear on the same instance.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    // Empty preferences need no reset, so a fresh install only creates the marker.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clear()
                    }
                }
            } catch (e: IOException) {
                // A failed file creation is only logged at debug level. The state is left
                // untouched, and the check runs again on the next construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(type: Int) {
        source = when (type) {
            7 -> z6.m_2(500L)
            else -> z6.w_2(7)
        }
    }

    /**
     * No source is set, so any member that casts source fails on an instance built this way.
     */
    constructor()

    /**
     * Gets a boolean value for the given notification key.
     */
    fun getBoolean(key: String): Boolean {
        val value = getRawValue(key)
        // True for "1" or, through parseBoolean, for "true" in any letter case. A missing key
        // gives null, which parseBoolean treats as false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Gets an integer value for the given notification key.
     */
    fun getInteger(key: String): Int? {
        val value = getRawValue(key)
        // Missing and empty values both give null without logging. Only a non-numeric value such
        // as "12a" is logged before null is returned.
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripNotificationPrefix(key) +
                        "(" + value + ") into an int"
            )
        }
        return null
    }

    /**
     * Gets a JSONArray value for the given notification key.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getRawValue(key)
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            // A parse failure is logged with the key minus its gcm.n. prefix and returns null, so
            // callers treat malformed JSON like a missing value.
            return JSONArray(value)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) +
                        ": " + value + ", falling back to default"
            )
        }
        return null
    }

    /**
     * Gets the value for the given notification key, falling back to the old style key.
     */
    fun getRawValue(key: String): String? {
        var key = key
        val data = source as Bundle
        // The old-style key is tried only when the exact key is missing and starts with gcm.n. For
        // example, if "gcm.n.title" is absent but "gcm.notification.title" is present, the latter
        // is read; otherwise the original key is read and may give null.
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldStyleKey = NotificationParams.oldStyleKey(key)
            if (data.containsKey(oldStyleKey)) {
                key = oldStyleKey
            }
        }
        return data.getString(key)
    }

    /**
     * Gets a localized string for the given notification key, either directly or from its
     * localization key and arguments.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // Resolves in order: the literal value, then the string resource named by key +
        // "_loc_key", formatted with key + "_loc_args" when that array exists. For example, an
        // empty "gcm.n.body" with "gcm.n.body_loc_key" = "greeting" and "gcm.n.body_loc_args" =
        // ["5"] gives the greeting resource formatted with "5".
        val value = getRawValue(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getRawValue(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        // getIdentifier returns 0 when no string resource of that name exists in the package, so
        // the value is treated as absent.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key +
                        " Default value will be used."
            )
            return null
        }
        val locArgs = getJsonArray(key + "_loc_args")
        val args: Array<String>? = if (locArgs == null) {
            null
        } else {
            // Each JSON element becomes a string through optString, so a number in the array is
            // passed as its text.
            Array(locArgs.length()) { locArgs.optString(it) }
        }
        // Without an args array the resource is returned unformatted.
        if (args == null) {
            return resources.getString(identifier)
        }
        try {
            return resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(key) + ": " +
                        Arrays.toString(args) + " Default value will be used.", e
            )
        }
        return null
    }

    /**
     * Gets all the app extras (i.e. extras without system keys)
     */
    val appExtras: Bundle
        get() {
            val data = source as Bundle
            val appExtras = Bundle(data)
            // Walks the original bundle's keys while removing from the copy, so the loop never
            // changes the set it iterates. The copy keeps only keys starting with "google.c.a."
            // and the key "from"; every other key is removed.
            for (key in data.keySet()) {
                if (key.startsWith("google.c.a.") || key == "from") {
                    continue
                }
                appExtras.remove(key)
            }
            return appExtras
        }

    /**
     * Synchronized on the instance, matching the emptiness check in the context constructor.
     * commit writes synchronously before it returns.
     */
    @Synchronized
    fun clear() {
        (source as SharedPreferences).edit().clear().commit()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // Both DataStore members forward to the store held in source, so reads and writes reach
        // the same underlying store.
        return (source as DataStore<Preferences>).updateData { transform(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override val data: Flow<Preferences>
        get() = (source as DataStore<Preferences>).data

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return z6.c_2(1, source as z6.w_2) as ModelLoader<Any, Any>
    }

    /**
     * Empty: nothing is released when the factory is torn down.
     */
    override fun teardown() {}

    override fun encode(data: InputStream, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val arrayPool = source as ArrayPool
        // Borrows a buffer of at least 64 KiB from the pool. The finally block hands it back on
        // every path, including failure.
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            // Copies chunk by chunk until read returns -1 at the end of the stream. Each write
            // uses only the count just read, since the last chunk is usually shorter than the
            // buffer.
            while (data.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            // Closing inside the try makes an exception from close count as failure. The close in
            // finally then repeats it, which has no effect on an already closed stream.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
            arrayPool.put(buffer)
        }
        // True only when the whole stream was copied and the file closed without an IOException.
        return success
    }

    override fun onError(exception: Exception, isRetrying: Boolean) {
        val fragment = source as TicketsFragment
        // Any visible error snackbar is dismissed first, so a new error replaces the old one
        // instead of stacking on it.
        fragment.errorSnackbar?.dismiss()
        // No new message is shown during a retry, and none is shown when the fragment has no
        // activity.
        if (!isRetrying) {
            val activity = fragment.activity
            if (activity != null) {
                fragment.errorSnackbar = showErrorSnackbar(fragment, errorMessageOf(activity, exception))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, item: ListItem?) {
        // A null item binds nothing. ItemData rows get ticket state, separator rows get their date
        // shown in the Jalali calendar, and any other item type is left unbound.
        if (item != null) {
            when (item) {
                is ItemData -> {
                    val binding = (viewHolder as TicketViewHolder).binding
                    binding.item = item.data as TicketItemUiState
                    // Applies the binding at once so the row shows the right ticket before it is
                    // drawn.
                    binding.executePendingBindings()
                }
                is SeparatorItem -> {
                    (viewHolder as TicketDateViewHolder).bind(item.data as DateItem, CalendarType.JALALI)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Only view types 0 (date separator) and 2 (ticket) are built. getItemViewType must map
        // every item to one of them, or this throws.
        return when (viewType) {
            0 -> TicketDateViewHolder.create(parent)
            2 -> TicketViewHolder(
                ItemTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onItemsChanged() {
        val fragment = source as TicketsFragment
        // A position of -1 means nothing is selected, so there is nothing to re-locate.
        if ((fragment.requireView() as SlidingPaneLayout).u || fragment.viewModel.selectedTicket.first == -1) {
            return
        }
        val selectedItem =
            fragment.binding.ticketsList.getItem(fragment.viewModel.selectedTicket.first) as TicketItemUiState?
        if (selectedItem != null && selectedItem.ticketId == fragment.viewModel.selectedTicket.second) {
            return
        }
        // The selected ticket moved or disappeared: find its new position, if any.
        val index = fragment.binding.ticketsList.items?.indexOfFirst {
            it is ItemData && it.data is TicketItemUiState &&
                    (it.data as TicketItemUiState).ticketId == fragment.viewModel.selectedTicket.second
        }?.takeIf { it != -1 }
        // For example, ticket "T7" is stored at position 3 and a refresh inserts a row above it.
        // The search finds "T7" at 4, and the pair becomes (4, "T7").
        if (index != null) {
            fragment.viewModel.selectedTicket = fragment.viewModel.selectedTicket.copy(first = index)
        } else {
            fragment.detailNavHostFragment.navController.navigate(2131361865, null, null)
            fragment.viewModel.selectedTicket = Pair(-1, null)
        }
    }

    override fun getErrorMessage(exception: Exception): String {
        val activity = (source as TicketsFragment).activity
        // Returns an empty string when the fragment has no activity.
        return if (activity != null) errorMessageOf(activity, exception) else ""
    }

    override fun onItemClick(position: Int) {
        val fragment = source as TicketsFragment
        // Unless the layout's u is set, tapping the row that is already selected does nothing.
        if (!(fragment.requireView() as SlidingPaneLayout).u && fragment.viewModel.selectedTicket.first == position) {
            return
        }
        // A null item at that position ends the click without changing the selection.
        val item = fragment.binding.ticketsList.getItem(position) as TicketItemUiState? ?: return
        // The previous row is unselected, both in its state and on screen, before the new one is
        // marked, so only one row shows as selected.
        if (fragment.viewModel.selectedTicket.first != -1) {
            val previousItem =
                fragment.binding.ticketsList.getItem(fragment.viewModel.selectedTicket.first) as TicketItemUiState?
            if (previousItem != null) {
                previousItem.isSelected = false
            }
            fragment.updateItemSelection(fragment.viewModel.selectedTicket.first, false)
        }
        val ticketId = item.ticketId
        // Position and ticket id are stored together so onItemsChanged can find the ticket again
        // after the list changes.
        fragment.viewModel.selectedTicket = Pair(position, ticketId)
        item.isSelected = true
        fragment.updateItemSelection(fragment.viewModel.selectedTicket.first, true)
        val navController = fragment.detailNavHostFragment.navController
        val enterAnim: Int
        val exitAnim: Int
        if ((fragment.requireView() as SlidingPaneLayout).e()) {
            enterAnim = 2130837538
            exitAnim = 2130837539
        } else {
            // Animations are set only when the layout's e() returns true; otherwise -1 leaves both
            // unset.
            enterAnim = -1
            exitAnim = -1
        }
        val navOptions = NavOptions.Builder()
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .build()
        val args = Bundle()
        // The detail destination receives the ticket id and showReplyTab set to false.
        args.putString("ticketId", ticketId)
        args.putBoolean("showReplyTab", false)
        navController.navigate(2131361867, args, navOptions)
        (fragment.requireView() as SlidingPaneLayout).f()
    }

    override fun getItemViewType(item: ListItem): Int {
        // Whatever this returns is passed to onCreateViewHolder, which accepts only 0 and 2.
        return itemViewTypeOf(item)
    }

    override fun onRefresh() {
        val fragment = source as TicketsFragment
        val activity = fragment.activity
        // The refresh goes to the shared view model with the activity and is skipped when the
        // fragment is detached.
        if (activity != null) {
            fragment.sharedViewModel.refresh(activity)
        }
    }

    companion object {
        @JvmStatic
        fun buildNotificationKey(
            senderId: String?,
            messageId: String?
        ): String {
            // For example, senderId "42" and messageId "m1" give "42|T|m1|*"; a null part is
            // written as the text "null".
            return senderId + "|T|" + messageId + "|*"
        }

        private fun oldStyleKey(key: String): String {
            if (!key.startsWith("gcm.n.")) {
                return key
            }
            // For example, "gcm.n.e" becomes "gcm.notification.e". replace changes every
            // occurrence of the prefix, not just the first.
            return key.replace("gcm.n.", "gcm.notification.")
        }

        /**
         * Gets the event flag received in the notification.
         *
         * @return Whether the notification has an event flag
         */
        @JvmStatic
        fun hasEventFlag(bundle: Bundle): Boolean {
            // Only the exact string "1" counts. The short key is checked first, then the old-style
            // one.
            val eventFlag = bundle.getString("gcm.n.e")
            if ("1" == eventFlag) {
                return true
            }

            val oldStyleEventFlag = oldStyleKey("gcm.n.e")
            val value = bundle.getString(oldStyleEventFlag)
            return "1" == value
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            if (key.startsWith("gcm.n.")) {
                // 6 is the length of "gcm.n.", so "gcm.n.title" gives "title". Keys without that
                // prefix, old-style ones included, come back unchanged.
                return key.substring(6)
            }
            return key
        }
    }
}
