package app.message.detail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.WebContentBinding;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

/** The message detail's web view is destroyed with the fragment's view (the message case of MessageDetailLifecycleObserver). */
public final class MessageWebViewObserver implements DefaultLifecycleObserver {
    public final MessageDetailFragment fragment;

    public MessageWebViewObserver(MessageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        WebContentBinding binding = fragment.binding;
        if (binding != null) {
            binding.webView.destroy();
        }
    }
}
