/*
 * Two variants, each creating a new MessagesViewModelFactory on every invoke. Index 0 yields the
 * repository-backed factory and any other index the Application-backed factory.
 */
package app.list;

import android.app.Application;

import com.jaltetec.didgah.customerportal.message.list.MessagesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily supplies a factory for the fragment. Index 0 passes the shared view model's preferences;
 * every other index uses the activity's Application.
 */
public final class MessagesViewModelFactorySupplier implements Function0 {
    public final MessagesFragment fragment;
    public final int index;

    public MessagesViewModelFactorySupplier(MessagesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                MessagesFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // getPreferences must return the AuthInterceptor expected by the repository
                // constructor. That constructor rejects null with an exception.
                return new MessagesViewModelFactory(owner.getSharedViewModel().getPreferences());
            default:
                MessagesFragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // this variant must be invoked only while the fragment is attached.
                Application application = host.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
        }
    }
}
