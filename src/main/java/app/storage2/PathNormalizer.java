package app.storage2;

import okio.FileSystem;
import okio.Path;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.SingleProcessCoordinator;

/**
 * Maps a path to a {@link SingleProcessCoordinator} keyed by its normalized form.
 */
public final class PathNormalizer extends Lambda implements Function2 {
    /**
     * The class holds no state, so this one shared instance serves every storage.
     */
    public static final PathNormalizer INSTANCE = new PathNormalizer(2);

    /**
     * Only the path is used. The file system argument is null-checked and then ignored. The path
     * goes to UTF-8 text, through Path.Companion.get(…, true), and back to text.
     */
    @Override
    public final Object invoke(Object pathArg, Object fileSystemArg) {
        Path path = (Path) pathArg;
        FileSystem fileSystem = (FileSystem) fileSystemArg;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fileSystem, "<anonymous parameter 1>");
        return new SingleProcessCoordinator(Path.Companion.get(path.toString(), true).toString());
    }

    public PathNormalizer(int arity) {
        super(arity);
    }
}
