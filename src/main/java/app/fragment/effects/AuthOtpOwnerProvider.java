package app.fragment.effects;

import functions.ClickAction;

import bg.CoroutineLambda;

import base.Lazy;

import navigation.NavEntry;

/**
 * Even actions return the entry's ViewModelStore and odd ones its default factory. The pairs 0/1,
 * 2/3 and 4/5 behave identically.
 */
public final class AuthOtpOwnerProvider extends CoroutineLambda implements ClickAction {

    public final int action;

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
                return ((NavEntry) this.entry.getValue()).getViewModelStore();
            case 1:
                return ((NavEntry) this.entry.getValue()).getDefaultViewModelProviderFactory();
            case 2:
                return ((NavEntry) this.entry.getValue()).getViewModelStore();
            case 3:
                return ((NavEntry) this.entry.getValue()).getDefaultViewModelProviderFactory();
            case 4:
                return ((NavEntry) this.entry.getValue()).getViewModelStore();
            default:
                return ((NavEntry) this.entry.getValue()).getDefaultViewModelProviderFactory();
        }
    }
}
