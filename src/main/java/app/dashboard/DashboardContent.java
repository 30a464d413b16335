/*
 * Supplies the dashboard's Compose content as a two-argument function of composer and change
 * flags, with the branch chosen by kind. Any kind other than 0 wraps the screen in AppTheme and
 * passes it a remembered lambda, which is another DashboardContent of kind 0 for the same
 * fragment. Kind 0 collects the view model's uiState as Compose state and draws DashboardSurface
 * with a nested-scroll connection tied to the fragment. Both branches return Unit, and both skip
 * their body when the change flags show nothing changed and the composer is skipping.
 */
package app.dashboard;

import androidx.compose.ui.Modifier;

import app.course.ui.CoursesScreenKt;

import kotlin.Unit;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardContent implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke: 0 draws the dashboard body, and any other value draws the
     * themed wrapper around it.
     */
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
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    DashboardFragment dashboardFragment = this.fragment;
                    // Collecting the StateFlow makes this block recompose whenever the view model
                    // publishes a new DashboardUiState.
                    DashboardUiState value = (DashboardUiState) SnapshotStateKt.collectAsState((StateFlow) ((DashboardViewModel) dashboardFragment.ticketViewModel.getValue()).uiState, null, composer, 8, 1).getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(-413062283);
                    composerImpl.startReplaceGroup(-897579268);
                    // The scroll connection is built once for this composition slot and then
                    // reused, so a new connection holding the fragment is not created on every
                    // recomposition.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SurveyScrollConnection(dashboardFragment);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    SurveyScrollConnection dashboardScrollCallback = (SurveyScrollConnection) remembered;
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                    // Sections are derived from the collected state on each pass, while the
                    // modifier fills the available size and routes nested scroll events to the
                    // remembered connection.
                    DashboardScreenKt.DashboardSurface(androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(fillElement, dashboardScrollCallback, null), R.color.CG_COLOR_USER_PAGE_NON_DATA_AREA, DashboardScreenKt.dashboardSections(value), composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    DashboardFragment dashboardFragment = this.fragment;
                    // The inner content is the kind-0 instance for the same fragment, and the
                    // lambda is remembered under a fixed key so its identity survives
                    // recomposition.
                    CoursesScreenKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1697228177, true, new DashboardContent(dashboardFragment, 0), composer2, 54), composer2, 6);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
