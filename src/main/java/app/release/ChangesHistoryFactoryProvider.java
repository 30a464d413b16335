package app.release;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppModule;
import app.ticket.FormRepository;

import kotlin.jvm.functions.Function0;

/**
 * The change-history screen's view-model factory producer (case 8 of app.product.ValueProvider with
 * case 1 of app.product.TicketSubmitViewModelFactory): a ChangesHistoryViewModel over the
 * fragment's activity and a FormRepository on the shared ApiService.
 */
public final class ChangesHistoryFactoryProvider implements Function0 {
    public final Fragment fragment;

    public ChangesHistoryFactoryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.requireActivity();
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (!modelClass.isAssignableFrom(ChangesHistoryViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }
                return modelClass.cast(new ChangesHistoryViewModel(activity, new FormRepository(AppModule.provideApiService(), 1)));
            }
        };
    }
}
