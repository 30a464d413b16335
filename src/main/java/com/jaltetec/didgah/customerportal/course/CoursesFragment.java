package com.jaltetec.didgah.customerportal.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import a1.c_2;

import ab.d_2;

import kotlin.jvm.internal.Intrinsics;
import bg.x_2;

import cc.g_2;

import app.course.ui.CoursesContent;
import app.course.ui.CoursesViewModel;
import app.dispatch.DispatchLambda;
import app.ticketfilter.DefaultStateFunction;
import app.ticketfilter.StateValueFunction;

import nf.f_2;
import nf.h;

/**
 * Fragment whose whole view is a ComposeView showing CoursesContent.
 */
public final class CoursesFragment extends Fragment {

    /**
     * Final and built once in the constructor, so every view recreation reads the same field.
     */
    public final d_2 courseViewModel;

    public CoursesFragment() {

        DefaultStateFunction factoryProducer = new DefaultStateFunction(4);
        DispatchLambda ownerProducer = new DispatchLambda(18, this);

        // The store and extras producers both read this one owner, which wraps the producer
        // holding this fragment.
        f_2 owner = g_2.G(
                h.NONE,
                new DispatchLambda(19, ownerProducer)
        );
        bg.f_2 kClass = x_2.a(CoursesViewModel.class);
        StateValueFunction storeProducer = new StateValueFunction(25, owner);
        StateValueFunction extrasProducer = new StateValueFunction(26, owner);

        courseViewModel = new d_2(
                kClass,
                storeProducer,
                factoryProducer,
                extrasProducer
        );
    }


        @Override

        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                    Intrinsics.checkNotNullParameter(inflater, "inflater");

                    // A new ComposeView is built on every onCreateView call.
                    ComposeView composeView = new ComposeView(S(), null, 6, 0);

                    CoursesContent cv = new CoursesContent(this, 1);

                    composeView.setContent(new c_2(1802502236, cv, true));

                    return composeView;

        }

}
