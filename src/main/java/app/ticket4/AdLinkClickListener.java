package app.ticket4;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The advertisement card's image opens its link in the browser (the link case of the merged click handlers). */
public final class AdLinkClickListener implements View.OnClickListener {
    private final String link;
    private final View view;

    public AdLinkClickListener(String link, View view) {
        this.link = link;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
