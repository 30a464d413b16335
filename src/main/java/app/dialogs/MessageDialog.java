package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The app's confirmation dialog: a message with positive and negative buttons. The answer goes
 * back through the fragment manager that shows it, as a fragment result under the dialog's
 * request key with "key_positive_result" true for the positive button and false otherwise.
 */
public final class MessageDialog extends DialogFragment {
    public static final String KEY_REQUEST = "key_request";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_POSITIVE_RESULT = "key_positive_result";

    /**
     * A dialog answering under requestKey with the message of messageRes (0: none). defaultsMask is
     * the default-arguments mask of the original factory call: bit 2 gives the default question, and
     * the button texts keep their defaults.
     */
    public static MessageDialog newInstance(String requestKey, int messageRes, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            messageRes = com.jaltetec.didgah.customerportal.R.string.message_dialog_default;
        }
        Bundle args = new Bundle();
        args.putString(KEY_REQUEST, requestKey);
        args.putInt(KEY_MESSAGE, messageRes);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, (d, which) -> answer(true))
                .setNegativeButton(android.R.string.cancel, (d, which) -> answer(false));
        int messageRes = args.getInt(KEY_MESSAGE);
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        return builder.create();
    }

    private void answer(boolean positive) {
        Bundle result = new Bundle();
        result.putBoolean(KEY_POSITIVE_RESULT, positive);
        getParentFragmentManager().setFragmentResult(requireArguments().getString(KEY_REQUEST), result);
    }
}
