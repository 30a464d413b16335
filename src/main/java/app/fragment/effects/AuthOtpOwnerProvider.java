/*
 * Hands out either the ViewModelStore or the default creation extras of a navigation back-stack
 * entry, so that a view model can be scoped to that entry.
 */
package app.fragment.effects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

/**
 * Even actions return the entry's ViewModelStore and odd ones its default creation extras. The pairs 0/1,
 * 2/3 and 4/5 behave identically.
 */
public final class AuthOtpOwnerProvider extends Lambda implements Function0 {

    public final int action;

    /**
     * Read on every invoke; its getValue result is cast to NavBackStackEntry, so it must yield
     * one.
     */
    public final Lazy entry;

    public AuthOtpOwnerProvider(Lazy lazy, int action)
    {
        super(0);
        this.action = action;
        this.entry = lazy;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                return ((NavBackStackEntry) this.entry.getValue()).getViewModelStore();
            case 1:
                return ((NavBackStackEntry) this.entry.getValue()).getDefaultViewModelCreationExtras();
            case 2:
                return ((NavBackStackEntry) this.entry.getValue()).getViewModelStore();
            case 3:
                return ((NavBackStackEntry) this.entry.getValue()).getDefaultViewModelCreationExtras();
            case 4:
                return ((NavBackStackEntry) this.entry.getValue()).getViewModelStore();
            // Any code outside 0 to 4, negative values included, lands here and yields the
            // creation extras.
            default:
                return ((NavBackStackEntry) this.entry.getValue()).getDefaultViewModelCreationExtras();
        }
    }
}
