package app.ui;

import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/** Test helper: reads a compose view's merged semantics tree, as the compose test rule does. */
public final class SemanticsTree {
    private SemanticsTree() {
    }

    /** The merged semantics nodes under a compose view's root, depth first (none for another view). */
    public static List<SemanticsNode> of(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        if (root instanceof RootForTest) {
            // As the compose test rule does when idle: apply pending measure and layout first.
            ((RootForTest) root).measureAndLayoutForTest();
            collect(((RootForTest) root).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** A node's text, its parts joined; "" when it has none. */
    public static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
            sb.append(part.getText());
        }
        return sb.toString();
    }
}
