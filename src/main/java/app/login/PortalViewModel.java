/*
 * Builds the login request when the view model is created. It reads the device's Android ID, pairs
 * it with the new-customer portal mode and the given key in a PortalRequest, and starts an update
 * check in the view model's coroutine scope, which is cancelled once the view model is cleared.
 */
package app.login;

import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.portal.PortalMode;
import app.portal.PortalRequest;
import app.release.UpdateChecker;
import version.AvailableVersions;

public final class PortalViewModel extends ViewModel {
    public AvailableVersions availableVersions;
    public final PortalRequest request;

    public PortalViewModel(FragmentActivity activity, String key) {
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        PortalMode portalMode = PortalMode.NEW_CUSTOMER_PORTAL;
        request = new PortalRequest("", null, null, deviceId, portalMode, key);
        // A QR-login code (the key) also selects the QR calls of step 1 and of the OTP step.
        request.token = key;
        UpdateChecker.checkForUpdate(activity, ViewModelKt.getViewModelScope(this));
    }
}
