/*
 * Bundles many unrelated helpers into one class: each constructor fixes the integer kind and fills
 * two untyped slots, primary and secondary, with the objects that helper needs. Each method then
 * casts those slots back to the types one particular constructor stored, so a method called on an
 * instance built by a different constructor fails with a ClassCastException or a null-pointer
 * error rather than a clear message. Only onApplyInsets and toString branch on kind; every other
 * method assumes its own setup. The two slots are the only instance state, and getOrCreateList and
 * findMatchingTypes synchronize on the instance because they share the same list and map. The
 * companion functions need no instance.
 */
package app.support

import actionmode.ModeCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.f0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.q2_2
import androidx.recyclerview.widget.r2_2
import androidx.viewpager.widget.ViewPager
import bitmap.BitmapHolder
import bitmap.BitmapWriter
import bytes.ByteSink
import bytes.Bytes
import collection.SimpleMap
import collections.CollectionFactory
import com.jaltetec.didgah.customerportal.MainActivity
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.h0_2
import com.google.android.material.internal.k0_2
import com.google.android.material.internal.l0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import condition.KeepCondition
import data.DataSource
import database.DataRepository
import defaults.DefaultFactory
import deferred.LazyInitializer
import editing.EmojiWatcher
import editing.WatcherEditableFactory
import emoji.EmojiCallback
import emoji.EmojiImageSpan
import emoji.EmojiMetadata
import emoji.EmojiSpannable
import emoji.ErrorConstructor
import encoding.EncodeMode
import encoding.EncodeOptions
import encoding.ResourceWriter
import fab.FabSize
import fab.WrapContentSize
import filters.AccessDecision
import graphics.InsetsValue
import inject.InstanceProvider
import instances.TypedFactory
import instantiation.AccessChecker
import instantiation.AccessFilters
import instantiation.EnumConstructor
import instantiation.InstanceConstructor
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import json.JsonStrings
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import menu.MenuModel
import menu.WrappedMenu
import merged.CallbackScope
import pipeline.PipelineContext
import pipeline.PipelineStage
import pool.BitmapCache
import preferences.PreferenceStore
import reflection.ReflectionUtils
import refs.ReferenceVector
import registry.DecoderEntry
import resource.ResourceRef
import runtime.DeliveryRuntime
import runtime.RuntimeScheduler
import runtime.UploadTask
import runtime.UploaderProvider
import shared.ByteOptions
import shared.SelectorAction
import splash.PreDrawHandler
import splash.SplashAttrs
import stages.StageDelegate
import tracking.TrackedItem
import tracking.TrackedSet
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import viewcompat.InsetsRequester
import viewcompat.ViewCompatHelper
import work.StartupWork

/**
 * Implements many unrelated interfaces at once, but each override is meaningful only for the
 * instances whose constructor stored the slot types that override casts to.
 */
