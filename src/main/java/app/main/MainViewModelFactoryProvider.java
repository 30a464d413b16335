package app.main;

import android.app.Application;

import com.jaltetec.didgah.customerportal.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's view-model factory producer (case 7 of app.product.ValueProvider, whose other
 * cases serve screens not in the build): the shared SatisfactionViewModel's factory over the
 * activity's Application.
 */
public final class MainViewModelFactoryProvider implements Function0 {
    public final MainActivity activity;

    public MainViewModelFactoryProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Application application = activity.getApplication();
        return new SatisfactionViewModelFactory(application);
    }
}
