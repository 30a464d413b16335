package com.jaltetec.didgah.customerportal.sync;

import bg.l_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.dispatch2.DataStoreProvider;

import di.AppModule;

import messaging.MessageReceivedCoroutine;
import messaging.SubscriptionCoroutine;

import mg.b0_2;

import rg.e_2;

/**
 * Any exception thrown while starting the message handler is dropped, so one bad message cannot
 * crash the service.
 */
public final class CustomerPortalFirebaseMessagingService extends FirebaseMessagingService {
    public final e_2 scope = b0_2.a(b0_2.c());

    @Override
    public final void onDestroy() {
        b0_2.e(scope, null);
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        try {
            b0_2.v(scope, null, null, new MessageReceivedCoroutine(this, message, null), 3);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public final void e(String subscriptionId) {
        // The id is checked first, and unlike onMessageReceived a failure here is not caught.
        l_2.g(subscriptionId, "subscriptionId");

        b0_2.v(scope, null, null,
                new SubscriptionCoroutine(AppModule.provideRepository(DataStoreProvider.getDataStore2(this)), AppModule.provideClient(),
                        subscriptionId, null), 3);
    }
}
