package app.dispatch2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.account.UserInfo;
import app.auth.AccountRepository;
import app.errors.ErrorMessages;
import app.files.AttachmentViewModel;
import app.storage.FileRepository;
import app.support.TaggedHolder;
import app.ticket.FormRepository;
import app.util.TypedDelegate;

import mg.b0_2;
import mg.d1_2;
import mg.i0_2;

import app.flow2.h1_2;
import app.flow2.t0_2;
import app.flow2.u0_2;

/**
 * Holds the settings screen state and the avatar state; each paired field exposes the same flow
 * object.
 */
public final class AvatarViewModel extends AttachmentViewModel {
    public final AccountRepository userDataStore;
    public final AccountRepository sessionStore;
    public final h1_2 uiState;
    public final h1_2 uiStateFlow;
    public final h1_2 avatarState;
    public final h1_2 avatarStateFlow;
    public final FormRepository avatarService;
    public final t0_2 events;
    public final t0_2 eventsFlow;
    public final TypedDelegate errorMapper;
    public final rg.e_2 scope;
    public final TaggedHolder resources;

    public AvatarViewModel(FragmentActivity fragmentActivity, AccountRepository userRepository, AccountRepository accountRepository, FormRepository formRepository, FileRepository fileRepository, FileRepository secondFileRepository, TypedDelegate typedDelegate, TaggedHolder taggedHolder, UserInfo resolved) {
        super(fileRepository, secondFileRepository);
        this.userDataStore = userRepository;
        this.sessionStore = accountRepository;
        this.avatarService = formRepository;
        this.errorMapper = typedDelegate;
        this.resources = taggedHolder;
        h1_2 initialUiState = u0_2.c(new SettingsUiState(false, null, null, null, null, null, false, null, 511));
        this.uiState = initialUiState;
        this.uiStateFlow = initialUiState;
        // The avatar starts from the resolved user when one is given, and is null otherwise.
        h1_2 initialAvatarState = u0_2.c(new AvatarUiState(false, resolved != null ? resolved.avatar : null, null));
        this.avatarState = initialAvatarState;
        this.avatarStateFlow = initialAvatarState;
        t0_2 sharedFlow = u0_2.b(0, 0, null, 7);
        this.events = sharedFlow;
        this.eventsFlow = sharedFlow;
        d1_2 job = b0_2.b();
        tg.f_2 defaultDispatcher = i0_2.a;
        // This scope is built on a new job; work launched here is separate from the coroutines
        // started below through u0_2.i(this).
        this.scope = b0_2.a(ae.b_2.I(job, rg.n_2.a));
        Object value;
        // The state is replaced before the fetches below start, so collectors see it before any
        // result.
        do {
            value = uiStateFlow.getValue();
        } while (!uiStateFlow.j(value, new SettingsUiState(true, null, null, null, null, null, false, null, 510)));
        // Both fetches start in parallel and are handed, with resolved, to
        // SettingsCombineCoroutine.
        mg.e0_2 instructionsTextFlow = b0_2.d(androidx.lifecycle.u0_2.i(this), new SettingsFetchCoroutine(this, null));
        mg.e0_2 deferredEnabledState = b0_2.d(androidx.lifecycle.u0_2.i(this), new ActivitySettingsFetchCoroutine(this, fragmentActivity, null));
        b0_2.v(androidx.lifecycle.u0_2.i(this), null, null, new SettingsCombineCoroutine(instructionsTextFlow, deferredEnabledState, this, resolved, null), 3);
        b0_2.v(androidx.lifecycle.u0_2.i(this), null, null, new ViewModelInitCoroutine(this, null), 3);
    }

    @Override
    public final void d() {
        b0_2.f(this.scope.q);
    }

    /**
     * Error text for any exception comes from ErrorMessages.
     */
    @Override
    public final String formatError(Context context, Exception e2) {
        return ErrorMessages.fromException(context, e2);
    }
}
