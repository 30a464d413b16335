package app.repository2;

import apiclient.ApiService;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import mg.i0_2;

public final class FileRepository {
    public final ApiService client;
    public final CoroutineDispatcher ioDispatcher;

    public FileRepository(ApiService client) {

        CoroutineDispatcher ioDispatcher = i0_2.b;
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");

        this.client = client;
        this.ioDispatcher = ioDispatcher;
    }
}
