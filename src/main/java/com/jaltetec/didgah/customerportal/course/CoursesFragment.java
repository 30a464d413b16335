/*
 * Hosts the courses screen as Compose content inside a fragment and holds a lazily resolved
 * CoursesViewModel. The constructor only builds the producers and the lazy holder, so no view
 * model is looked up until courseViewModel is first read. onCreateView returns a fresh ComposeView
 * whose content is CoursesContent, which is given this fragment.
 */
package com.jaltetec.didgah.customerportal.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import app.course.ui.CoursesContent;
import app.course.ui.CoursesViewModel;
import app.release.ViewModelOwnerLambda;
import app.ticketfilter.DefaultStateFunction;
import app.release.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CoursesFragment extends Fragment {

    /**
     * ViewModelLazy looks up the CoursesViewModel in the owner's store, using the factory and
     * extras producers, on the first getValue and keeps that instance for later reads.
     */
    public final ViewModelLazy courseViewModel;

    public CoursesFragment() {

        DefaultStateFunction factoryProducer = new DefaultStateFunction(4);
        ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(2, this);

        // The owner is computed once, on first read, and then reused; LazyThreadSafetyMode.NONE
        // adds no locking, so that first read should not race across threads.
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelOwnerLambda(0, ownerProducer)
        );
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(CoursesViewModel.class);
        // The store producer and the extras producer share the same owner lazy, so the store and
        // the creation extras both come from one resolved owner.
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(owner, 1);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(owner, 0);

        courseViewModel = new ViewModelLazy(
                kClass,
                storeProducer,
                factoryProducer,
                extrasProducer
        );
    }


        @Override

        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                    Intrinsics.checkNotNullParameter(inflater, "inflater");

                    // requireContext() throws IllegalStateException when the fragment is not
                    // attached, so the view can only be built while attached.
                    ComposeView composeView = new ComposeView(requireContext(), null, 0);

                    CoursesContent cv = new CoursesContent(this, 1);

                    // CoursesContent is wrapped as a composable lambda and installed as the view's
                    // content; it runs once the view is attached and composed.
                    composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1802502236, true, cv));

                    return composeView;

        }

}
