/*
 * Holds one lazily created preferences DataStore for the process, built from the application
 * context on first request. getDataStore and the two aliases that just call it read a volatile
 * field without locking and create the store under a lock only if it is still missing, so
 * concurrent first callers get the same instance. The store runs on an IO scope under a
 * SupervisorJob and gets an empty migration list.
 */
package app.dispatch2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class DataStoreProvider {
    /** File name of the one preferences store (the given code does not show the original name). */
    public static final String NAME = "customer_portal";

    /** The delegate's state: migrations producer, scope, creation lock and the store once built. */
    public static final class Delegate {
        public final Function1 a;
        public final CoroutineScope b;
        public final Object c = new Object();
        /**
         * volatile lets the unlocked read in getDataStore see a store that another thread has
         * fully built.
         */
        public volatile DataStore d;

        Delegate(Function1 produceMigrations, CoroutineScope scope) {
            this.a = produceMigrations;
            this.b = scope;
        }
    }

    public static final kotlin.reflect.KProperty[] dataStoreDelegate;
    public static final Delegate dataStoreScope;

    static {
        kotlin.jvm.internal.PropertyReference1Impl propertyReference = new kotlin.jvm.internal.PropertyReference1Impl(DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        kotlin.jvm.internal.Reflection.property1(propertyReference);
        dataStoreDelegate = new kotlin.reflect.KProperty[]{propertyReference};
        Function1 r = context -> kotlin.collections.CollectionsKt.emptyList();
        kotlinx.coroutines.CoroutineDispatcher b = Dispatchers.getIO();
        // With a SupervisorJob, a failing child of the store's scope does not cancel the scope
        // itself.
        kotlinx.coroutines.CompletableJob s1 = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        b.getClass();
        dataStoreScope = new Delegate(r, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(b.plus(s1)));
    }

    public static final DataStore getDataStore2(Context context) {
        return getDataStore(context);
    }

    public static final DataStore obtainDataStore(Context context) {
        return getDataStore(context);
    }

    public static final DataStore getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Delegate scope = dataStoreScope;
        kotlin.reflect.KProperty property = dataStoreDelegate[0];
        scope.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: once the store is built, it is returned with no locking.
        DataStore dataStore = scope.d;
        if (dataStore == null) {
            synchronized (scope.c) {
                // Checked again under the lock because another thread may have built the store
                // between the first read and entering the block.
                if (scope.d == null) {
                    // The application context is used so the store keeps no reference to an
                    // activity or other short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Function1 produceMigrations = scope.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List list = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope coroutineScope = scope.b;
                    // The file resolves lazily to datastore/customer_portal.preferences_pb under
                    // the app's files directory.
                    Function0 producePath = () -> PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, NAME);
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    Function0 storage = producePath;
                    androidx.datastore.core.handlers.ReplaceFileCorruptionHandler defaultHandler = null;
                    List list2 = list;
                    // A null corruption handler means a read error from a corrupt file reaches
                    // callers instead of being replaced with empty preferences.
                    DataStore dataStoreImpl = PreferenceDataStoreFactory.INSTANCE.create(defaultHandler, list2, coroutineScope, storage);
                    DataStore innerStore = dataStoreImpl;
                    // DataStore allows one active instance per file in a process, so this single
                    // write under the lock is the only creation.
                    scope.d = innerStore;
                }
                dataStore = scope.d;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }
}
