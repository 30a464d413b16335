package app.compat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The full-screen loader (CommonUtils.LoadingScreen, which sits in that merged holder): a spinner
 * in the middle of all the space it gets.
 */
@Composable
fun LoadingScreen() {
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        CircularProgressIndicator()
    }
}
