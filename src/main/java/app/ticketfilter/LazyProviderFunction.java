/*
 * Gives TicketSortDialogFragment's ticket view model its inputs. Kind 0 supplies the parent
 * fragment to the owner lookup, and any other kind supplies that parent's default view model
 * factory.
 */
package app.ticketfilter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class LazyProviderFunction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TicketSortDialogFragment fragment;

    public LazyProviderFunction(TicketSortDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // 0: supplies the parent fragment as view model owner, otherwise the view model factory
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // requireParentFragment throws IllegalStateException unless this dialog is
                    // hosted by a fragment, so this must only run once the dialog has a parent
                    // fragment.
                    return fragment.requireParentFragment();
                }
            default:
                {
                    Fragment fragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    // The factory is read from the parent each time this runs, not captured at
                    // construction.
                    return fragment2.requireParentFragment().getDefaultViewModelProviderFactory();
                }
        }
    }
}
