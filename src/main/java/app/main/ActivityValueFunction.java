package app.main;

import com.jaltetec.didgah.customerportal.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function over the activity. Mode 0 returns the view model store; every other mode returns the default creation extras.
 */
public final class ActivityValueFunction extends Lambda implements Function0 {
    public final int mode;
    public final MainActivity activity;

    public ActivityValueFunction(MainActivity mainActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Mode is fixed at construction, so an instance always calls the same method.
        switch (this.mode) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
