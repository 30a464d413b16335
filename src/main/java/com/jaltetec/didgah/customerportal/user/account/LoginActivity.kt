/*
 * Starts the login flow under a fixed application locale, hosts the login nav graph with the
 * launching intent's "encrypted_code" extra as its start arguments, and keeps the activity title
 * equal to the current destination's label.
 */
package com.jaltetec.didgah.customerportal.user.account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import com.jaltetec.didgah.customerportal.R
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView, so the layout is inflated after the
        // app-wide locale has been set.
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags("fa")
        AppCompatDelegate.setApplicationLocales(appLocale)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_login) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_login)
        val arguments =
            bundleOf(
                "encrypted_code" to intent.getStringExtra(
                    "encrypted_code",
                ),
            )
        // The start destination gets "encrypted_code", which is null when the intent has no such
        // extra.
        navController.setGraph(navGraph, arguments)
        lifecycleScope.launch { app.login.LifecycleLaunchCoroutine(this@LoginActivity, navHostFragment).run() }
        lifecycleScope.launch {
            // Each back stack change copies the destination label into the title; this runs only
            // while the activity scope is alive.
            navHostFragment.navController.currentBackStackEntryFlow.collect {
                title = it.destination.label
            }
        }
    }
}
