/*
 * Holds an Android Context and an integer type, and serves several framework interfaces from them.
 * build returns a model loader chosen by type, get returns the ConnectivityManager, and
 * initEmojiCompat starts emoji setup on a background thread. buildComponent wires context-based
 * factories and providers into a new AppComponent. The font, package, window-size, action-bar and
 * instant-app helpers all read the stored context. Most members dereference context with !!, so it
 * must be set by a secondary constructor or forContext before they run.
 */
package app.core

import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Process
import android.support.v4.media.session.g_2
import android.util.TypedValue
import androidx.appcompat.R
import androidx.appcompat.widget.w3_2
import app.assembly.RuntimeFactory
import app.backend.CompositeFactory
import app.callback.FontResultCallback
import app.config.Checks
import app.config.ConfigFactory
import app.emoji.Initializer
import app.emoji.NamedThreadFactory
import app.factory.ContextFactory
import app.font.FontRequest
import app.inject.Singletons
import app.instance.InstanceProvider
import app.poll.ui.PollUiUtils
import app.provider.ServiceSupplier
import app.render.ModelFactory
import app.render.ModelLoader
import app.render.ModelRegistry
import app.render.UriLoader
import app.res.FontLoader
import app.runtime.AppComponent
import app.runtime.ExecutorFactory
import app.scheduling.DispatchFactory
import app.scheduling.InitRunnable
import app.scheduling.WorkFactory
import app.storage.DualFactory
import app.util.AppUtils
import app.version.VersionChecker
import app.work.InitializerFactory
import com.bumptech.glide.c_2
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine

