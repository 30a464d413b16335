package app.ticket.satisfactionsurvey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.course.ui.CoursesScreenKt;

import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The survey fragment's composable content: mode 0 draws the survey screen of the fragment's view
 * model; any other mode wraps a mode-0 instance for the same fragment in the app theme.
 */
public final class SatisfactionSurveyContent implements Function2<Object, Object, Object> {
    public final SatisfactionSurveyFragment fragment;
    public final int mode;

    public SatisfactionSurveyContent(SatisfactionSurveyFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: the body is skipped.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.mode == 0) {
            SatisfactionSurveyScreenKt.SatisfactionSurveyScreen((SatisfactionSurveyViewModel) this.fragment.surveyViewModel.getValue(), composer, 0);
        } else {
            CoursesScreenKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1361587215, true, new SatisfactionSurveyContent(this.fragment, 0), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
