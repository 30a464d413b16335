/*
 * Supplies values lazily and reads from the fragment only when invoked, so each result reflects
 * the fragment's state at call time.
 */
package app.message.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * index picks the value: 0 and 1 return the activity's view model store and creation extras, 2 the fragment's argument bundle, any
 * other the fragment itself.
 */
public final class MessageDetailArgumentProvider extends Lambda implements Function0 {
    public final MessageDetailFragment fragment;
    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so cases 0 and 1 need an attached fragment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
            {
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // A missing bundle fails at once, with the fragment's own description in the
                // message.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
            default:
                return this.fragment;
        }
    }

    public MessageDetailArgumentProvider(MessageDetailFragment fragment, int index) {
        // The Lambda superclass takes the arity, zero here to match the no-argument invoke.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }


}
