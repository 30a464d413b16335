package app.storage2;

import fileio.DataStoreResultContinuation;
import fileio.FileSystemView;

import functions.Function2;

import bg.CoroutineLambda;
import bg.Intrinsics;

import paths.PathUtils;

import v4.PathResult;

/**
 * Maps a path to a {@link PathResult} holding its normalized form.
 */
public final class PathNormalizer extends CoroutineLambda implements Function2 {
    /**
     * The class holds no state, so this one shared instance serves every storage.
     */
    public static final PathNormalizer INSTANCE = new PathNormalizer(2);

    /**
     * Only the path is used. The file system argument is null-checked and then ignored. The path
     * goes to UTF-8 text, through PathUtils.toPath(…, true), and back to text.
     */
    @Override
    public final Object invoke(Object pathArg, Object fileSystemArg) {
        DataStoreResultContinuation path = (DataStoreResultContinuation) pathArg;
        FileSystemView fileSystem = (FileSystemView) fileSystemArg;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fileSystem, "<anonymous parameter 1>");
        return new PathResult(PathUtils.toPath(path.bytes.utf8(), true).bytes.utf8());
    }

    public PathNormalizer(int arity) {
        super(arity);
    }
}
