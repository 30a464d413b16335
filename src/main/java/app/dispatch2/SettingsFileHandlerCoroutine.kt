/*
 * Passes each uri emitted by the settings file handler to the fragment's selection callback for as
 * long as the flow emits.
 */
package app.dispatch2

import com.jaltetec.didgah.customerportal.preference.SettingsFragment

suspend fun SettingsFileHandlerCoroutine(settingsFragment: SettingsFragment) {
    settingsFragment.addFileHandler.urisFlow.collect {
        settingsFragment.onFileHandlerSelected(it)
    }
}
