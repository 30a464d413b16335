/*
 * Holds the ApiService client together with Dispatchers.IO, which the constructor picks and
 * null-checks before either field is set.
 */
package app.repository2;

import app.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

public final class FileRepository {
    public final ApiService client;
    public final CoroutineDispatcher ioDispatcher;

    public FileRepository(ApiService client) {

        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");

        this.client = client;
        this.ioDispatcher = ioDispatcher;
    }
}
