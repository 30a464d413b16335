/*
 * Receives Firebase Cloud Messaging callbacks and hands each one to a coroutine launched on a
 * scope owned by the service. Incoming messages go to MessageReceivedCoroutine. New registration
 * tokens go to SubscriptionCoroutine, together with a repository built from the app's data store
 * and a client from AppModule. The scope lives until onDestroy cancels it.
 */
package com.jaltetec.didgah.customerportal.sync;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.dispatch2.DataStoreProvider;

import app.di.AppModule;

import messaging.MessageReceivedCoroutine;
import messaging.SubscriptionCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CustomerPortalFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings or the scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy stops coroutines that would otherwise outlive the
        // service.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MessageReceivedCoroutine(this, message, null));
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public final void onNewToken(String subscriptionId) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");

        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SubscriptionCoroutine(AppModule.provideRepository(DataStoreProvider.getDataStore(this)), AppModule.provideClient(),
                        subscriptionId, null));
    }
}
