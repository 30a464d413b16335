package app.release;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * As a ViewModel, the selected index outlives configuration changes.
 */
public final class SelectedIndexViewModel extends ViewModel {
    
    // Index of the currently selected entry, starting at 0
    public final MutableStateFlow selectedIndex = StateFlowKt.MutableStateFlow(0);
}
