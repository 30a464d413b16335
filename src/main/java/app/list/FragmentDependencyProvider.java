/*
 * Lambda that MessagesFragment passes to lazy lookups. Each invoke reads the fragment at call
 * time, so the value returned reflects the fragment's current activity and arguments.
 */
package app.list;

import android.os.Bundle;

import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier. Kinds 0 and 1 return the activity's ViewModelStore and default CreationExtras, kind 2 the arguments Bundle, and any
 * other kind the fragment itself.
 */
public final class FragmentDependencyProvider extends Lambda implements Function0 {
    public final MessagesFragment fragment;
    public final int kind;

    public FragmentDependencyProvider(MessagesFragment fragment, int kind) {
        // super(0) gives the lambda arity zero: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 and 1 may only be invoked after attachment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                } else {
                    StringBuilder message = new StringBuilder("Fragment ");
                    message.append(this.fragment);
                    message.append(" has null arguments");
                    // Kind 2 never returns null. A fragment created without arguments fails here,
                    // with the fragment's own toString in the message.
                    throw new IllegalStateException(message.toString());
                }
            default:
                return this.fragment;
        }
    }
}
