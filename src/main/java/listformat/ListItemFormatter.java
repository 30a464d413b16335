package listformat;

import android.text.TextUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.release.ReleaseUiState;
import app.ui2.UiHelpersKt;

/**
 * Text of one list element for joinToString. Id 3 (the only one used): a release's change set in
 * the app's language (FA for "fa", EN otherwise), one change per line.
 */
public final class ListItemFormatter implements Function1<Object, CharSequence> {
    public final int id;

    public ListItemFormatter(int id) {
        this.id = id;
    }

    @Override
    public final CharSequence invoke(Object item) {
        ReleaseUiState release = (ReleaseUiState) item;
        List changes = "fa".equals(UiHelpersKt.getAppLocale().getLanguage()) ? release.changeSetFA : release.changeSetEN;
        return changes == null ? "" : TextUtils.join("\n", changes);
    }
}
