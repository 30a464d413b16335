package app.state;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import ag.a_2;

import bg.m_2;

import com.jaltetec.didgah.customerportal.poll.PollFragment;

/**
 * classId picks what b() returns: 0 and 1 come from R(), 2 the fragment's arguments, any other
 * value the fragment itself.
 */
public final class PollFragmentAccessor extends m_2 implements a_2 {
    public final int classId;
    public final PollFragment fragment;

    public PollFragmentAccessor(PollFragment pollFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = pollFragment;
    }

    @Override // ag.a_2
    public final Object b() {
        switch (this.classId) {
            case 0:
                return this.fragment.R().h();
            case 1:
                return this.fragment.R().e();
            case 2:
                e0_2 hostFragment = this.fragment;
                // Arguments are required; a fragment created without them fails here instead of
                // yielding null.
                Bundle bundle = hostFragment.v;
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + hostFragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
