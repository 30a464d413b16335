package app.release;

import androidx.lifecycle.ViewModel;

import app.flow2.h1_2;
import app.flow2.u0_2;

/**
 * As a ViewModel, the selected index outlives configuration changes.
 */
public final class SelectedIndexViewModel extends ViewModel {
    
    // Index of the currently selected entry, starting at 0
    public final h1_2 selectedIndex = u0_2.c(0);
}
