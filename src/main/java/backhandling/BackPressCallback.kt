package backhandling

import androidx.activity.OnBackPressedCallback

/** A back-press callback that starts disabled; its owner enables it while back has work to do. */
class BackPressCallback(private val onBack: (OnBackPressedCallback) -> Any?) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
