/*
 * Forwards a file list to a FileListView inside a coroutine, through the suspend-lambda steps
 * create, invoke and invokeSuspend; the body runs straight through without suspending.
 */
package app.files;

import com.jaltetec.didgah.didgahfile.FileListView;

import java.util.List;

/**
 * Passes each emitted list straight to FileListView.setFiles. Each emission gets its own instance
 * from create(), so the files field is never shared between emissions.
 */
public final class SetFilesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileListView view;
    public Object files;

    public SetFilesCoroutine(FileListView fileListView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = fileListView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetFilesCoroutine fileListViewSetFilesCoroutine = new SetFilesCoroutine(this.view, continuation);
        fileListViewSetFilesCoroutine.files = obj;
        return fileListViewSetFilesCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike HighlightFileCoroutine, invoke reuses create() to build the instance, then runs
        // the body at once and returns Unit.
        SetFilesCoroutine fileListViewSetFilesCoroutine = (SetFilesCoroutine) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fileListViewSetFilesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the list is read.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.files;
        // The list is handed over as received, so a null emission reaches setFiles as null.
        this.view.setFiles(list);
        return kotlin.Unit.INSTANCE;
    }
}
