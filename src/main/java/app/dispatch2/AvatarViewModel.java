/*
 * View model for the avatar and profile screen. It seeds a profile state and an avatar state,
 * marks the profile as loading, and starts two async tasks whose results a third coroutine
 * combines with the given user, plus one more start-up coroutine. Work runs in two places: the
 * framework viewModelScope and its own main-thread scope, whose children onCleared cancels. A
 * shared flow with no buffer carries one-off events.
 */
package app.dispatch2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import account.UserInfo;
import app.auth.AccountRepository;
import errors.ErrorMessages;
import app.files.AttachmentViewModel;
import network.TaskFactory;
import app.support.LogoutCleaner;
import app.ticket.FormRepository;
import app.error.ErrorMapper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AvatarViewModel extends AttachmentViewModel {
    public final AccountRepository userDataStore;
    public final AccountRepository sessionStore;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableStateFlow avatarState;
    public final MutableStateFlow avatarStateFlow;
    public final FormRepository avatarService;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    public final ErrorMapper errorMapper;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final LogoutCleaner resources;

    public AvatarViewModel(FragmentActivity fragmentActivity, AccountRepository userRepository, AccountRepository accountRepository, FormRepository formRepository, TaskFactory fileRepository, TaskFactory secondFileRepository, ErrorMapper typedDelegate, LogoutCleaner taggedHolder, UserInfo resolved) {
        super(fileRepository, secondFileRepository);
        this.userDataStore = userRepository;
        this.sessionStore = accountRepository;
        this.avatarService = formRepository;
        this.errorMapper = typedDelegate;
        this.resources = taggedHolder;
        MutableStateFlow initialUiState = StateFlowKt.MutableStateFlow(new ProfileUiState(false, "", "", "", "", null, false, null, false));
        // Each pair of fields here (uiState, avatarState, events) points at one flow object, so a
        // write through one is seen through the other.
        this.uiState = initialUiState;
        this.uiStateFlow = initialUiState;
        // A null user leaves the avatar null; otherwise the avatar starts from the user's stored
        // one, with loading false and no error.
        MutableStateFlow initialAvatarState = StateFlowKt.MutableStateFlow(new AvatarUiState(false, resolved != null ? resolved.getAvatar() : null, null));
        this.avatarState = initialAvatarState;
        this.avatarStateFlow = initialAvatarState;
        // Replay 0 and extra buffer 0: emit suspends until every current subscriber takes the
        // value, and with no subscriber the value is dropped.
        MutableSharedFlow sharedFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.events = sharedFlow;
        this.eventsFlow = sharedFlow;
        CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Own scope on the main dispatcher with a plain Job; the framework cancels viewModelScope
        // on clear but not this one, hence onCleared.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        Object value;
        do {
            value = uiStateFlow.getValue();
        } while (!uiStateFlow.compareAndSet(value, new ProfileUiState(true, "", "", "", "", null, false, null, false)));
        kotlinx.coroutines.Deferred instructionsTextFlow = BuildersKt.async(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsFetchCoroutine(this, null));
        kotlinx.coroutines.Deferred deferredEnabledState = BuildersKt.async(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivitySettingsFetchCoroutine(this, fragmentActivity, null));
        // Receives both Deferreds and the user; the two async tasks are already running
        // concurrently when it starts.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsCombineCoroutine(instructionsTextFlow, deferredEnabledState, this, resolved, null));
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelInitCoroutine(this, null));
    }

    @Override
    protected final void onCleared() {
        // cancelChildren stops running jobs but keeps the scope's Job active, so later launches on
        // scope still start.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
    }

    @Override
    public final String formatError(Context context, Exception e2) {
        return ErrorMessages.getErrorText(context, e2);
    }
}
