package app.main

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.account.UserType
import app.binding.ItemImageBinding
import com.jaltetec.didgah.customerportal.MainActivity
import com.jaltetec.didgah.customerportal.R
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitActivity
import com.jaltetec.didgah.customerportal.user.account.LoginActivity
import kotlinx.coroutines.launch

/**
 * Holds back drawing until the login state is known, then builds the navigation graph and UI for
 * the user's access mode.
 */
class NavigationSetupListener(
    private val activity: MainActivity,
    private val rootView: View,
    private val encryptedCode: String?,
    private val presenter: com.google.android.material.internal.h0_2
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Returning false cancels this draw pass and returning true lets it go ahead.
     */
    override fun onPreDraw(): Boolean {
        val isLoggedIn = activity.viewModel.isLoggedInValue
        if (isLoggedIn != true) {
            // A null login state is not resolved yet, so the listener stays registered and drawing
            // is skipped until a later pass.
            if (isLoggedIn == null) return false
            val vto = rootView.viewTreeObserver
            // Removed before leaving so this listener does not fire again while the activity
            // finishes.
            vto.removeOnPreDrawListener(this)
            (presenter.r as h0.t_2).E(k0.p_2(10))
            // The encrypted code is passed on so it is still available after the user logs in.
            activity.startActivity(
                Intent(activity, LoginActivity::class.java)
                    .putExtra("encrypted_code", encryptedCode)
            )
            activity.finish()
            return false
        }
        // There is a user logged in

        val vto = rootView.viewTreeObserver
        // Removed here so the setup below runs only once.
        vto.removeOnPreDrawListener(this)
        // Ask for the notification permission
        activity.notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)

        val userType = activity.viewModel.user.value?.userTypeId
        // A missing user or any other type is treated as issuer access mode.
        val isAccountAccessMode = userType == UserType.ACCOUNT_USER
        val fragmentContainer = activity.supportFragmentManager
            .findFragmentById(R.id.activity_main_nav_host) as NavHostFragment

        val navController = fragmentContainer.navController
        val navInflater = navController.navInflater
        val graph =
            navInflater.inflate(if (isAccountAccessMode) R.navigation.account_access_navigation else R.navigation.issuer_access_navigation)
        // Any failure while reading the deep-link ids from the extras counts as no deep link.
        val deepLinks =
            try {
                activity.intent.extras
                    ?.getIntArray(NavController.KEY_DEEP_LINK_IDS)
            } catch (e: Exception) {
                null
            }

        // A non-empty encrypted code makes ticket submit the start destination instead of the
        // graph's own one.
        if (!encryptedCode.isNullOrEmpty()) {
            graph.setStartDestination(R.id.ticketSubmitFragment)
        }
        // The start destination has to be changed before setGraph, because setGraph navigates to
        // the start destination.
        navController.setGraph(graph, null)

        // These destinations show no Up arrow, and only account mode treats the login screen as
        // top-level.
        val topLevelDestinations =
            if (isAccountAccessMode)
                setOf(
                    R.id.loginFragment,
                    R.id.issuerAccessFragment,
                    R.id.ticketListFragment,
                    R.id.qrCodeFragment,
                    R.id.ticketSubmitFragment,
                    R.id.dashboardFragment
                )
            else setOf(
                R.id.issuerAccessFragment,
                R.id.ticketListFragment,
                R.id.qrCodeFragment,
                R.id.ticketSubmitFragment,
                R.id.dashboardFragment
            )

        activity.run {
            // With a drawer, top-level screens show the drawer toggle; without one, no toggle is
            // shown.
            appBarConfiguration = when {
                binding.drawerNavigationView != null -> {
                    AppBarConfiguration(
                        topLevelDestinations,
                        binding.drawerLayout
                    )
                }

                else -> {
                    AppBarConfiguration(
                        topLevelDestinations,
                        null
                    )
                }
            }


            // The toolbar must become the support action bar before it is wired to the nav
            // controller.
            setSupportActionBar(binding.toolbar)
            setupActionBarWithNavController(navController, appBarConfiguration)
            binding.navigationView?.let { navigationView ->
                setupNavigationMenu(navigationView, navController, isAccountAccessMode)
            }
            binding.drawerNavigationView?.let { navigationView ->
                setupNavigationMenu(navigationView, navController, isAccountAccessMode)
            }
            binding.navigationRail?.let { navigationRail ->
                val loginItem = navigationRail.menu.findItem(R.id.loginFragment)
                // The login item is shown only in account mode, which matches the top-level set
                // above.
                loginItem.isVisible = isAccountAccessMode
                val headerView = navigationRail.headerView
                drawerBinding =
                    if (headerView != null)
                        ItemImageBinding(
                            headerView
                        ) else null
                navigationRail.setupWithNavController(navController)
            }

            if (binding.drawerNavigationView != null) {
                val drawer = binding.drawerLayout
                val isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
                // The callback starts from the drawer's current state. Because the activity is
                // passed as its owner, it is removed with the activity's lifecycle. The drawer
                // listener below gets the same callback.
                val backCallback = DrawerBackCallback(activity, isDrawerOpen)
                onBackPressedDispatcher.addCallback(
                    activity,
                    backCallback
                )
                drawer.addDrawerListener(DrawerBackListener(backCallback))
            }

            navController.addOnDestinationChangedListener(DestinationChangedListener(activity))

            binding.navigationToolbar.setNavigationOnClickListener(FloatingButtonClickListener(activity, 0))

            navHeaderBinding.image.setOnClickListener(
                NavigationMenuClickListener(
                    activity,
                    navController,
                    0
                )
            )

            drawerBinding?.image?.setOnClickListener(
                NavigationMenuClickListener(
                    activity,
                    navController,
                    1
                )
            )

            lifecycleScope.launch {
                WhenStartedObserveCoroutine(activity)()
            }

            lifecycleScope.launch {
                StartedLifecycleCollector(activity)
            }

            lifecycleScope.launch {
                observeActivityStartedCoroutine(activity)
            }

            // The initial navigation job runs only when the intent carries no deep-link ids (the
            // array is missing or empty).
            if (deepLinks?.lastOrNull() == null)
                lifecycleScope.launch {
                    observeFormStartedCoroutine(
                        activity,
                        navController,
                        isAccountAccessMode
                    )
                }

            lifecycleScope.launch {
                observeStartedCoroutine(activity)
            }

            lifecycleScope.launch {
                WhenStartedLoadCoroutine(
                    activity,
                    navController
                )()
            }

            binding.extendedFab.setOnClickListener(FloatingButtonClickListener(activity, 1))

            // Dynamic shortcuts are cleared first, so the one added below ends up as the only one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                getSystemService(ShortcutManager::class.java)!!.removeAllDynamicShortcuts()
            }
            x3.e_2.E(activity)
            val removedListeners = x3.e_2.D(activity).iterator()
            if (removedListeners.hasNext()) {
                throw l1.s_2.p(removedListeners)
            }

            // Dynamic shortcut that opens the ticket submit screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // With NEW_TASK and CLEAR_TASK, the shortcut always starts a fresh task on the
                // submit screen.
                val intent = Intent(activity, TicketSubmitActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.action = Intent.ACTION_VIEW
                val label = getString(2132017580)
                val icon = IconCompat.createWithResource(resources, packageName, 2131231082)
                val shortcut = x3.c_2()
                shortcut.a = activity
                shortcut.c = label
                shortcut.d = icon
                shortcut.b = arrayOf(intent)
                // An empty label throws before any shortcut is built.
                if (TextUtils.isEmpty(label)) {
                    throw IllegalArgumentException("Shortcut must have a non-empty label")
                }
                val intents = shortcut.b
                if (intents == null || intents.isEmpty()) {
                    throw IllegalArgumentException("Shortcut must have an intent")
                }
                var shortcuts: List<x3.c_2> = listOf(shortcut)
                // listOf gives a read-only list, so it is copied here. The pass for API 29 and
                // below may remove items from it.
                if (Build.VERSION.SDK_INT <= 32) {
                    shortcuts = ArrayList(shortcuts)
                }
                if (Build.VERSION.SDK_INT <= 29) {
                    // URI icons are turned into bitmap icons; shortcuts whose icon can't be read are dropped
                    for (item in ArrayList(shortcuts)) {
                        val itemIcon = item.d
                        val type = itemIcon.mType
                        if (type != 6 && type != 4) {
                            continue
                        }
                        val stream = itemIcon.getUriInputStream(activity)
                        if (stream != null) {
                            val bitmap = BitmapFactory.decodeStream(stream)
                            if (bitmap != null) {
                                item.d =
                                    if (type == 6) IconCompat.createWithAdaptiveBitmap(bitmap)
                                    else IconCompat.createWithBitmap(bitmap)
                                continue
                            }
                        }
                        (shortcuts as MutableList<x3.c_2>).remove(item)
                    }
                }
                val shortcutInfos = ArrayList<ShortcutInfo>()
                for (item in shortcuts) {
                    n4.a_2.g()
                    val builder = n4.a_2.a(item.a).setShortLabel(item.c).setIntents(item.b)
                    n4.a_2.i(builder, item.d.toIcon(item.a))
                    if (!TextUtils.isEmpty(null)) {
                        n4.a_2.p(builder)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        n4.a_2.q(builder)
                    }
                    n4.a_2.h(builder)
                    val extras = item.e
                    if (extras != null) {
                        n4.a_2.j(builder, extras)
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        o1.f_2.g(builder)
                    } else {
                        // Below API 29 the long-lived flag goes into the extras bundle, which is
                        // created if it is missing.
                        if (item.e == null) {
                            item.e = PersistableBundle()
                        }
                        item.e.putBoolean("extraLongLived", false)
                        n4.a_2.j(builder, item.e)
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        x3.b_2.a(builder)
                    }
                    shortcutInfos.add(builder.build())
                }
                // addDynamicShortcuts returns false when the system rejects the shortcuts, and
                // nothing further runs in that case.
                if (getSystemService(ShortcutManager::class.java)!!.addDynamicShortcuts(shortcutInfos)) {
                    x3.e_2.E(activity)
                    val addedListeners = x3.e_2.D(activity).iterator()
                    if (addedListeners.hasNext()) {
                        throw l1.s_2.p(addedListeners)
                    }
                }
            }
        }

        // Setup is done, so the first frame can draw.
        return true
    }
}