open class TaggedHolder : androidx.preference.l_2, PipelineStage, ResourceWriter<Any>, InstanceProvider<Any>,
    c0_2, InsetsListener, EmojiCallback<Any?>, FabSize {

    // Selects which of the bundled behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * First slot. Its runtime type depends on the constructor, for example a View, a Messenger, a
     * SparseIntArray or a map of named functions, and methods cast it back without checking kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, paired with primary. After construction, applySpan reassigns primary and
     * installSplashScreen reassigns secondary; no other code assigns either field.
     */
    @JvmField
    var secondary: Any? = null


    /**
     * Takes secondary before primary, the reverse of the four-argument constructor, so passing
     * arguments in the other order puts each value in the wrong slot.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The flag is never read and only keeps this signature apart from the three-argument one;
     * fromStrings uses it with kind 27.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null and ignores the flag.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Chooses the transport from the binder's interface descriptor. A plain IMessenger binder is
     * wrapped as a Messenger in primary, and the compat descriptor is passed to zzd and stored in
     * secondary, so exactly one slot ends up non-null. Any other descriptor is logged and rejected
     * with RemoteException, and reading the descriptor can itself throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 26
        val descriptor = binder.interfaceDescriptor
        if (descriptor == "android.os.IMessenger") {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if (descriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
                throw RemoteException()
            }
            this.secondary = zzd(binder)
            this.primary = null
        }
    }

    /**
     * Keeps only the data source, in secondary; primary stays null.
     */
    constructor(source: DataSource) {
        kind = 29
        this.secondary = source
    }

    /**
     * The layout argument is not stored; only the progress indicator and the web view are kept.
     */
    constructor(layout: CoordinatorLayout, progressIndicator: CircularProgressIndicator, webView: WebView) {
        kind = 16
        this.primary = progressIndicator
        this.secondary = webView
    }

    /**
     * The lazy value uses LazyThreadSafetyMode.NONE, so the first read in getInputMethodManager
     * runs the initializer without locking and must come from one thread. The initializer receives
     * this instance.
     */
    constructor(view: View) {
        kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(26, this))
    }

    /**
     * Resets the helper's a field to 0. checkViewBounds and findChildView later overwrite all of
     * the helper's fields before each use.
     */
    constructor(callback: r2_2) {
        kind = 4
        this.primary = callback
        val helper = q2_2()
        helper.a = 0
        this.secondary = helper
    }

    /**
     * Converts the platform lower and upper bounds to InsetsValue; toString with kind 23 prints
     * the pair.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 23
        this.primary = InsetsValue.toCompat(bounds.lowerBound)
        this.secondary = InsetsValue.toCompat(bounds.upperBound)
    }

    /**
     * Registers the watcher on the field first, then makes sure one shared editable factory exists
     * and installs it.
     */
    constructor(editText: EditText) {
        kind = 21
        this.primary = editText
        val watcher = EmojiWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation under WatcherEditableFactory.lock, so concurrent callers build
        // at most one factory.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // If the class lookup fails, the Throwable is swallowed: watcherClass
                        // stays unset, but the factory is still published and installed.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // From now on the field builds every new Editable through the shared factory.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * secondary starts as a SelectorAction; installSplashScreen later replaces it with the keep
     * condition.
     */
    constructor(activity: MainActivity) {
        kind = 19
        this.primary = activity
        this.secondary = SelectorAction(12)
    }

    constructor(pager: ViewPager) {
        kind = 24
        this.secondary = pager
        // This Rect is reused by onApplyInsets as scratch space on every insets pass rather than
        // being reallocated.
        this.primary = Rect()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets two u4_2 values, read by hasSelection, setItemSelected and hasPending. Kind
        // 14 gets a 16-slot reference vector with its queue. Kind 25 gets the ordered label list
        // and the label-to-list map used by getOrCreateList and findMatchingTypes. Every other
        // kind gets two SparseIntArrays, of which clear only empties the first.
        when (kind) {
            6 -> {
                this.primary = u4_2(7)
                this.secondary = u4_2(7)
            }

            14 -> {
                val array = arrayOfNulls<Reference<*>>(16)
                this.primary = ReferenceVector(array)
                this.secondary = ReferenceQueue<Any?>()
            }

            25 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }

            else -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }

    /**
     * Reads two positions from primary for the list and two for the given view, writes all four
     * into the shared helper, sets the helper's a field to a fixed constant and returns the
     * helper's own a() result. The helper is also used by findChildView, so overlapping calls
     * would overwrite each other's values.
     */
    fun checkViewBounds(view: View): Boolean {
        var top: r2_2?

        top = primary as r2_2?

        val listTop = top!!.d()
        val listBottom = top!!.a()
        val viewStart = top!!.b(view)
        val viewEnd = top!!.e(view)

        val helper = secondary as q2_2

        helper!!.b = listTop
        helper!!.c = listBottom
        helper!!.d = viewStart
        helper!!.e = viewEnd
        helper!!.a = 24579

        return helper!!.a()
    }

    /**
     * Tells the wrapped callback first, passing it the wrapped mode, and only then changes the
     * f0_2 state.
     */
    fun onActionModeDestroyed(mode: ModeCompat?) {
        val wrapper = primary as CallbackScope?

        val actionMode = wrapper!!.wrapActionMode(mode)
        val callback = wrapper!!.callback

        (callback as ActionMode.Callback).onDestroyActionMode(actionMode)

        val support = secondary as f0_2?

        if (support!!.M != null) {
            support!!.B.decorView.removeCallbacks(support!!.N)
        }

        if (support!!.L != null) {
            // Cancels any animation already stored in O before starting a new fade, so two
            // animations never drive L at the same time.
            val animatorListener = support!!.O
            animatorListener?.cancel()

            val animate = ViewCompatHelper.animate(support!!.L)
            animate!!.alpha(0f)
            // Stores the new animator in O so a later call can cancel it.
            support!!.O = animate

            animate.setListener(androidx.appcompat.app.t_2(2, this))
        }

        // Clears K, then requests insets on R and calls O(), in that order.
        support!!.K = null

        val parent: ViewGroup = support!!.R
        InsetsRequester.requestApplyInsets(parent)
        support!!.O()
    }

    /**
     * Requests insets on the parent before the callback runs. Menu wrappers are cached in
     * wrapper.menus, keyed by menu model, so repeated prepares for the same model pass the
     * callback the same Menu object instead of a new WrappedMenu each time.
     */
    fun onPrepareActionMode(mode: ModeCompat?, menuModel: MenuModel?): Boolean {
        val parent: ViewGroup = (secondary as f0_2).R
        InsetsRequester.requestApplyInsets(parent)

        val wrapper = primary as CallbackScope
        val actionMode = wrapper.wrapActionMode(mode)
        val menus = wrapper.menus as SimpleMap<Any?, Any?>
        var menu = menus.get(menuModel) as Menu?
        if (menu == null) {
            menu = WrappedMenu(wrapper.context as Context, menuModel)
            menus.put(menuModel, menu)
        }
        return (wrapper.callback as ActionMode.Callback).onPrepareActionMode(actionMode, menu)
    }

    /**
     * Needs an instance built from a MainActivity. The keep condition is stored in secondary
     * before the pre-draw listener is added, and the listener receives this instance, so the
     * condition is already set when the handler is first created.
     */
    fun installSplashScreen(splashScreen: KeepCondition?) {
        secondary = splashScreen
        val content = primary as MainActivity?

        val view = content!!.findViewById<View?>(android.R.id.content)
        // Throws if the activity has no content view yet, so this call must come after the content
        // is set.
        view!!.viewTreeObserver.addOnPreDrawListener(
            PreDrawHandler(
                this,
                view,
                0
            )
        )

        return
    }

    /**
     * All three lookups share one TypedValue, so each resolveAttribute call overwrites the
     * previous result; the drawable load reads resourceId before the icon-size lookup replaces it,
     * and applySplashTheme then reuses the same object.
     */
    fun applySplashAttributes() {
        val outValue = TypedValue()
        val activity = primary as MainActivity?
        val theme = activity!!.theme

        val splashScreenResolved =
            theme.resolveAttribute(
                SplashAttrs.windowSplashScreenBackground,
                outValue,
                true
            )
        val animatedIconId =
            theme.resolveAttribute(
                SplashAttrs.windowSplashScreenAnimatedIcon,
                outValue,
                true
            )
        if (animatedIconId) {
            // Loads the drawable only when the animated-icon attribute resolved; otherwise
            // resourceId would hold a stale or empty value.
            theme.getDrawable(outValue.resourceId)
        }

        val iconSizeResolved =
            theme.resolveAttribute(SplashAttrs.splashScreenIconSize, outValue, true)

        applySplashTheme(theme, outValue)
    }

    /**
     * Switches theme only when the attribute resolves to a real resource: an id of 0 means no
     * resource, so the current theme is kept.
     */
    fun applySplashTheme(theme: Resources.Theme?, outValue: TypedValue) {
        val postSplashThemeResolved =
            theme!!.resolveAttribute(SplashAttrs.postSplashScreenTheme, outValue, true)
        if (postSplashThemeResolved) {
            val resourceId = outValue.resourceId
            if (resourceId != 0) {
                (primary as MainActivity?)!!.setTheme(resourceId)
            }
        }
    }

    /**
     * Calls l4_2.k on the scope, then handles only q_2 requests. The name q is looked up in the
     * primary map, which indexByKey fills, and the secondary s_2 serves as the fallback for
     * unknown names. The chosen entry's b receives the name, scope and arguments r. Any other n_2
     * is returned unchanged.
     */
    fun resolveFunction(
        aVar: CallbackScope,
        nVar: n_2
    ): n_2 {
        l4_2.k(aVar)

        if (nVar is q_2) {
            val qVar = nVar as q_2
            val args = qVar.r
            val functions = primary as HashMap<String?, s_2?>
            val name = qVar.q
            var innerBody: s_2

            if (functions.containsKey(name)) {
                innerBody = functions[name]!!
            } else {
                innerBody = secondary as s_2
            }

            return innerBody.b(name, aVar, args)
        }

        return nVar
    }

    /**
     * Serves one string value through a process-wide cache held by k4_2.a. The token g marks the
     * cache's current contents and is replaced whenever the cache is rebuilt or cleared. Keys that
     * start with a known prefix in i are served only from one bulk load; other keys are fetched
     * one at a time and cached. For example, a first call for a key outside the prefixes queries
     * the provider and stores the result, and a second call returns it from b until flag a
     * triggers a reset.
     */
    fun getGservicesString(): Any? {
        val helper = primary as u4_2
        val keyPrefix = secondary as String

        val cr = (helper.r as Context).contentResolver
        val gservicesDelegate = k4_2.a

        // The check sits after the delegate is read, so a missing ContentResolver fails with
        // IllegalStateException before any cache state is touched.
        if (cr == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }

        var key: Any? = null
        synchronized(gservicesDelegate) {
            // On the first call, creates the cache map (capacity 16, load factor 1.0), a fresh
            // token, and a content observer on j4_2.a for it and its descendants.
            if (gservicesDelegate.b == null) {
                gservicesDelegate.a.set(false)
                gservicesDelegate.b = HashMap(16, 1.0f)
                gservicesDelegate.g = Any()
                cr.registerContentObserver(
                    j4_2.a,
                    true,
                    n4_2(0, gservicesDelegate)
                )
            } else if (gservicesDelegate.a.getAndSet(false)) {
                gservicesDelegate.b.clear()
                gservicesDelegate.c.clear()
                gservicesDelegate.d.clear()
                gservicesDelegate.e.clear()
                gservicesDelegate.f.clear()
                gservicesDelegate.g = Any()
                gservicesDelegate.h = false
            }

            // Saves the token under the lock so the later store can tell whether a reset happened
            // in between.
            key = gservicesDelegate.g
            if (gservicesDelegate.b.containsKey(keyPrefix)) {
                return gservicesDelegate.b.get(keyPrefix)
            }

            // A key under a known prefix never falls through to the single-key query: it returns
            // the bulk-loaded value or null.
            for (prefix in gservicesDelegate.i) {
                if (keyPrefix.startsWith(prefix)) {
                    if (!gservicesDelegate.h) {
                        // Load every flag under the known prefixes at once, then retry the lookup
                        val flags = try {
                            v5_2.e(cr, gservicesDelegate.i, v5_2(2))
                        } catch (e: p4_2) {
                            null
                        }
                        if (flags != null) {
                            if (!flags.isEmpty()) {
                                val flagKeys = flags.keys
                                // Drops bulk keys that already appear in maps c, d, e or f before
                                // merging into b.
                                flagKeys.removeAll(gservicesDelegate.c.keys)
                                flagKeys.removeAll(gservicesDelegate.d.keys)
                                flagKeys.removeAll(gservicesDelegate.e.keys)
                                flagKeys.removeAll(gservicesDelegate.f.keys)
                            }

                            if (!flags.isEmpty()) {
                                if (gservicesDelegate.b.isEmpty()) {
                                    gservicesDelegate.b = flags
                                } else {
                                    gservicesDelegate.b.putAll(flags)
                                }
                            }

                            // h is set only when the bulk query succeeded; a p4_2 failure leaves
                            // it false, so the next call retries.
                            gservicesDelegate.h = true
                        }
                        if (gservicesDelegate.b.containsKey(keyPrefix)) {
                            return gservicesDelegate.b.get(keyPrefix)
                        }
                    }
                    return null
                }
            }
        }

        // Runs outside the lock, so other callers are not held while the provider is queried. A
        // p4_2 failure returns null without caching anything.
        var strVal: String?
        try {
            strVal = v5_2.d(cr, keyPrefix)
        } catch (e: p4_2) {
            return null
        }
        if (strVal != null && strVal.equals(null)) {
            strVal = null
        }

        // The store takes the lock again and puts the value only while the saved token still
        // matches, so a value read before a reset never repopulates the cleared cache.
        synchronized(gservicesDelegate) {
            // Only cache the value if the cache was not reset in the meantime
            if (key === gservicesDelegate.g) {
                gservicesDelegate.b.put(keyPrefix, strVal)
            }
        }

        return strVal
    }

    /**
     * Walks children from fromIndex toward toIndex, stepping by +1 or -1 and excluding toIndex.
     * For example, 0 to 3 visits 0, 1, 2, and 3 to 0 visits 3, 2, 1, while equal indices visit
     * nothing and return null. Each child's positions are loaded into the shared helper. A nonzero
     * acceptPredicate that matches returns that child at once. A nonzero rejectPredicate that
     * matches only remembers the child, with later matches replacing earlier ones, and that
     * remembered child is returned if nothing is accepted. A predicate of 0 disables its check.
     */
    fun findChildView(
        fromIndex: Int,
        toIndex: Int,
        acceptPredicate: Int,
        rejectPredicate: Int
    ): View? {
        var view: View? = null
        val helper = primary as r2_2?
        val listTop = helper!!.d()
        val listBottom = helper!!.a()
        val next = if (toIndex > fromIndex) 1 else -1
        val q: q2_2? = secondary as q2_2

        var i = fromIndex
        while (i != toIndex) {
            val child: View? = helper!!.c(i)
            val viewStart = helper!!.b(child)
            val viewEnd = helper!!.e(child)
            q!!.b = listTop
            q!!.c = listBottom
            q!!.d = viewStart
            q!!.e = viewEnd
            if (acceptPredicate != 0) {
                q!!.a = acceptPredicate
                if (q!!.a()) {
                    return child
                }
            }
            if (rejectPredicate != 0) {
                q!!.a = rejectPredicate
                if (q!!.a()) {
                    view = child
                }
            }
            i += next
        }
        return view
    }

    fun newConstructor(typeToken: TypeToken<*>): InstanceConstructor {
        // Follows a fixed order of strategies: enum set and map, then the no-args constructor,
        // then default collection types, then an error for interfaces and abstract classes, and
        // finally a reflective fallback that only an ALLOW filter permits.
        val rawType = typeToken.b

        val creators = primary as Map<Any?, Any?>
        if (creators[rawType] != null) {
            throw ClassCastException()
        }

        val rawClass = typeToken.a

        if (creators[rawClass] != null) {
            throw ClassCastException()
        }

        var constructor: InstanceConstructor?

        constructor = if (EnumSet::class.java.isAssignableFrom(rawClass)) EnumConstructor(
            0, rawType
        ) else if (rawClass == EnumMap::class.java) EnumConstructor(
            1, rawType
        ) else null
        if (constructor != null) {
            return constructor
        }

        // Next try invoking the no-args constructor, and skip for types lacking it
        val filterResult = AccessFilters.getFilterResult(secondary as List<*>)
        constructor = run<InstanceConstructor?> {
            // Abstract classes skip this step and are reported later by describeUninstantiable.
            if (Modifier.isAbstract(rawClass.modifiers)) {
                return@run null
            }

            val declaredConstructor: Constructor<*>
            try {
                declaredConstructor = rawClass.getDeclaredConstructor()
            } catch (ex: NoSuchMethodException) {
                return@run null
            }

            val allow = AccessDecision.ALLOW
            // If the filter is not ALLOW and the constructor is either not accessible or
            // non-public under BLOCK_ALL, the failure is returned as an ErrorConstructor with code
            // 3 instead of being thrown.
            if (filterResult !== allow && (!AccessChecker.INSTANCE.canAccess(null, declaredConstructor) ||
                        (filterResult === AccessDecision.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers)))
            ) {
                val exceptionMessage =
                    "Unable to invoke no-args constructor of " + rawClass + "; " +
                            "constructor is not accessible and ReflectionAccessFilter does not permit making it " +
                            "accessible. Register an InstanceCreator or a TypeAdapter for this type, change the " +
                            "visibility of the constructor or adjust the access filter."
                return@run ErrorConstructor(exceptionMessage, 3)
            } else if (filterResult === allow) {
                val exceptionMessage: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionUtils.describeConstructor(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or " +
                            "TypeAdapter for its declaring type: " + e.message
                }
                if (exceptionMessage != null) {
                    return@run ErrorConstructor(exceptionMessage, 4)
                }
            }

            return@run h0_2(13, declaredConstructor)
        }
        if (constructor != null) {
            return constructor
        }

        // Next try creating some common collection types for common object superclasses
        constructor = run<InstanceConstructor?> {
            if (MutableCollection::class.java.isAssignableFrom(rawClass)) {
                if (SortedSet::class.java.isAssignableFrom(rawClass)) {
                    return@run CollectionFactory(12)
                } else if (MutableSet::class.java.isAssignableFrom(rawClass)) {
                    return@run TypedFactory(13)
                } else if (Queue::class.java.isAssignableFrom(rawClass)) {
                    return@run DefaultFactory(13)
                } else {
                    return@run CollectionFactory(13)
                }
            } else if (MutableMap::class.java.isAssignableFrom(rawClass)) {
                if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawClass)) {
                    return@run TypedFactory(14)
                } else if (ConcurrentMap::class.java.isAssignableFrom(rawClass)) {
                    return@run DefaultFactory(14)
                } else if (SortedMap::class.java.isAssignableFrom(rawClass)) {
                    return@run CollectionFactory(14)
                } else if (rawType is ParameterizedType && !String::class.java
                        .isAssignableFrom(TypeToken<Any?>(rawType.actualTypeArguments[0]).a)
                ) {
                    return@run TypedFactory(15)
                } else {
                    return@run DefaultFactory(15)
                }
            }

            return@run null
        }
        if (constructor != null) {
            return constructor
        }

        // All strategies for creating an instance failed
        var exceptionMessage: String?

        if (describeUninstantiable(rawClass).also { exceptionMessage = it } != null) {
            return ErrorConstructor(exceptionMessage, 1)
        }

        // Only an ALLOW filter may fall back to h0_2 with the raw class; any other result yields
        // ErrorConstructor code 2.
        if (filterResult === AccessDecision.ALLOW) {
            return h0_2(12, rawClass)
        }

        exceptionMessage =
            ("Unable to create instance of " + rawClass + "; ReflectionAccessFilter does not " +
                    "permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access " +
                    "filter to allow using reflection.")
        return ErrorConstructor(exceptionMessage, 2)
    }

    /**
     * The first call runs the lazy initializer from the View constructor. The cast is non-null, so
     * a null value throws even though the return type allows null.
     */
    fun getInputMethodManager(): InputMethodManager? {
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    /**
     * Registers the metadata under the string form of every g0_2 in its list. A key seen before is
     * overwritten, and resolveFunction looks entries up by these keys.
     */
    fun indexByKey(metadata: s_2) {
        for (entry in metadata.a as ArrayList<g0_2>) {
            val key = entry.toString()
            (primary as HashMap<String?, s_2?>?)!!.put(key, metadata)
        }
    }


    /**
     * The label list keeps first-seen order for findMatchingTypes and checks for duplicates by a
     * linear scan. The same group id always returns the same list, so callers add to it in place.
     */
    @Synchronized
    fun getOrCreateList(groupId: String?): MutableList<Any?> {
        if (!(primary as ArrayList<String?>?)!!.contains(groupId)) {
            (primary as ArrayList<String?>?)!!.add(groupId)
        }

        var list = (secondary as HashMap<String?, MutableList<Any?>>)[groupId]
        if (list == null) {
            list = ArrayList<Any?>()
            (secondary as HashMap<String?, MutableList<Any?>>)[groupId] = list
        }

        return list
    }


    /**
     * Visits labels in registration order and skips labels with no list. An entry matches when its
     * dataClass accepts the requested key type and its resourceClass is a subtype of the requested
     * value type; for example, a requested String key with Object value matches an entry with
     * dataClass Object and resourceClass Bitmap, adding Bitmap. Duplicates keep their first
     * position.
     */
    @Synchronized
    fun findMatchingTypes(requestedKeyType: Class<*>, requestedValueType: Class<*>): ArrayList<Class<*>> {
        val matchingTypes: ArrayList<Class<*>> = ArrayList<Class<*>>()
        for (label in (primary as ArrayList<String?>?)!!) {
            val registeredEntities: MutableList<DecoderEntry> =
                (secondary as HashMap<String?, MutableList<DecoderEntry>>)[label]
                    ?: continue

            for (entity in registeredEntities) {
                if (entity.dataClass.isAssignableFrom(requestedKeyType) && requestedValueType.isAssignableFrom(entity.resourceClass)) {
                    if (!matchingTypes.contains(entity.resourceClass)) {
                        matchingTypes.add(entity.resourceClass)
                    }
                }
            }
        }

        return matchingTypes
    }

    /**
     * Sets h0 on the group to Int.MAX_VALUE, then removes and reposts the adapter's runnable, so
     * at most one copy stays queued on the handler however many times this runs.
     */
    override fun d(preference: Preference) {
        (primary as PreferenceGroup).h0 = Int.MAX_VALUE
        val adapter = secondary as androidx.preference.u_2
        val handler = adapter.h
        val runnable = adapter.i
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    /**
     * Width is always -1 (MATCH_PARENT). Height is b0, except that 0 becomes -2 (WRAP_CONTENT);
     * for example, b0 of 120 gives height 120.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val helper = secondary as ExtendedFloatingActionButton?

        val i = helper!!.b0
        return ViewGroup.LayoutParams(-1, if (i == 0) -2 else i)
    }

    override fun onApplyInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        when (kind) {
            // Copies the four fields of the stored l0_2 into a fresh one, so the stored value
            // stays untouched whatever b does with its argument.
            13 -> {
                val circularBounds = primary as k0_2?
                val circularRevealDefaultBehavior = secondary as l0_2?

                val initialPadding = l0_2()
                initialPadding!!.a = circularRevealDefaultBehavior!!.a
                initialPadding!!.b = circularRevealDefaultBehavior!!.b
                initialPadding!!.c = circularRevealDefaultBehavior!!.c
                initialPadding!!.d = circularRevealDefaultBehavior!!.d

                return circularBounds!!.b(view, windowInsets, initialPadding!!)
            }

            else -> {
                // The pager applies the insets to itself first; consumed insets are returned as
                // they are.
                var insets = ViewCompatHelper.onApplyWindowInsets(view, windowInsets)
                if (!insets.impl.isConsumed()) {
                    val systemWindowInsetLeft = insets.systemWindowInsetLeft
                    val bounds = primary as Rect
                    bounds.left = systemWindowInsetLeft
                    bounds.top = insets.systemWindowInsetTop
                    bounds.right = insets.systemWindowInsetRight
                    bounds.bottom = insets.systemWindowInsetBottom

                    val viewGroup: ViewGroup = secondary as ViewPager
                    val count = viewGroup.childCount

                    // Keep only the insets that every child left unconsumed
                    var i = 0
                    while (i < count) {
                        val childView = viewGroup.getChildAt(i)
                        // Every child receives the same full insets rather than the result of the
                        // previous child. Each side keeps the smallest value any child returned;
                        // for example, a top of 80 with children returning 80 and 0 ends as 0.
                        val resolvedInput = ViewCompatHelper.dispatchApplyWindowInsets(childView, insets)
                        bounds.left = Math.min(resolvedInput.systemWindowInsetLeft, bounds.left)
                        bounds.top = Math.min(resolvedInput.systemWindowInsetTop, bounds.top)
                        bounds.right = Math.min(resolvedInput.systemWindowInsetRight, bounds.right)
                        bounds.bottom = Math.min(resolvedInput.systemWindowInsetBottom, bounds.bottom)
                        i++
                    }
                    insets = insets.replaceSystemWindowInsets(
                        bounds.left,
                        bounds.top,
                        bounds.right,
                        bounds.bottom
                    )
                }

                return insets
            }
        }
    }

    override fun applySpan(
        textView: CharSequence,
        start: Int,
        end: Int,
        flags: EmojiMetadata
    ): Boolean {
        // When the metadata's flag value 4 is set, no span is added but true is still returned, so
        // processing goes on.
        if ((flags.flags and 4) > 0) {
            return true
        }

        // The wrapper is created only once: text that is already Spannable is wrapped directly,
        // and other text is copied into a SpannableString. Later calls add spans to this first
        // wrapper even when given different text, and getSpannable returns null until a span has
        // been added.
        if ((primary as EmojiSpannable?) == null) {
            val spannable = if (textView is Spannable) textView else SpannableString(
                textView
            )
            primary = EmojiSpannable(spannable)
        }

        val span = EmojiImageSpan(flags)
        (primary as EmojiSpannable?)!!.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Unwraps the reference to a BitmapDrawable, pairs its bitmap with the cache in primary and
     * returns whatever the secondary writer reports. getEncoder always answers TRANSFORMED,
     * whatever the options.
     */
    override fun encode(value: Any, output: File, options: EncodeOptions): Boolean {
        val resource = value as ResourceRef?

        val drawable: BitmapDrawable? = resource!!.get() as BitmapDrawable?
        val roundedBitmapDrawable = BitmapHolder(
            drawable!!
                .bitmap, primary as BitmapCache?
        )
        return (secondary as BitmapWriter).encode(roundedBitmapDrawable, output, options)
    }

    /**
     * b0 of -1 fills the parent; 0 or -2 uses the content's measured height; any other value is
     * used as a fixed height. For example, a parent height of 500 with padding 16+16 and margins
     * 8+8 gives 452.
     */
    override fun measureHeight(): Int {
        val helper = secondary as ExtendedFloatingActionButton?

        val i = helper!!.b0
        val contentView = (primary as WrapContentSize?)!!.view
        if (i != -1) {
            return if (i != 0 && i != -2) i else contentView.measuredHeight
        }

        val parent = helper!!.parent
        // If there is no View parent, or the parent itself wraps its height, the content's
        // measured height is used.
        if (parent !is View) {
            return contentView.measuredHeight
        }
        val parentView = parent as View?

        val parentParams = parentView!!.layoutParams
        if (parentParams != null && parentParams.height == -2) {
            return contentView.measuredHeight
        }

        val paddingVertical = parentView!!.paddingTop + parentView!!.paddingBottom
        var marginVertical = 0

        val buttonParams: ViewGroup.LayoutParams? = helper!!.layoutParams
        if (buttonParams is ViewGroup.MarginLayoutParams) {
            val margin = buttonParams as ViewGroup.MarginLayoutParams?
            if (margin != null) {
                marginVertical = margin!!.topMargin + margin!!.bottomMargin
            }
        }

        return parentView!!.height - marginVertical - paddingVertical
    }

    /**
     * Follows measureHeight but has no fixed-size case: it fills the parent's width unless there
     * is no View parent or the parent wraps its width. For example, a width of 1080 with no
     * padding and margins 16+16 gives 1048.
     */
    override fun measureWidth(): Int {
        val helper = secondary as ExtendedFloatingActionButton?

        val parent = helper!!.parent
        val wrapSize = primary as WrapContentSize?
        if (parent !is View) {
            return wrapSize!!.measureWidth()
        }
        val v = helper!!.parent as View?

        val layoutParams = v!!.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return wrapSize!!.measureWidth()
        }

        val paddingHorizontal = v!!.paddingLeft + v!!.paddingRight
        var marginHorizontal = 0

        val buttonParams: ViewGroup.LayoutParams? = helper.layoutParams

        if (buttonParams is ViewGroup.MarginLayoutParams) {
            val margins = buttonParams as ViewGroup.MarginLayoutParams?
            if (margins != null) {
                marginHorizontal = margins!!.leftMargin + margins!!.rightMargin
            }
        }

        return v!!.width - marginHorizontal - paddingHorizontal
    }

    override fun getCollapsedSize(): Int {
        return (secondary as ExtendedFloatingActionButton?)!!.R
    }

    override fun getExtendedSize(): Int {
        return (secondary as ExtendedFloatingActionButton?)!!.Q
    }

    /**
     * Each call builds a new runtime with fresh factories, the shared scheduler INSTANCE, an
     * uploader requested from the provider at that moment, and the stored startup work.
     */
    override fun get(): Any {
        val defaultFactory = DefaultFactory(12)
        val typedFactory = TypedFactory(12)
        val scheduler = RuntimeScheduler.INSTANCE
        val uploader = (primary as UploaderProvider).get()

        return DeliveryRuntime(defaultFactory, typedFactory, scheduler, uploader as UploadTask?, secondary as StartupWork?)
    }

    /**
     * Passes the context and value straight to the stored stage and returns its result.
     */
    override fun process(context: PipelineContext, value: Any?): Any? {
        return (primary as StageDelegate).process(context, value)
    }

    override fun getEncoder(options: EncodeOptions): EncodeMode {
        return EncodeMode.TRANSFORMED
    }

    override fun getSpannable(): Any? {
        return primary as EmojiSpannable?
    }

    /**
     * Every call makes a new child scope of primary and declares the name held in secondary bound
     * to the request.
     */
    override fun h(request: n_2): CallbackScope {
        val env = (primary as CallbackScope?)!!.newChildScope()

        env.declare(secondary as String?, request)

        return env
    }

    /**
     * The primary set is always checked; the secondary set counts only when allSelected is false.
     */
    fun hasSelection(item: TrackedItem?, allSelected: Boolean): Boolean {
        var isChecked = ((primary as u4_2?)!!.s as TrackedSet).contains(item)
        if (!allSelected) {
            isChecked = isChecked || ((secondary as u4_2?)!!.s as TrackedSet).contains(item)
        }

        return isChecked
    }

    /**
     * When checked, the item goes to h of both holders. When unchecked, it goes only to the
     * secondary's h, and only when the primary set does not already contain it.
     */
    fun setItemSelected(item: TrackedItem?, isChecked: Boolean) {
        val helper = secondary as u4_2?
        val list = primary as u4_2?

        if (isChecked) {
            list!!.h(item)
            helper!!.h(item)
        } else {
            if (!(list!!.s as TrackedSet).contains(item)) {
                helper!!.h(item)
            }
        }
    }

    /**
     * Empties only primary; secondary keeps its entries.
     */
    fun clear() {
        (primary as SparseIntArray?)!!.clear()
    }

    /**
     * Returns false only when both sets are empty.
     */
    fun hasPending(): Boolean {
        if (((secondary as u4_2?)!!.s as TrackedSet).isEmpty() && ((primary as u4_2?)!!.s as TrackedSet).isEmpty()) {
            return false
        }
        return true
    }

    suspend fun deleteTokenAndClearData() {
        // Failing to delete the messaging token does not stop the clean-up
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: Exception) {
        }

        // Preferences are cleared on their own dispatcher before the repository is cleared on its
        // own. The steps run in sequence, so an exception from the preference clear propagates and
        // leaves the repository untouched.
        val preferenceStore = secondary as PreferenceStore
        withContext(preferenceStore.dispatcher) {
            preferenceStore.clear()
        }

        val repository = primary as DataRepository
        withContext(repository.dispatcher) {
            repository.clear()
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 18 prints the map in primary; kind 23 prints both bounds as Bounds{lower=...
            // upper=...}; every other kind uses the default form.
            18 -> {
                return (primary as Map<*, *>).toString()
            }

            23 -> {
                return "Bounds{lower=" + (primary as InsetsValue?) + " upper=" + (secondary as InsetsValue?) + "}"
            }

            else -> return super.toString()

        }

    }

    companion object {

        /**
         * Writes each string as quoted JSON into one shared sink, drops the first byte written,
         * and takes the rest, which drains the sink before the next string. The original strings,
         * cloned, go in primary and the encoded options in secondary under kind 27. An IOException
         * is rethrown as AssertionError.
         */
        @JvmStatic
        fun fromStrings(vararg strings: String?): TaggedHolder {
            try {
                val encoded = arrayOfNulls<Bytes>(strings.size)

                val out = ByteSink()
                for (i in strings.indices) {
                    JsonStrings.writeQuoted(out, strings[i])
                    out.readByte()
                    encoded[i] = out.readBytes(out.size)
                }
                return TaggedHolder(
                    27, strings.clone(),
                    ByteOptions.of(*encoded), false
                )
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }


        /**
         * Interfaces are tested first because the modifiers of a Java interface also include
         * ABSTRACT. Concrete classes return null, so the caller goes on to its next step.
         */
        @JvmStatic
        fun describeUninstantiable(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.name
            } else if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.name
            } else return null
        }


        /**
         * Counts wraps by resetting count to 0 whenever it reaches spanCount. For example,
         * gridSize 5 with spanCount 2 wraps after items 2 and 4, leaves count at 1, and since 1+1
         * is not above 2 it returns 2; gridSize 0 returns 0 for any positive spanCount.
         */
        @JvmStatic
        fun countWraps(gridSize: Int, spanCount: Int): Int {
            var count = 0
            var wrapCount = 0
            for (i in 0 until gridSize) {
                if (++count == spanCount) {
                    wrapCount++
                    count = 0
                } else if (count > spanCount) {
                    wrapCount++
                    count = 1
                }
            }
            if (count + 1 > spanCount) {
                wrapCount++
            }
            return wrapCount
        }
    }
}
