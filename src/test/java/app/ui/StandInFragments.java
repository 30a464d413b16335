package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/** Fragment factory for tests: a plain fragment stands in for a screen whose class is not built. */
public final class StandInFragments extends FragmentFactory {
    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        try {
            Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            return new Fragment();
        }
        return super.instantiate(classLoader, className);
    }
}
