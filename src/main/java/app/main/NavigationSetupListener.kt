/*
 * Runs before the main activity draws and uses the view model's login flag to either wait, go to
 * login, or build the main navigation. While the flag is null it cancels each frame so the splash
 * screen stays. When it is false it passes the encrypted code to LoginActivity and finishes. When
 * it is true it inflates the account or issuer graph from the user's role and wires the toolbar,
 * drawer, navigation view and rail to one NavController. It then starts the lifecycle collectors
 * and rebuilds the ticket submit shortcut. The listener removes itself in both non-null cases, so
 * this setup runs once.
 */
package app.main

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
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

class NavigationSetupListener(
    private val activity: MainActivity,
    private val rootView: View,
    private val encryptedCode: String?,
    private val presenter: androidx.core.splashscreen.SplashScreen
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Returning false cancels the current frame, and returning true lets it draw.
     */
    override fun onPreDraw(): Boolean {
        val isLoggedIn = activity.viewModel.isLoggedInValue
        if (isLoggedIn != true) {
            // The login state is not known yet. The listener stays registered and the frame is
            // cancelled, so the next pre-draw checks again.
            if (isLoggedIn == null) return false
            val vto = rootView.viewTreeObserver
            // Removed first so that later frames of the finishing activity do not start
            // LoginActivity a second time.
            vto.removeOnPreDrawListener(this)
            // Keeps the splash visible until the activity is gone, so the empty main layout is
            // never drawn.
            presenter.setKeepOnScreenCondition { true }
            activity.startActivity(
                Intent(activity, LoginActivity::class.java)
                    .putExtra("encrypted_code", encryptedCode)
            )
            activity.finish()
            return false
        }
        // There is a user logged in

        val vto = rootView.viewTreeObserver
        vto.removeOnPreDrawListener(this)
        // Ask for the notification permission
        activity.notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)

        // A null user or role counts as not ACCOUNT_USER, so the issuer graph and the issuer
        // top-level set are used.
        val userType = activity.viewModel.user.value?.userRole?.value
        val isAccountAccessMode = userType == UserType.ACCOUNT_USER
        val fragmentContainer = activity.supportFragmentManager
            .findFragmentById(R.id.activity_main_nav_host) as NavHostFragment

        val navController = fragmentContainer.navController
        val navInflater = navController.navInflater
        val graph =
            navInflater.inflate(if (isAccountAccessMode) R.navigation.account_access_navigation else R.navigation.issuer_access_navigation)
        // Any exception while reading the extras is treated as having no deep link.
        val deepLinks =
            try {
                activity.intent.extras
                    ?.getIntArray(NavController.KEY_DEEP_LINK_IDS)
            } catch (e: Exception) {
                null
            }

        // A non-empty code makes ticket submit the start screen. A null or empty code keeps the
        // graph's own start destination.
        if (!encryptedCode.isNullOrEmpty()) {
            graph.setStartDestination(R.id.ticketSubmitFragment)
        }
        // The start destination has to be changed before setGraph, because setGraph navigates to
        // the start destination; it gets the QR code as its encrypted_code argument, and the
        // extras of a push's notification that opened the app (its message, notification or ticket).
        navController.setGraph(graph, Bundle(activity.intent.extras ?: Bundle()).apply { putString("encrypted_code", encryptedCode) })

        // Top-level destinations show no Up arrow. Account users also treat loginFragment as top
        // level.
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
            appBarConfiguration = when {
                // The drawer layout is passed only when the layout has a drawer navigation view,
                // so the toolbar shows the drawer icon on top-level screens.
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


            // The toolbar must be the support action bar before setupActionBarWithNavController,
            // which sets the title and Up button through it.
            setSupportActionBar(binding.toolbar)
            setupActionBarWithNavController(navController, appBarConfiguration)
            binding.navigationView?.let { navigationView ->
                setupNavigationMenu(navigationView, navController, isAccountAccessMode)
            }
            binding.drawerNavigationView?.let { navigationView ->
                setupNavigationMenu(navigationView, navController, isAccountAccessMode)
            }
            // The rail's login item is visible only for account users. A rail header gets its own
            // image binding, stored in drawerBinding for the click listener set below.
            binding.navigationRail?.let { navigationRail ->
                val loginItem = navigationRail.menu.findItem(R.id.loginFragment)
                loginItem.isVisible = isAccountAccessMode
                val headerView = navigationRail.headerView
                drawerBinding =
                    if (headerView != null)
                        ItemImageBinding(
                            headerView
                        ) else null
                navigationRail.setupWithNavController(navController)
            }

            // Passing the activity as owner ties the back callback to its lifecycle, so it is
            // removed when the activity is destroyed.
            if (binding.drawerNavigationView != null) {
                val drawer = binding.drawerLayout
                val isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
                val backCallback = DrawerBackCallback(activity, isDrawerOpen)
                onBackPressedDispatcher.addCallback(
                    activity,
                    backCallback
                )
                drawer.addDrawerListener(DrawerBackListener(backCallback))
            }

            // Registered after setGraph, so it receives the start destination right away and every
            // later navigation.
            navController.addOnDestinationChangedListener(DestinationChangedListener(activity))

            binding.navigationToolbar.setNavigationOnClickListener(FloatingButtonClickListener(activity, 0))

            // The nav header image and the optional rail header image share one listener type,
            // told apart by the last argument.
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

            // Each collector runs in its own lifecycleScope coroutine, so all of them are
            // cancelled when the activity is destroyed.
            lifecycleScope.launch {
                WhenStartedObserveCoroutine(activity)()
            }

            lifecycleScope.launch {
                StartedLifecycleCollector(activity)
            }

            lifecycleScope.launch {
                observeActivityStartedCoroutine(activity)
            }

            // lastOrNull is null only for a missing or empty id array, so the form observer starts
            // only when no deep-link ids came with the intent.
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

            // Clearing first leaves exactly one dynamic shortcut after setup on API 25 and above,
            // and none on older versions.
            ShortcutManagerCompat.removeAllDynamicShortcuts(activity)

            // Dynamic shortcut that opens the ticket submit screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val intent = Intent(activity, TicketSubmitActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts TicketSubmitActivity in a fresh task
                // and clears whatever that task held.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.action = Intent.ACTION_VIEW
                val label = getString(2132017580)
                val icon = IconCompat.createWithResource(resources, packageName, 2131231082)
                // The id is the one the login screen disables after logout.
                val shortcut = ShortcutInfoCompat.Builder(activity, "submit_ticket_shortcut")
                    .setShortLabel(label)
                    .setIcon(icon)
                    .setIntents(arrayOf(intent))
                    .build()
                // An empty label or no intent throws in build() before anything is added.
                ShortcutManagerCompat.addDynamicShortcuts(activity, listOf(shortcut))
            }
        }

        // This frame is allowed to draw, now that navigation is in place.
        return true
    }
}
