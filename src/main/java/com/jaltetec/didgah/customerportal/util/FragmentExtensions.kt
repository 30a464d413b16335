@file:JvmName("FragmentExtensions")

package com.jaltetec.didgah.customerportal.util

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Adds [provider] to the host's menu for as long as this fragment's view lives. */
fun Fragment.attachMenuProvider(provider: MenuProvider) {
    requireActivity().addMenuProvider(provider, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

/** Runs [block] each time the view lifecycle reaches [state], cancelling it when it falls below. */
fun Fragment.launchAndRepeatWithViewLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state, block)
    }
}
