package app.state;

import com.jaltetec.didgah.customerportal.poll.PollFragment;

import ag.e_2;

import p0.a2_2;

import s0.m_2;
import s0.n_2;
import s0.q_2;
import s0.r_2;

/**
 * classId 0 draws the poll screen; any other value wraps the classId 0 content and draws that.
 */
public final class PollComposeContent implements e_2 {
    public final int classId;
    public final PollFragment fragment;

    public PollComposeContent(PollFragment pollFragment, int classId) {
        this.classId = classId;
        this.fragment = pollFragment;
    }

    @Override // ag.e_2
    public final Object i(Object composerObject, Object changed) {
        switch (this.classId) {
            case 0:
                n_2 composer = (n_2) composerObject;
                q_2 composerImpl;
                // When this check passes, N() is called and nothing is drawn on this pass.
                if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (q_2) composer).z()) {
                    composerImpl.N();
                    return kotlin.Unit.INSTANCE;
                }
                q_2 contentComposer = (q_2) composer;
                contentComposer.T(-1219547722);
                Object remembered = contentComposer.I();
                if (remembered == m_2.a) {
                    remembered = new a2_2();
                    contentComposer.d0(remembered);
                }
                // A new a2_2 is built only when I() yields m_2.a, so an existing one is reused
                // across passes.
                a2_2 hostState = (a2_2) remembered;
                contentComposer.q(false);
                PollFragment pollFragment = this.fragment;
                // The screen gets the current PollUiState from the view model and a
                // PollLazyFactory with classId 2 as its refresh action, which does nothing while
                // loading.
                android.support.v4.media.session.g_2.a((PollUiState) r_2.v(((PollViewModel) pollFragment.pollViewModel.getValue()).state, contentComposer).getValue(), new PollLazyFactory(pollFragment, 2), hostState, androidx.compose.foundation.layout.c_2.c, contentComposer, 3464);
                return kotlin.Unit.INSTANCE;
            default:
                n_2 rootComposer = (n_2) composerObject;
                q_2 rootComposerImpl;
                if ((((Number) changed).intValue() & 11) == 2 && (rootComposerImpl = (q_2) rootComposer).z()) {
                    rootComposerImpl.N();
                    return kotlin.Unit.INSTANCE;
                }
                com.bumptech.glide.d_2.b(a1.d_2.b(-931216486, new PollComposeContent(this.fragment, 0), rootComposer), rootComposer, 6);
                return kotlin.Unit.INSTANCE;
        }
    }
}
