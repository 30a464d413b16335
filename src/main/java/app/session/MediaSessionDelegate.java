/*
 * Wraps one IMediaSession and hands each method's arguments to it unchanged, returning its result
 * unchanged. Behaviour, exceptions and return values therefore all come from the wrapped object.
 * No state is kept apart from the wrapped reference.
 */
package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.IMediaSession;

// Forwards every call to the wrapped instance.
final public class MediaSessionDelegate extends MediaSessionBase {
    /**
     * Assigned once in the constructor and never checked; if null, the first forwarded call throws
     * NullPointerException.
     */
    public final IMediaSession delegate;

    public MediaSessionDelegate(final IMediaSession delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(final String origin, final String name, final Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final List getConditionalUserProperties(final String name, final String namePrefix) {
        return this.delegate.getConditionalUserProperties(name, namePrefix);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final int getMaxUserPropertyLength(final String origin) {
        return this.delegate.getMaxUserPropertyLength(origin);
    }

    @Override
    public final void beginAdUnitExposure(final String adUnitId) {
        this.delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void setConditionalUserProperty(final Bundle property) {
        this.delegate.setConditionalUserProperty(property);
    }

    @Override
    public final long generateEventId() {
        // Each id comes straight from the wrapped session, so any uniqueness depends on that
        // object.
        return this.delegate.generateEventId();
    }

    @Override
    public final void endAdUnitExposure(final String adUnitId) {
        this.delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final Map getUserProperties(final String name, final String namePrefix, final boolean includeInternal) {
        return this.delegate.getUserProperties(name, namePrefix, includeInternal);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final void clearConditionalUserProperty(final String name, final String clearEventName, final Bundle clearEventParams) {
        this.delegate.clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }
}
