package app.repository;

import app.network.ApiService;
import app.user.datasource.UserLocalDataSource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the local store, the API service and a dispatcher; the dispatcher is always Dispatchers.IO and
 * cannot be passed in.
 */
public final class Repository {

    public static final List versions = CollectionsKt.listOf("v1");

    public final UserLocalDataSource store;
    public final ApiService settings;
    public final CoroutineDispatcher ioDispatcher;

    public Repository(UserLocalDataSource store, ApiService settings) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.store = store;
        this.settings = settings;
        this.ioDispatcher = dispatcher;
    }

    /** The server's available API versions (stored ones first); picks the client's version. */
    public final Object getLatestFileVersionsForProductsFromApi(kotlin.coroutines.Continuation<? super app.api.Result> continuation) {
        return new VersionLoadCoroutine(this).load(continuation);
    }
}
