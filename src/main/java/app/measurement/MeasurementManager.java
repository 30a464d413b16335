/*
 * Adapter from a MeasurementService to calls that return ListenableFuture. getStatus,
 * registerSource and registerTrigger each build a continuation object holding this manager and the
 * call's arguments, pass it through b0_2.d and m_2.e, and return that result. The web-source,
 * web-trigger and deletion entry points null-check their request first.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

import eh.m_2;

import kotlin.jvm.internal.Intrinsics;

import measurementapi.DeletionRequest;
import measurementapi.MeasurementService;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

import mg.b0_2;
import mg.i0_2;

public final class MeasurementManager {

    public final MeasurementService service;

    /**
     * Kept for the continuation objects, which each receive this manager.
     */
    public MeasurementManager(MeasurementService service) {
        this.service = service;
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {

        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture getStatus() {

        return m_2.e(b0_2.d(b0_2.a(i0_2.a), new GetStatusContinuation(this, null)));
    }

    public ListenableFuture registerSource(Uri attributionSource, InputEvent event) {

        return m_2.e(b0_2.d(b0_2.a(i0_2.a), new RegisterSourceContinuation(this, attributionSource, event, null)));
    }

    public ListenableFuture registerTrigger(Uri trigger) {

        return m_2.e(b0_2.d(b0_2.a(i0_2.a), new RegisterTriggerContinuation(this, trigger, null)));
    }

    public ListenableFuture registerWebSource(WebSourceRequest request) {

        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebTriggerRequest request) {

        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
