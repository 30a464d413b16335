package app.dispatch2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mg.b0_2;
import mg.i0_2;
import mg.s1_2;

import v4.m0;

import app.sources.w2_2;

/**
 * Supplies one DataStore for the whole process, created lazily on first request.
 */
public abstract class DataStoreProvider {
    public static final ig.e_2[] dataStoreDelegate;
    public static final y4.b_2 dataStoreScope;

    static {
        bg.PropertyReference1Impl propertyReference = new bg.PropertyReference1Impl(DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        bg.x_2.a.getClass();
        dataStoreDelegate = new ig.e_2[]{propertyReference};
        y4.a_2 r = y4.a_2.r;
        tg.e_2 b = i0_2.b;
        s1_2 s1 = b0_2.c();
        b.getClass();
        dataStoreScope = new y4.b_2(r, b0_2.a(ae.b_2.I(b, s1)));
    }

    public static final v4.h getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        y4.b_2 scope = dataStoreScope;
        ig.e_2 property = dataStoreDelegate[0];
        scope.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        xe.g_2 dataStore = scope.d;
        // Double-checked creation: the unlocked read skips the lock once d is set, and the second
        // check inside the lock stops two threads from both building a store.
        if (dataStore == null) {
            synchronized (scope.c) {
                if (scope.d == null) {
                    // The application context is used so the store holds no Activity or other
                    // short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    ag.Function1 produceMigrations = scope.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // Migrations come from scope.a and are produced once, at creation.
                    List list = (List) produceMigrations.invoke(applicationContext);
                    mg.x_2 coroutineScope = scope.b;
                    androidx.fragment.app.n_2 producePath = new androidx.fragment.app.n_2(22, applicationContext, scope);
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    x4.f_2 storage = new x4.f_2(jh.m_2.a, new w2_2(15, producePath));
                    lc.b0_2 defaultHandler = new lc.b0_2(11);
                    List list2 = com.bumptech.glide.d_2.z(new v4.d_2(list, null));
                    m0 dataStoreImpl = new m0(storage, list2, defaultHandler, coroutineScope);
                    xe.g_2 innerStore = new xe.g_2(dataStoreImpl);
                    scope.d = new xe.g_2(innerStore);
                }
                dataStore = scope.d;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }
}
