/*
 * Ties a file system to a path producer and keeps the produced path in a lazy value, so the
 * producer runs through LazyPathProducer kind 0 with its absolute-path check. All instances share
 * one lock and one insertion-ordered set of active paths.
 */
package app.storage2;

import base.Lazy;

import fileio.SourceContinuation;

import functions.Function2;

import java.util.LinkedHashSet;

import bg.Intrinsics;

import app.sources.DispatchingSupplier;

import sync.LockHolder;

import util.ErrorMapper;

/**
 * Storage on a file system whose path is produced lazily and must be absolute.
 */
public final class OkioStorage {
    public final SourceContinuation fileSystem;
    public final DispatchingSupplier producerPath;
    public final Function2 pathNormalizer;
    public final Lazy lazyStorage;
    /**
     * Guards activePaths; LazyPathProducer takes it before removing a path.
     */
    public static final LockHolder storageLock;
    public static final LinkedHashSet activePaths;

    static {
        storageLock = new LockHolder(12);
        activePaths = new LinkedHashSet();
    }

    public OkioStorage(SourceContinuation fileSystem, DispatchingSupplier producerPath) {
        PathNormalizer normalizer = PathNormalizer.INSTANCE;
        // Only fileSystem is null-checked; producerPath is stored as given.
        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        pathNormalizer = normalizer;
        this.producerPath = producerPath;
        Lazy lazyPath = ErrorMapper.lazy(new LazyPathProducer(this, 0));
        lazyStorage = lazyPath;
    }
}
