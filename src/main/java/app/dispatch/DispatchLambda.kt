/*
 * Bundles many unrelated zero-argument actions into one function object, where the integer chosen
 * at construction selects which branch of invoke runs and the captured object is cast to the type
 * that branch expects. The branches cover collecting class path roots by reading zip central
 * directories, combining three fields into one BigInteger, toggling and advancing state values,
 * grouping entries by key, waking a frame-clock awaiter, and building a navigation controller from
 * fragment state. Several branches only call a captured function or nested DispatchLambda and cast
 * the result. No state is shared between branches; each call reads only caseIndex and captured, so
 * the same instance can be invoked repeatedly.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.f1_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import com.jaltetec.didgah.customerportal.course.CoursesFragment
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import s0.l1_2
import s0.s1_2
import s0.s2_2

/**
 * The pairing of caseIndex and captured must match: each branch casts captured unchecked, so a
 * mismatched pair fails with ClassCastException at invoke time rather than at construction.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes caseIndex to 23, the branch that casts captured to l1.q_2 and then l1.r_2; the Long
     * argument is not stored.
     */
    constructor(observer: l1.q_2, ignored: Long) : this(23, observer)

    override fun invoke(): Any? =
        when (caseIndex) {
            // Unpacks a_3 from the current value of the captured route and wraps it in a new
            // k1.c_2.
            0 ->
                run {
                    val route = captured as s2_2<*>
                    val packed = (route.value as k1.c_2).a_3

                    k1.c_2(packed)
                }
            // Yields directory roots first and jar roots after, each paired with urls.c.
            1 ->
                run { // Collects the class path roots: plain directories and the jars that contain a manifest
                    val urls = captured as kh.e_2
                    val classLoader = urls.b
                    val directoryRoots = ArrayList<Pair<jh.m_2, jh.w_2>>()
                    for (url in Collections.list(classLoader.getResources(""))) {
                        // Only class path resources using the file protocol become directory
                        // roots; any other protocol is skipped.
                        val root = if (url.protocol != "file") {
                            null
                        } else {
                            Pair(urls.c, pb.g_2.g(File(url.toURI())))
                        }
                        if (root != null) {
                            directoryRoots.add(root)
                        }
                    }
                    // Each manifest resource found marks a class path entry; only those inside a
                    // jar reached by a file URL are opened below.
                    val resources = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                    val jarRoots = ArrayList<Pair<jh.m_2, jh.w_2>>()
                    for (url in resources) {
                        val manifestUrl = url.toString()
                        var root: Pair<jh.m_2, jh.w_2>? = null
                        // Manifests whose URL does not start with "jar:file:" or has no "!" leave
                        // root null and are skipped.
                        if (manifestUrl.startsWith("jar:file:")) {
                            val exclamationMarkIndex = manifestUrl.lastIndexOf("!")
                            if (exclamationMarkIndex != -1) {
                                // Strips the leading "jar:" and everything from the last "!" onward, so
                                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes the file URI
                                // "file:/a/b.jar".
                                val manifest = pb.g_2.g(File(URI.create(manifestUrl.substring(4, exclamationMarkIndex))))
                                val fileSystem = urls.c
                                // The file handle is closed by use once the central directory has
                                // been read, even when one of the IOExceptions below is thrown.
                                root = fileSystem.c(manifest).use { fileHandle ->
                                    // Scan backwards for the end of central directory record
                                    var scanOffset = fileHandle.c() - 22
                                    // A file shorter than the fixed 22-byte part of the record
                                    // cannot hold it, so for a 10-byte file the offset is -12 and
                                    // the size is reported.
                                    if (scanOffset < 0L) {
                                        throw IOException("not a zip: size=" + fileHandle.c())
                                    }
                                    // The comment after the record is at most 65535 bytes, so the
                                    // backward scan stops that far back or at the start of the
                                    // file; a 100-byte file starts at 78 and may scan down to 0.
                                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                    lateinit var record: kh.d_2
                                    var commentByteCount = 0
                                    while (true) {
                                        val source = ac.b_2.i(fileHandle.h(scanOffset))
                                        try {
                                            // The signature must match at this exact offset;
                                            // otherwise the source is closed and the scan moves
                                            // back one byte.
                                            if (source.n() == 101010256) {
                                                // Each 16-bit field is masked with 0xffff so values
                                                // above 32767 stay positive instead of
                                                // sign-extending.
                                                val diskNumber = source.r().toInt() and 0xffff
                                                val diskWithCentralDir = source.r().toInt() and 0xffff
                                                val entryCount = (source.r().toInt() and 0xffff).toLong()
                                                val totalEntryCount = (source.r().toInt() and 0xffff).toLong()
                                                // Only single-disk archives are accepted: both disk
                                                // numbers must be zero and the entry count on this
                                                // disk must equal the total.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                source.b(4L)
                                                // The central directory offset is kept as an
                                                // unsigned 32-bit value by masking to 0xffffffff.
                                                val centralDirectoryOffset = source.n().toLong() and 0xffffffffL
                                                commentByteCount = source.r().toInt() and 0xffff
                                                record = kh.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                source.u(commentByteCount)
                                                break
                                            }
                                        } finally {
                                            source.close()
                                        }
                                        // scanOffset is left at the record's position after the
                                        // break, which the zip64 locator lookup relies on.
                                        scanOffset--
                                        if (scanOffset < stopOffset) {
                                            throw IOException("not a zip: end of central directory signature not found")
                                        }
                                    }

                                    // A zip64 locator may precede the record and replace it
                                    val zip64LocatorOffset = scanOffset - 20
                                    if (zip64LocatorOffset > 0L) {
                                        ac.b_2.i(fileHandle.h(zip64LocatorOffset)).use { locatorSource ->
                                            if (locatorSource.n() == 117853008) {
                                                val diskWithCentralDir = locatorSource.n()
                                                val zip64EocdOffset = locatorSource.o()
                                                // As with the plain record, anything other than a
                                                // single-disk archive is rejected.
                                                if (locatorSource.n() != 1 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                ac.b_2.i(fileHandle.h(zip64EocdOffset)).use { zip64Source ->
                                                    val signature = zip64Source.n()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + kh.b_2.c(101075792) +
                                                                " but was " + kh.b_2.c(signature),
                                                        )
                                                    }
                                                    zip64Source.b(12L)
                                                    val diskNumber = zip64Source.n()
                                                    val diskWithCentralDirStart = zip64Source.n()
                                                    val entryCount = zip64Source.o()
                                                    if (entryCount != zip64Source.o() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Source.b(8L)
                                                    val centralDirectoryOffset = zip64Source.o()
                                                    // The zip64 record replaces the counts and offset,
                                                    // but commentByteCount is carried over from the
                                                    // plain record since the zip64 record holds no
                                                    // comment length.
                                                    record = kh.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                }
                                            }
                                        }
                                    }

                                    // From here both kinds of record are treated alike, with
                                    // entries read in sequence starting at the central directory
                                    // offset.
                                    val centralDirectoryOffset = record.b
                                    val entries = ArrayList<kh.f_2>()
                                    ac.b_2.i(fileHandle.h(centralDirectoryOffset)).use { directorySource ->
                                        var entryIndex = 0L
                                        val entryCount = record.a
                                        // Reads exactly record.a entries; with a count of 0 the
                                        // list stays empty and the jar still yields a root.
                                        while (entryIndex < entryCount) {
                                            val entry = kh.b_2.d(directorySource)
                                            // A local header must lie before the central
                                            // directory, so an offset at or beyond it aborts the
                                            // whole jar with an IOException.
                                            if (entry.e >= centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Only entries whose a field passes od.f_2.h are kept
                                            // for the jar's root; the rest are read and dropped.
                                            if (od.f_2.h(entry.a)) {
                                                entries.add(entry)
                                            }
                                            entryIndex++
                                        }
                                    }
                                    val jarFileUrl = jh.i0_2(manifest, fileSystem, kh.b_2.b(entries))

                                    // This pair becomes root for the jar; the use block returns it
                                    // as the block's value.
                                    Pair(jarFileUrl, kh.e_2.e)
                                }
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root)
                        }
                    }

                    // Builds a new list, so neither intermediate list is exposed.
                    directoryRoots + jarRoots
                }
            // Runs the captured function and casts its result to f1_2, failing with
            // ClassCastException if another type comes back; branches 3, 5, 8, 14, 15, 20 and 25
            // do the same.
            2 -> (captured as () -> Any?)() as f1_2
            3 -> (captured as () -> Any?)() as f1_2
            4 -> run {
                    val ulid = captured as n6.h

                    // Packs q into the top, r into the middle and s into the low 32 bits; for q =
                    // 1, r = 0 and s = 2 the result is 2^64 + 2.
                    BigInteger.valueOf(ulid.q.toLong()).shiftLeft(32)
                        .or(BigInteger.valueOf(ulid.r.toLong()))
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(ulid.s.toLong()))
                }
            5 -> (captured as () -> Any?)() as f1_2
            6 -> run {
                    val state = captured as o0.a_2
                    // Reads the current Boolean and writes back its negation, so each call flips z
                    // once.
                    val toggled = !(state.z.value as Boolean)

                    state.z.value = toggled
                    Unit
                }
            7 -> run {
                    c2.f_2.n(captured as o0.b_2)
                    Unit
                }
            8 -> (captured as () -> Any?)() as f1_2
            // The increment happens only when state.k equals the current value of j(), so a stale
            // node leaves the counter unchanged.
            9 -> run { // Advances the counter only while it still matches the expected value
                    val state = captured as q1.j0_2
                    val node = state.k
                    val textFieldState = state.h_2

                    if (node == textFieldState.j()) {
                        textFieldState.l(textFieldState.j() + 1)
                    }
                    Unit
                }
            10 -> run {
                    val composeView = captured as n5.g_2
                    // The input method service is looked up from the context of the view held in
                    // composeView.r.
                    val composeViewContext = (composeView.r as View).context

                    composeViewContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }
            11 -> run {
                    val view = (captured as r2.e0_2).a

                    // A false second argument makes the connection a non-full editor, as the
                    // Android BaseInputConnection constructor defines.
                    BaseInputConnection(view, false)
                }
            12 -> run {
                val navController = captured as r5.f0_2

                r5.g0_2(navController.a, navController.u_3)
            }
            13 -> run {
                    r5.u_2(captured as String, null, null)
                }
            14 -> (captured as () -> Any?)() as f1_2
            15 -> (captured as () -> Any?)() as f1_2
            16 -> run { // Groups the entries by key; entries sharing a key are collected into one list
                    val builder = captured as s0.e1_2
                    // The map is sized to the number of entries, the largest number of distinct
                    // keys possible.
                    val groups = t.z_2(builder.a.size)
                    val entries = builder.a
                    val size = entries.size
                    for (index in 0 until size) {
                        val entry = entries[index] as s0.r0_2
                        var value: Any = entry
                        // Entries with a non-null b are keyed by the pair of a and b, so entries
                        // sharing a but differing in b land in separate groups.
                        val key: Any = if (entry.b != null) s0.q0_2(entry.a, entry.b) else entry.a
                        val slot = groups.d(key)
                        // A negative slot means the key is absent; its bitwise inverse is the
                        // insertion index, so a slot of -3 inserts at index 2.
                        val isNew = slot < 0
                        val existing = if (isNew) null else groups.c[slot]
                        if (existing != null) {
                            // The first entry for a key is stored alone, the second turns the slot
                            // into a two-item list, and later ones are appended to that list in
                            // input order.
                            value = if (existing is MutableList<*>) {
                                @Suppress("UNCHECKED_CAST")
                                (existing as MutableList<Any?>).add(value)
                                existing
                            } else {
                                mutableListOf(existing, value)
                            }
                        }
                        if (isNew) {
                            val insertIndex = slot.inv()
                            groups.b[insertIndex] = key
                            groups.c[insertIndex] = value
                        } else {
                            groups.c[slot] = value
                        }
                    }

                    s0.y0_2(groups)
                }
            17 -> run {
                    val recomposer = captured as s1_2
                    // The awaiter is taken and the shutdown state checked under the same lock, so
                    // no awaiter is handed out once shutdown has begun.
                    val awaiters = synchronized(recomposer.b) {
                        val awaiter = recomposer.x()
                        val recomposerState = recomposer.r.value as l1_2
                        // Any state ordered at or below ShuttingDown ends the wait with a
                        // CancellationException whose cause is recomposer.d.
                        if (recomposerState <= l1_2.ShuttingDown) {
                            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                                .apply { initCause(recomposer.d) }
                        }
                        awaiter
                    }

                    // Should happen outside the synchronized block because user code could
                    // get dispatched in response to this.
                    if (awaiters != null) {
                        (awaiters as mg.g_2).g(Unit)
                    }
                    Unit
                }
            // Returns the captured fragment itself; branch 21 does the same for its fragment type.
            18 -> captured as CoursesFragment

            // Invokes a nested DispatchLambda and casts its result; branch 22 does the same.
            19 -> (captured as DispatchLambda).invoke() as f1_2

            20 -> (captured as () -> Any?)() as f1_2
            21 -> captured as ChangesHistoryFragment
            22 -> (captured as DispatchLambda).invoke() as f1_2
            23 -> run {
                    val observer = captured as l1.q_2 as l1.r_2

                    // Returns field c of the observer passed through the secondary constructor.
                    observer.c
                }
            // Needs an attached fragment, since the context is required to build the controller.
            24 -> run { // Creates the navigation controller and restores its saved state
                    val fragment = captured as NavHostFragment
                    val context = fragment.n()
                        ?:
                        throw IllegalStateException("NavController cannot be created before the fragment is attached")
                    val navController = r5.f0_2(context)
                    // Moving the lifecycle listener from the old owner to this fragment keeps the
                    // controller from observing two lifecycles at once.
                    if (fragment != navController.n) {
                        val oldOwner = navController.n
                        val listener = navController.r
                        if (oldOwner != null) {
                            val lifecycle = oldOwner.i()
                            if (lifecycle != null) {
                                lifecycle.f(listener)
                            }
                        }

                        navController.n = fragment
                        fragment.g0.a(listener)
                    }
                    val viewModelStore = fragment.h()
                    // The view model store may change only while the back stack is empty, so it
                    // must be set before any graph is applied below.
                    if (navController.o != com.bumptech.glide.c_2.z(viewModelStore)) {
                        check(navController.g.isEmpty()) {
                            "ViewModelStore should be set before setGraph call"
                        }
                        navController.o = com.bumptech.glide.c_2.z(viewModelStore)
                    }
                    // Two navigators built from the fragment are added; the second targets the
                    // fragment's container id, falling back to a default container when the id is
                    // 0 or -1.
                    navController.u_3.a(
                        t5.g_2(
                            fragment.S(),
                            fragment.m(),
                        ),
                    )
                    val containerId = fragment.O
                    navController.u_3.a(
                        t5.i_2(
                            fragment.S(),
                            fragment.m(),
                            if (containerId == 0 || containerId == -1) t5.q_2.nav_host_fragment_container else containerId,
                        ),
                    )

                    // Saved state is restored into the controller before the graph is set, so the
                    // restored back stack is in place when the graph is applied.
                    val savedNavControllerState = (fragment.k0.t_3 as androidx.appcompat.widget.x_2)
                        .c("android-support-nav:fragment:navControllerState")
                    if (savedNavControllerState != null) {
                        savedNavControllerState.classLoader = context.classLoader
                        navController.d = savedNavControllerState.getBundle("android-support-nav:controller:navigatorState")
                        navController.e = savedNavControllerState.getParcelableArray("android-support-nav:controller:backStack")
                        val backStackStates = navController.m
                        backStackStates.clear()
                        val backStackDestIdsArray = savedNavControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackStateIdsArray = savedNavControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                        // Destination ids and state ids are paired by index, so both arrays must
                        // be present and the id list must be at least as long as the id array.
                        if (backStackDestIdsArray != null && backStackStateIdsArray != null) {
                            for ((index, destId) in backStackDestIdsArray.withIndex()) {
                                navController.l[destId] = backStackStateIdsArray[index]
                            }
                        }
                        val backStackStateIds = savedNavControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (backStackStateIds != null) {
                            for (id in backStackStateIds) {
                                val backStackState = savedNavControllerState.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:" + id,
                                )
                                // Saved back stacks whose parcelable array is missing are skipped
                                // rather than stored as empty.
                                if (backStackState != null) {
                                    val states = ArrayDeque<NavBackStackEntryState>(backStackState.size)
                                    for (parcelable in backStackState) {
                                        states.addLast(parcelable as NavBackStackEntryState)
                                    }
                                    backStackStates[id] = states
                                }
                            }
                        }
                        navController.f = savedNavControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                    }
                    (fragment.k0.t_3 as androidx.appcompat.widget.x_2)
                        .f(
                            "android-support-nav:fragment:navControllerState",
                            androidx.fragment.app.f0_2(5, navController),
                        )
                    val navigatorState = (fragment.k0.t_3 as androidx.appcompat.widget.x_2)
                        .c("android-support-nav:fragment:graphId")
                    // A graph id restored from saved state overrides the value held in q0 before
                    // this call.
                    if (navigatorState != null) {
                        fragment.q0 = navigatorState.getInt("android-support-nav:fragment:graphId")
                    }
                    (fragment.k0.t_3 as androidx.appcompat.widget.x_2)
                        .f(
                            "android-support-nav:fragment:graphId",
                            androidx.fragment.app.f0_2(6, fragment),
                        )
                    val graphId = fragment.q0
                    // A non-zero graph id sets the graph with no arguments; otherwise the id and
                    // start arguments come from the fragment's arguments, and an id of 0 there
                    // sets no graph at all.
                    if (graphId != 0) {
                        navController.v((navController.B.value as r5.g0_2).b(graphId), null)
                    } else {
                        var startDestId = 0
                        var startDestArgs: Bundle? = null
                        val args = fragment.v
                        if (args != null) {
                            startDestId = args.getInt("android-support-nav:fragment:graphId")
                            startDestArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                        }
                        if (startDestId != 0) {
                            navController.v((navController.B.value as r5.g0_2).b(startDestId), startDestArgs)
                        }
                    }
                    // Returns the configured controller whether or not a graph was set.
                    navController
                }
            25 -> (captured as () -> Any?)() as f1_2
            // Returns field c of the captured v1.d_2 without calling anything.
            26 -> (captured as v1.d_2).c

            27 -> (captured as v1.g_2).s0()
            28 -> run { // Only a specified, non-empty size yields a value
                val layoutNode = captured as v2.b_2

                when {
                    (layoutNode.c.value as k1.f_2).a_3 == 9205357640488583168L -> null
                    // When k1.f_2.e is false for the packed value, a.c of the captured node is
                    // returned; otherwise null.
                    k1.f_2.e((layoutNode.c.value as k1.f_2).a_3).not() -> layoutNode.a.c
                    else -> null
                }
            }
            else -> run {
                    // Every caseIndex not listed above, including negatives and values above 28,
                    // runs this branch.
                    val state = captured as v5.t0_2
                    val event = of.k_2.d0(((state.b.r as androidx.appcompat.widget.c0_2).c as v5.z_2).b()) as v5.d1_2?

                    when {
                        event == null -> null
                        event !is v5.a1_2 -> null
                        event.a != v5.r0_2.REFRESH -> null
                        else -> event
                    }
                }
        }
}
