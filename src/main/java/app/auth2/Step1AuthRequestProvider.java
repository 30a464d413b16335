/*
 * Supplies a ViewModelFactory for the step-1 fragment, with kind choosing the inputs. Kind 0
 * passes the activity and the fragment's encrypted_code argument, and any other kind passes the
 * activity and the PortalViewModel's request.
 */
package app.auth2;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.login.PortalViewModel;
import app.login.ViewModelFactory;

public final class Step1AuthRequestProvider implements Function0 {
    public final int kind;
    public final Step1AuthenticationFragment fragment;

    public Step1AuthRequestProvider(Step1AuthenticationFragment step1AuthenticationFragment, int kind) {
        this.kind = kind;
        this.fragment = step1AuthenticationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BaseBundle bundle = this$0.getArguments();
                // With no arguments bundle the code is null. requireActivity throws when the
                // fragment has no activity, so the factory must be requested after attach.
                return new ViewModelFactory(this$0.requireActivity(), bundle != null ? bundle.getString("encrypted_code") : null, null, 4);
            default:
                Step1AuthenticationFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Reads requestViewModel first, so that view model must be resolvable when this
                // factory is asked for.
                return new ViewModelFactory(this$02.requireActivity(), null, ((PortalViewModel) this$02.requestViewModel.getValue()).request, 2);
        }
    }
}
