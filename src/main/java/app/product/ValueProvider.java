/*
 * Zero-argument function whose behaviour is chosen by the kind number given at construction and
 * applied to a target whose type depends on that kind. Some kinds create view model factories, and
 * some forward a call such as retry or reload and return Unit. Others compute a value from UI
 * state: a Boolean for a new release, a version string, or a parent fragment. Kinds 0 to 15 each
 * have a branch, and any other kind runs the target as a Function0.
 */
package app.product;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dashboard.DashboardViewModel;
import app.list.MessagesViewModelFactory;
import app.message.detail.MessageDetailActions;
import app.message.detail.MessageDetailBackHandler;
import app.message.detail.MessageDetailViewModel;
import app.release.ChangesHistoryUiState;
import app.release.ReleaseHeaderItemUiState;
import app.release.ReleaseUiState;
import app.state.PollViewModel;
import kotlin.jvm.functions.Function0;
import app.ui2.FailureResult;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;
import com.example.customrecyclerview.CustomPagingDataAdapter;
import com.example.customrecyclerview.SeparatorItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ticket.satisfaction2.SatisfactionFragment;

public final class ValueProvider implements Function0 {

    public final int kind;

    public final Object target;

    public ValueProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object $target = target;
        switch (kind) {
            case 0 -> {
                Fragment fragment = (TicketSubmitFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                // Kinds 0 and 8 both build TicketSubmitViewModelFactory from the host activity and
                // differ only in the second argument; requireActivity throws if the fragment is
                // detached.
                return new TicketSubmitViewModelFactory(activity, 0);
            }
            case 1 -> {
                // The adapter's differ logs the retry signal for the Paging tag and passes it to the
                // current page source; with no source it is dropped.
                ((CustomPagingDataAdapter) $target).pagingDelegate.retry();
                return unit;
            }
            case 2 -> {
                ((ComponentActivity) $target).reportFullyDrawn();
                // Unlike the other forwarding kinds, this one returns null, not Unit.
                return null;
            }
            case 3 -> {
                ((MessageDetailViewModel) $target).loadDetails();
                return unit;
            }
            case 4 -> {
                ((MessageDetailBackHandler) $target).invoke();
                return unit;
            }
            case 5 -> {
                ((MessageDetailActions) $target).invoke(null);
                return unit;
            }
            case 6 -> {
                ((PollViewModel) $target).startLoading();
                return unit;
            }
            case 7 -> {
                int n = MainActivity.DEFAULT_FLAG;
                Activity activity = (MainActivity) $target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Kinds 7 and 12 build the same MessagesViewModelFactory from the Application:
                // here it is reached directly from MainActivity, and in kind 12 through the
                // fragment's activity.
                return new MessagesViewModelFactory(application);
            }
            case 8 -> {
                Fragment fragment = (ChangesHistoryFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                return new TicketSubmitViewModelFactory(activity, 1);
            }
            case 9 -> {
                ChangesHistoryUiState state = (ChangesHistoryUiState) $target;
                Intrinsics.checkNotNullParameter(state, "this$0");
                List uiModels = state.uiModels;
                // True only when uiModels is non-null, its first element is a SeparatorItem and
                // that item's data is a ReleaseHeaderItemUiState with isNew set. A null or empty
                // list, or any other first element, gives false.
                Object first = uiModels != null ? kotlin.collections.CollectionsKt.firstOrNull(uiModels) : null;
                SeparatorItem separatorItem = (SeparatorItem) (first instanceof SeparatorItem ? first : null);
                Object data = separatorItem != null ? separatorItem.data : null;
                ReleaseHeaderItemUiState release = (ReleaseHeaderItemUiState) (data instanceof ReleaseHeaderItemUiState ? data : null);
                boolean isNew = release != null ? release.isNew : false;
                return isNew;
            }
            case 10 -> {
                ReleaseHeaderItemUiState release = (ReleaseHeaderItemUiState) $target;
                Intrinsics.checkNotNullParameter(release, "this$0");
                int number = release.versionNumber;
                // versionNumber packs three parts as major * 10000 + minor * 100 + patch. Example:
                // 20315 gives 2, then 315 / 100 = 3, then 15, so 2.3.15; 10005 gives 1.0.5,
                // because the parts are not zero padded.
                int major = number / 10000;
                int minor = number % 10000 / 100;
                int patch = number % 100;
                return major + "." + minor + "." + patch;
            }
            case 11 -> {
                ReleaseUiState release = (ReleaseUiState) $target;
                Intrinsics.checkNotNullParameter(release, "this$0");
                // Same decoding as kind 10, so 30100 yields 3.1.0.
                int number = release.versionNumber;
                int major = number / 10000;
                int minor = number % 10000 / 100;
                int patch = number % 100;
                return major + "." + minor + "." + patch;
            }
            case 12 -> {
                Fragment fragment = (DashboardFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.requireActivity();
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new MessagesViewModelFactory(application);
            }
            case 13 -> {
                ((DashboardViewModel) $target).loadDashboard();
                return unit;
            }
            case 14 -> {
                FailureResult failureResult = (FailureResult) $target;
                Intrinsics.checkNotNullParameter(failureResult, "$generalError");
                Function0 retry = failureResult.retry;
                // A FailureResult without a retry function makes this branch do nothing, but it
                // still returns Unit.
                if (retry != null) {
                    retry.invoke();
                }
                return unit;
            }
            case 15 -> {
                Fragment fragment = (SatisfactionFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment.
                return fragment.requireParentFragment();
            }
            default -> {
                // Any kind above 15, or a negative one, lands here; the target's own result is
                // discarded and Unit is returned.
                Function0 action = (Function0) $target;
                action.invoke();
                return unit;
            }
        }
    }
}
