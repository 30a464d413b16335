package app.dashboard;

import androidx.compose.foundation.layout.FillElement;

import app.actions.ContentLambda;

import base.Unit;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;

import composer.Composer;
import composer.ComposerImpl;
import composer.Composers;
import composer.StateCollectors;

import functions.Function22;

import lambda.ComposableLambdas;

import material.Surfaces;

import resources.ErrorMapper;

/**
 * One class holds two composable bodies: kind 0 draws the dashboard surface, any other kind hands
 * a kind-0 instance to d_2.b.
 */
public final class DashboardContent implements Function22 {
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardContent(DashboardFragment dashboardFragment, int i) {
        this.kind = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body runs unless changed & 11 equals 2 and the composer allows skipping.
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    DashboardFragment dashboardFragment = this.fragment;
                    DashboardUiState value = (DashboardUiState) StateCollectors.collectAsState(((DashboardViewModel) dashboardFragment.ticketViewModel.getValue()).uiState, composer).getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-413062283);
                    composerImpl.startReplaceGroup(-897579268);
                    // Remembered so one callback instance survives recompositions instead of being
                    // rebuilt each time.
                    Object remembered = composerImpl.rememberedValue();
                    // EMPTY marks a slot that was never filled.
                    if (remembered == Composers.EMPTY) {
                        remembered = new DashboardScrollCallback(dashboardFragment);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    DashboardScrollCallback dashboardScrollCallback = (DashboardScrollCallback) remembered;
                    // Close both groups opened above; the start and end calls must stay balanced.
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    // The scroll callback is attached to the fill modifier so scrolls inside the
                    // surface reach it.
                    Surfaces.surface(androidx.compose.ui.input.nestedscroll.a_2.a(fillElement, dashboardScrollCallback, null), null, ErrorMapper.colorResource(composer, R.color.CG_COLOR_USER_PAGE_NON_DATA_AREA), 0L, 0.0f, null, ComposableLambdas.composableLambda(2093277334, new ContentLambda(3, value), composer), composer, 12582912, 122);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    DashboardFragment dashboardFragment = this.fragment;
                    com.bumptech.glide.d_2.b(ComposableLambdas.composableLambda(1697228177, new DashboardContent(dashboardFragment, 0), composer2), composer2, 6);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
