package app.ticketfilter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The sort dialog's view-model factory producer (case 0 of the dialog's merged state lambdas):
 * a factory that makes the dialog's SortViewModel.
 */
public final class SortFactoryProducer implements Function0<ViewModelProvider.Factory> {
    @Override
    public ViewModelProvider.Factory invoke() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new SortViewModel();
            }
        };
    }
}
