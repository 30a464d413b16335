package app.repository;

import app.api.ApiService;
import app.user.datasource.UserLocalDataSource;

import com.bumptech.glide.d_2;

import java.util.List;

import mg.i0_2;
import mg.t_2;

import tg.e_2;

/**
 * Holds the local store, the API service and a dispatcher; the dispatcher is always i0_2.b and
 * cannot be passed in.
 */
public final class Repository {

    public static final List versions = d_2.z("v1");

    public final UserLocalDataSource store;
    public final ApiService settings;
    public final t_2 ioDispatcher;

    public Repository(UserLocalDataSource store, ApiService settings) {
        e_2 dispatcher = i0_2.b;
        this.store = store;
        this.settings = settings;
        this.ioDispatcher = dispatcher;
    }
}
