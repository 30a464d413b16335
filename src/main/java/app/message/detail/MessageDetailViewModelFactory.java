package app.message.detail;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.list.MessagesViewModelFactory;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import kotlin.jvm.functions.Function0;

/**
 * index picks the factory. 0 gives a detail factory for the message id in the fragment's
 * navigation arguments; any other value gives a messages factory. Both take the application from
 * fragment.requireActivity().
 */
public final class MessageDetailViewModelFactory implements Function0 {

    public final int index;
    public final MessageDetailFragment fragment;

@Override
public final Object invoke() {

    switch (index) {
        case 0:
        {
            MessageDetailFragment fragment = this.fragment;
            Application application = fragment.requireActivity().getApplication();

            return new MessageDetailViewModelFactory2(
                    application,
                    ((MessageDetailFragmentArgs) fragment.navArgs.getValue()).messageId
            );
        }
        default:
        {
            Fragment fragment = this.fragment;
            Application application = fragment.requireActivity().getApplication();

            return new MessagesViewModelFactory(application);
        }
    }
}

public MessageDetailViewModelFactory(MessageDetailFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
}
}
