/*
 * Runs app startup components through one shared instance. discoverComponents reads Initializer
 * class names from a metadata Bundle into the discovered set and drives initializeComponent.
 * initializeComponent walks dependencies depth-first, building each Initializer only after its
 * dependencies. It uses a per-call path set to spot cycles and the initialized map so that each
 * class is created at most once.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;

import androidx.startup.StartupException;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupInitializer {
    public static final Object lock;
    /**
     * Declared volatile so that a thread seeing a non-null instance also sees it fully
     * constructed.
     */
    public static volatile StartupInitializer instance;
    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public StartupInitializer(final Context context) {
        // Keeps only the application context, not the Context passed in.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupInitializer getInstance(final Context context) {
        // The unlocked check skips the lock once the instance exists; the locked check stops two
        // racing threads from each building one.
        if (StartupInitializer.instance == null) {
            synchronized (StartupInitializer.lock) {
                if (StartupInitializer.instance == null) {
                    StartupInitializer.instance = new StartupInitializer(context);
                }
            }
        }
        return StartupInitializer.instance;
    }

    /**
     * Registers every key whose value equals the androidx_startup string and that names an
     * Initializer subclass, then initializes everything discovered so far. A null bundle does
     * nothing. An unknown class name aborts with StartupException.
     */
    public final void discoverComponents(final Bundle bundle) {
        final String string = this.context.getString(StartupResources.androidx_startup);
        try {
            if (bundle != null) {
                final HashSet set = new HashSet();
                final Iterator<String> iterator = bundle.keySet().iterator();
                while (true) {
                    final boolean hasNext = iterator.hasNext();
                    final HashSet discovered = this.discovered;
                    if (!hasNext) {
                        break;
                    }
                    final String s = iterator.next();
                    // getString with a null default returns null for a missing or non-string
                    // value, so such keys never match.
                    if (string.equals(bundle.getString(s, (String)null))) {
                        final Class<Initializer> clazz = Initializer.class;
                        final Class<?> forName = Class.forName(s);
                        if (!clazz.isAssignableFrom(forName)) {
                            continue;
                        }
                        discovered.add((Object)forName);
                    }
                }
                // Iterates the whole discovered set, including classes from earlier calls; classes
                // already initialized are only looked up.
                final Iterator iterator2 = discovered.iterator();
                while (iterator2.hasNext()) {
                    this.initializeComponent((Class)iterator2.next(), set);
                }
            }
        }
        catch (final ClassNotFoundException ex) {
            throw new StartupException(ex);
        }
    }

    public final Object initializeComponent(Class<?> component, final HashSet initializing) {
        final boolean tracingEnabled = Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // The path set holds classes whose creation is in progress on this call chain. For A
            // depending on B and B on A: A enters the set, then B, then B asks for A, which is
            // already there.
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            final HashMap initialized = this.initialized;
            Object o;
            // A class created earlier returns its stored object without being built again.
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a declared no-argument constructor; any reflective failure is wrapped
                    // in StartupException by the catch below.
                    final Initializer initializer = (Initializer)component.getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        final Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            final Class clazz = (Class)iterator.next();
                            if (!initialized.containsKey(clazz)) {
                                // A cycle or failure in a dependency is caught as Throwable here,
                                // so nested errors reach the caller wrapped in StartupException. Only a
                                // top-level cycle throws IllegalStateException directly.
                                this.initializeComponent(clazz, initializing);
                            }
                        }
                    }
                    // create runs only after each listed dependency has been created.
                    o = initializer.create(this.context);
                    // Leaving the path set after creation lets another branch reach this class
                    // without a false cycle; that branch then finds it in the map.
                    initializing.remove(component);
                    initialized.put(component, o);
                }
                catch (final Throwable cause) {
                    throw new StartupException(cause);
                }
            }
            else {
                o = initialized.get(component);
            }
            return o;
        }
        finally {
            Trace.endSection();
        }
    }
}
