package app.files;

import com.jaltetec.didgah.didgahfile.FileListView;

import java.util.List;

/**
 * Passes each emitted list straight to FileListView.setFiles. Each emission gets its own instance
 * from a(), so the files field is never shared between emissions.
 */
public final class SetFilesCoroutine extends tf.i_2 implements ag.e_2 {

    public final FileListView view;
    public Object files;

    public SetFilesCoroutine(FileListView fileListView, rf.d_2 continuation) {
        super(2, continuation);
        this.view = fileListView;
    }

    @Override
    public final rf.d_2 a(Object obj, rf.d_2 continuation) {
        SetFilesCoroutine fileListViewSetFilesCoroutine = new SetFilesCoroutine(this.view, continuation);
        fileListViewSetFilesCoroutine.files = obj;
        return fileListViewSetFilesCoroutine;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once, returning Unit.
        SetFilesCoroutine fileListViewSetFilesCoroutine = (SetFilesCoroutine) a((List) obj, (rf.d_2) obj2);
        nf.q_2 unit = nf.q_2.a;
        fileListViewSetFilesCoroutine.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(obj);
        List list = (List) this.files;
        this.view.setFiles(list);
        return nf.q_2.a;
    }
}
