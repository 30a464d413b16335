package app.dashboard;

import androidx.fragment.app.Fragment;

import app.main.SatisfactionViewModelFactory;

/**
 * The dashboard case of app.product.ValueProvider (case 12): the shared SatisfactionViewModel's
 * factory over the application of the fragment's activity.
 */
public final class DashboardSatisfactionFactoryProducer implements kotlin.jvm.functions.Function0<Object> {
    public final Fragment fragment;

    public DashboardSatisfactionFactoryProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new SatisfactionViewModelFactory(fragment.requireActivity().getApplication());
    }
}
