/*
 * Hosts the ticket submission flow in a fragment container, forcing the app locale to "fa" before
 * the activity is created and sending the toolbar up button through the back dispatcher.
 */
package com.jaltetec.didgah.customerportal.ticket.submit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.internal.Intrinsics;

public final class TicketSubmitActivity extends AppCompatActivity {
    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        LocaleListCompat forLanguageTags = LocaleListCompat.forLanguageTags("fa");
        Intrinsics.checkNotNullExpressionValue(forLanguageTags, "forLanguageTags(...)");
        // setApplicationLocales applies to the whole app, not only this activity. It runs before
        // super.onCreate so the locale is already in effect while the activity is being created.
        AppCompatDelegate.setApplicationLocales(forLanguageTags);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FragmentContainerView) inflate);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            // Up goes through the back dispatcher, so any registered OnBackPressedCallback handles
            // it exactly like a back press. Every other item falls through to the default
            // handling.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
