/*
 * Supplies one of three objects from a context held in contextHolder.q, selected by the kind fixed
 * at construction. Kind 0 gives the package name, kind 1 gives a new EventDatabase, and any other
 * kind gives a new wa.e_2. Kinds 1 and above build a fresh object on every get() call.
 */
package app.storage;

import android.content.Context;

public final class ServiceProvider implements xa.b_2 {
    // selects which object get() provides
    public final int kind;
    public final g2.a_2 contextHolder;

    public ServiceProvider(g2.a_2 contextHolder, int kind) {
        this.kind = kind;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    String packageName = ((Context) contextHolder.q).getPackageName();
                    if (packageName == null) {
                        // A null package name throws here instead of being handed back to the
                        // caller.
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
            case 1:
                {
                    Context context = (Context) contextHolder.q;
                    // The constant is boxed and then unboxed back to an int before it reaches the
                    // constructor.
                    int version = Integer.valueOf(EventDatabase.VERSION);
                    return new EventDatabase(version, context, "com.google.android.datatransport.events");
                }
            // Catches every kind other than 0 and 1, including negative values.
            default:
                {
                    Context context = (Context) contextHolder.q;
                    return new wa.e_2(context, new oe.e_2(12), new od.f_2(12));
                }
        }
    }
}
