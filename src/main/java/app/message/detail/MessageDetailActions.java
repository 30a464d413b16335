/*
 * Serves as a one-argument callback whose behaviour is chosen by index. Index 0 submits a poll
 * answer through the message detail view model, 1 stores a boolean in a holder, and any other
 * index cancels a list of notification ids and then marks notifications read after a delay. target
 * carries what each case needs, so the index and the target type must be paired correctly when
 * constructing.
 */
package app.message.detail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.input.BooleanHolder;
import app.poll.model.PollFieldAnswer;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import notification.NotificationBadge;

public final class MessageDetailActions implements Function1 {

    public Object target;
    public final int index;

    /**
     * With no arguments the index is 1 and target stays null, so invoke does nothing but return
     * Unit.
     */
    public MessageDetailActions() {
        index = 1;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (index) {
            case 0:
            {
                PollFieldAnswer fieldAnswer = (PollFieldAnswer) argument;
                MessageDetailViewModel viewModel = ((MessageDetailFragment) target).getMessageViewModel();
                // While the current UI state reports loading, answers are dropped, not queued.
                if (!((MessageDetailUiState) viewModel.uiStateFlow.getValue()).loading) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitAnswerCoroutine(fieldAnswer, viewModel, null));
                }

                return Unit.INSTANCE;
            }
            case 1:
            {
                boolean value = (Boolean) argument;
                BooleanHolder holder = (BooleanHolder) target;
                if (holder != null) {
                    holder.value = value;
                }

                return Unit.INSTANCE;
            }
            default:
            {
                Activity activity = (Activity) argument;
                List ids = (List) target;
                NotificationBadge badge = new NotificationBadge(activity);

                for (Number id : (List<Number>) ids) {
                    badge.cancel(id.intValue(), "notification");
                }

                // Notifications are marked read one second after the cancels, on the main thread,
                // through the same badge instance.
                new Handler(Looper.getMainLooper()).postDelayed(badge::markNotificationsAsRead, 1000L);
                return Unit.INSTANCE;
            }
        }
    }

    public MessageDetailActions(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