class AppServices(val type: Int) : ModelFactory, Initializer,
    ServiceSupplier {

    /**
     * Stays null until a secondary constructor or forContext assigns it. Every member that uses !!
     * on it throws NullPointerException while it is null.
     */
    var context: Context? = null

    /**
     * Always uses type 5. Checks.notNull is called on both the service and its application context
     * before the application context is stored.
     */
    constructor(service: Service): this(5) {
        Checks.notNull(service)
        val applicationContext = service.applicationContext
        Checks.notNull(applicationContext)
        this.context = applicationContext
    }

    /**
     * Both branches store context.applicationContext, so the passed type only affects build, not
     * which context is kept.
     */
    constructor(context: Context, type: Int) : this(type) {
        when (type) {
            7 -> {
                this.context = context.applicationContext
            } else -> {
                this.context = context.applicationContext
            }
        }
    }

    /**
     * Stores context exactly as given, possibly null and not converted to its application context;
     * flag is never read.
     */
    constructor(context: Context?, type: Int, flag: Boolean) : this(type) {
        this.context = context
    }

    /**
     * The pool has zero core threads, at most one thread and a 15-second keep-alive, and
     * allowCoreThreadTimeOut lets even that thread end when idle. The pool itself is handed to
     * InitRunnable together with this and image.
     */
    override fun initEmojiCompat(image: PollUiUtils) {
        val th = NamedThreadFactory("EmojiCompatInitializer")
        val tr = LinkedBlockingDeque<Runnable>()
        val es = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, tr, th)
        es.allowCoreThreadTimeOut(true)
        es.execute(InitRunnable(this, image, es, 2))
    }

    /**
     * A null or non-FontRequest argument throws IllegalArgumentException before suspending.
     * Otherwise the coroutine stays suspended until FontResultCallback resumes the continuation.
     */
    suspend fun loadTypeface(font: FontRequest?): Typeface? {
        if (font !is FontRequest) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        val typeface = suspendCancellableCoroutine<Typeface?> { continuation ->
            val resId = font.resId
            val fontCallback = FontResultCallback(continuation, font)
            val ctx = context!!
            if (ctx.isRestricted) {
                // restricted contexts cannot load font resources
                fontCallback.onFailed(-4)
            } else {
                // Passes a fresh TypedValue, 0 and two false flags; the outcome reaches the
                // continuation only through fontCallback.
                FontLoader.requestFont(ctx, resId, TypedValue(), 0, fontCallback, false, false)
            }
        }
        // The typeface from the continuation is passed to c_2.Z together with the request's
        // variationSettings and the context, and that call's result is returned.
        return c_2.Z(typeface, font.variationSettings, context)
    }

    /**
     * Unlike the other members, this throws IllegalStateException rather than NullPointerException
     * when context is unset. Each call creates a new AppComponent and new factories.
     */
    fun buildComponent(): AppComponent {
        val ctx = this.context ?: throw IllegalStateException(
            "${Context::class.java.canonicalName} must be set"
        )

        val appComponent = AppComponent()
        // Slots are filled in dependency order, because appModule, contextHolder and dataProvider
        // are read back further down and must already be set.
        appComponent.appModule = Singletons.of(ExecutorFactory.DEFAULT)
        val contextProvider = InstanceProvider(ctx)
        appComponent.contextHolder = contextProvider

        val creationFactory = ContextFactory(contextProvider, 2)

        // dataProvider wraps a CompositeFactory built from the context provider and the
        // ContextFactory created with 2.
        appComponent.dataProvider = Singletons.of(CompositeFactory(10, contextProvider, creationFactory, false))

        val contextHolder = appComponent.contextHolder
        appComponent.contextFactory = ContextFactory(contextHolder, 1)
        val derivedProvider = Singletons.of(ContextFactory(contextHolder, 0))
        val contextFactory = appComponent.contextFactory
        // sharedProvider combines the ContextFactory created with 1 and a Singletons-wrapped
        // ContextFactory created with 0. This one instance is then passed into several slots
        // below.
        val sharedProvider = Singletons.of(DualFactory(9, contextFactory, derivedProvider, false))
        appComponent.sharedProvider = sharedProvider
        val configFactory = ConfigFactory(2)
        val workContext = appComponent.contextHolder
        val workFactory = WorkFactory(workContext, sharedProvider, configFactory, 0)
        val executorProvider = appComponent.appModule
        val dataProvider = appComponent.dataProvider
        // sharedProvider appears twice here, filling two separate parameters.
        val dispatchFactory = DispatchFactory(executorProvider, dataProvider, workFactory, sharedProvider, sharedProvider)
        // The fields of w3_2 are assigned one by one from the providers already built, and
        // sharedProvider fills three of them.
        val uploadFactory = w3_2()
        uploadFactory.q = workContext
        uploadFactory.r = dataProvider
        uploadFactory.s = sharedProvider
        uploadFactory.t = workFactory
        uploadFactory.u = executorProvider
        uploadFactory.v = sharedProvider
        uploadFactory.w = sharedProvider
        // storeProvider and guardProvider both receive the same sharedProvider.
        val initializerFactory = InitializerFactory()
        initializerFactory.executorProvider = executorProvider
        initializerFactory.storeProvider = sharedProvider
        initializerFactory.schedulerProvider = workFactory
        initializerFactory.guardProvider = sharedProvider
        // paramsHolder depends on all three factories above, so it can only be built last.
        appComponent.paramsHolder = Singletons.of(RuntimeFactory(dispatchFactory, uploadFactory, initializerFactory, 24))
        return appComponent
    }

    /**
     * type picks the loader: 0, 1 and 13 give ResourceLoader with 0, 1 and 2; 10 to 12 give
     * UriLoader with this as the second argument; 14 uses the registry's
     * Int-to-AssetFileDescriptor loader. Every other type, including 5 from the service
     * constructor and 6 from forContext, uses the Int-to-InputStream loader.
     */
    override fun build(registry: ModelRegistry): ModelLoader<*, *> = when (type) {
        0 -> ResourceLoader(context, 0)
        1 -> ResourceLoader(context, 1)
        10 -> UriLoader(context, this)
        11 -> UriLoader(context, this)
        12 -> UriLoader(context, this)
        13 -> ResourceLoader(context, 2)

        14 -> UriLoader(
            context, registry.get<Int, AssetFileDescriptor>(
                Int::class.javaObjectType, AssetFileDescriptor::class.java)
        )

        else -> UriLoader(context, registry.get<Int, InputStream>(
                Int::class.javaObjectType, InputStream::class.java))
    }

    /**
     * Maps dp sizes to 5, 4, 3 or 2. For a 411×891 dp screen with smallestScreenWidthDp 411, the
     * first branch fails and the second holds (411 < 500 and 411 ≤ 480), so the result is 3 since
     * 411 ≥ 360. A width of 320 gives 2. A 550×400 screen fails both branches and gives 4.
     */
    val windowSizeClass: Int get() {
        val configuration = context!!.resources.configuration
        val width = configuration.screenWidthDp
        val height = configuration.screenHeightDp
        return when {
            configuration.smallestScreenWidthDp > 600 || width > 600 || width > 960 && height > 720 || width > 720 && height > 960 -> {
                5
            }
            width < 500 && (width <= 640 || height <= 480) && (width <= 480 || height <= 640) -> {
                if (width >= 360) 3 else 2
            }
            else -> {
                4
            }
        }
    }

    /**
     * Reads the ActionBar height from the theme's actionBarStyle, defaulting to 0. When tabs are
     * not embedded, the height is capped at abc_action_bar_stacked_max_height, so a height of 112
     * px with a 96 px cap yields 96.
     */
    val actionBarHeight: Int get() {
        val context = this.context!!
        val styledAttributes = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0)
        val height = styledAttributes.getLayoutDimension(
            R.styleable.ActionBar_height,
            0
        )
        val resources = context.resources
        val result = if (!this.context!!.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            height.coerceAtMost(resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height))
        } else {
            height
        }
        // Recycling comes after the last read, because a TypedArray must not be used once
        // recycled.
        styledAttributes.recycle()
        return result
    }

    /**
     * Arguments are in the reverse order from PackageManager's. NameNotFoundException propagates
     * when no such package is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * Same argument swap and NameNotFoundException behavior as getApplicationInfo2.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * A Binder call from this app's own uid checks this app through AppUtils. Otherwise, when
     * VersionChecker.isAtLeastO() holds, the caller's uid is resolved to a package name and
     * PackageManager is asked whether it is an instant app. An older platform or an unresolved
     * name returns false.
     */
    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        val context = this.context
        if (callingUid == myUid) {
            return AppUtils.isInstantApp(context)
        }
        if (VersionChecker.isAtLeastO()) {
            val nameForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    /**
     * The nullable cast lets a null system service come back as null rather than throwing.
     */
    override fun get(): Any? {
        val cm = context!!.getSystemService(
            Context.CONNECTIVITY_SERVICE).
        let { connectivitySystemService -> connectivitySystemService as ConnectivityManager? }
        return cm
    }

    /**
     * A null request returns null instead of throwing. loadingStrategy is tested with g_2.r
     * against 0, 1 and 2. With 0, !! makes a missing font throw NullPointerException. With 1, the
     * same call runs inside runCatching, so any failure becomes null. With 2,
     * UnsupportedOperationException is thrown, and any other value throws
     * IllegalArgumentException.
     */
    fun createTypeface(request: FontRequest?): Typeface? {
        var typeface: Typeface? = null
        if (request is FontRequest) {
            val type = request.loadingStrategy
            val context = this.context
            val typefaceResult: Typeface?

            when {
                g_2.r(type, 0) -> {
                    typefaceResult = FontLoader.getFont(context, request.resId)!!
                }
                g_2.r(type, 1) -> {
                    typefaceResult = runCatching {
                        FontLoader.getFont(context, request.resId)!!
                    }.getOrNull()
                }
                g_2.r(type, 2) -> {
                    throw UnsupportedOperationException("Unsupported Async font load path")
                }
                else -> {
                    throw IllegalArgumentException("Unknown loading type ${g_2.Y(request.loadingStrategy)}")
                }
            }

            typeface = c_2.Z(typefaceResult, request.variationSettings, context)
        }
        return typeface
    }

    companion object {

        /**
         * Type 6 falls to the InputStream branch of build, and the context is stored as given,
         * possibly null.
         */
        @JvmStatic
        fun forContext(context: Context?) = AppServices(6).apply {
            this@apply.context = context
        }
    }

}
