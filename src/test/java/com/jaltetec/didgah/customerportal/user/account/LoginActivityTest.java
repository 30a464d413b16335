package com.jaltetec.didgah.customerportal.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.navigation.NavAction;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltetec.didgah.customerportal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login screens' resources: the login graph starts on Step1AuthenticationFragment and holds the
 * destinations and actions the code navigates to, with their pinned ids; the step-1 layout has the
 * identifier input and the submit button where its bindings look for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    private Context themed() {
        return new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_CustomerPortal);
    }

    @Test
    public void loginGraphStartsOnStep1WithItsActions() {
        Context context = themed();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(context, new androidx.fragment.app.FragmentActivity().getSupportFragmentManager(), 0));
        provider.addNavigator(new androidx.navigation.fragment.DialogFragmentNavigator(context, new androidx.fragment.app.FragmentActivity().getSupportFragmentManager()));
        NavGraph graph = new NavInflater(context, provider).inflate(R.xml.navigation_login);
        // AuthOtpArgumentsProvider looks the login graph's entry up by this number
        assertEquals(2131362156, graph.getId());
        FragmentNavigator.Destination start = (FragmentNavigator.Destination) graph.findNode(graph.getStartDestinationId());
        assertEquals("com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment", start.getClassName());
        NavAction toPassword = start.getAction(R.id.action_step1AuthenticationFragment_to_step2AuthenticationFragment);
        assertEquals(R.id.dest_password_authentication, toPassword.getDestinationId());
        NavAction toOtp = start.getAction(R.id.action_LoginFragment_to_AuthOtpFragment);
        assertEquals(R.id.dest_otp_authentication, toOtp.getDestinationId());
    }

    @Test
    public void step1LayoutHasIdentifierInputAndSubmitButton() {
        Context context = themed();
        assertEquals(2131558465, R.layout.fragment_step1_authentication);
        View root = LayoutInflater.from(context).inflate(2131558465, null, false);
        assertEquals("layout/fragment_step1_authentication_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof TextInputLayout);
        assertTrue(root.findViewWithTag("binding_2") instanceof TextInputEditText);
        Button button = root.findViewWithTag("binding_3");
        assertNotNull(button);
        assertEquals(context.getString(2132017533), button.getText().toString());
        assertNotNull(context.getString(2132017285));
        assertNotNull(root.findViewById(2131362114));
    }
}
