/*
 * One zero-argument function class serves three owner-related suppliers, and caseIndex chooses
 * which. Only case 1 reads ownerLazy, so the two-argument constructor, which leaves it null, suits
 * cases 0 and 2.
 */
package app.release;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The release screens' view-model owner lambdas: 0 resolves the owner from its producer, 1 gives
 * the owner's default factory (or the fragment's), 2 returns the captured fragment itself.
 */
public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object captured;
    public final Lazy ownerLazy;

    public ViewModelOwnerLambda(int caseIndex, Object captured) {
        this(caseIndex, captured, null);
    }

    public ViewModelOwnerLambda(int caseIndex, Object captured, Lazy ownerLazy) {
        super(0);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Here captured must be a Function0; its result is returned unchanged.
                return ((Function0) this.captured).invoke();
            case 1: {
                Object owner = this.ownerLazy.getValue();
                // If the owner has no default factory, the fragment's factory is used instead. In
                // that case captured must be a Fragment, or the cast throws.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                }
                return ((Fragment) this.captured).getDefaultViewModelProviderFactory();
            }
            // Every index other than 0 and 1, not only 2, returns captured unchanged.
            default:
                return this.captured;
        }
    }
}
