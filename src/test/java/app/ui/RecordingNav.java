package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a NavController on one of the app's graphs whose fragment and dialog screens are only
 * recorded (not shown), handed to a screen's view as soon as it exists, so the screen finds it when it
 * resumes.
 */
public final class RecordingNav {
    /** The destination ids navigated to, in order (the graph's start destination first). */
    public final List<Integer> opened = new ArrayList<>();
    public final NavController controller;

    private final class Recorder extends Navigator<NavDestination> {
        private final String name;

        Recorder(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public NavDestination createDestination() {
            return new NavDestination(name);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
            opened.add(destination.getId());
            return destination;
        }
    }

    /** The controller on [graph], at its start destination. */
    public RecordingNav(Context context, int graph) {
        controller = new NavController(context);
        controller.getNavigatorProvider().addNavigator("fragment", new Recorder("fragment"));
        controller.getNavigatorProvider().addNavigator("dialog", new Recorder("dialog"));
        controller.setGraph(graph);
    }

    /** The controller on [graph], at [at] (a destination of it), for [screen] of [activity]. */
    public RecordingNav(AppCompatActivity activity, int graph, int at, Fragment screen) {
        this(activity, graph);
        if (controller.getCurrentDestination().getId() != at) {
            controller.navigate(at);
        }
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == screen) {
                    Navigation.setViewNavController(v, controller);
                }
            }
        }, false);
    }

    /** The arguments of the screen navigated to last. */
    public Bundle currentArguments() {
        return controller.getCurrentBackStackEntry().getArguments();
    }
}
