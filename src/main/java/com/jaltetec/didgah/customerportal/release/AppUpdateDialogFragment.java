/*
 * Shows an app-update dialog built from the AppRelease found in the navigation arguments.
 * onCreateDialog obtains the view through onCreateView, binds a selected-index view model to it,
 * and maps the release data into an AppReleaseUiState. Each release is marked as an update when
 * its number is above the installed version code. The whole dialog is forced when the installed
 * code is below the minimum force-update version. A forced dialog has no cancel by back press or
 * outside touch. getBinding throws until onCreateDialog stores the binding.
 */
package com.jaltetec.didgah.customerportal.release;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.binding2.DataBinderHolder;

import app.binding.ItemBindingBase;
import app.binding.TextFieldScrollBinding;

import kotlin.collections.CollectionsKt;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Download;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.release.ViewModelOwnerLambda;

import kotlin.LazyKt;

import app.release.ViewModelStoreProvider;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavArgsLazy;

import app.release.ReleaseSourceKt;

import app.release.AppReleaseUiState;
import app.release.AppUpdateDialogFragmentArgs;
import app.release.DialogFragmentProvider;
import app.release.LocalizedText;
import app.release.ReleaseUiState;
import app.release.SelectedIndexViewModel;
import app.release.UpdateDialogClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

public final class AppUpdateDialogFragment extends DialogFragment {
    public ItemBindingBase binding;
    /**
     * NavArgsLazy reads AppUpdateDialogFragmentArgs from the bundle given by the provider on the
     * first getValue.
     */
    public final NavArgsLazy appReleaseViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AppUpdateDialogFragmentArgs.class), new DialogFragmentProvider(this, 0));
    public final ViewModelLazy selectedIndexViewModel;

    public AppUpdateDialogFragment() {
        DialogFragmentProvider ownerProducer = new DialogFragmentProvider(this, 1);
        // The store and extras producers below share this single owner, resolved once without
        // locking.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SelectedIndexViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerLazy, 1);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(ownerLazy, 0);
        ViewModelOwnerLambda factoryProducer = new ViewModelOwnerLambda(1, this, ownerLazy);
        this.selectedIndexViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view;
        // On the first call, made from onCreateDialog, the binding is null and a new layout is
        // inflated; later calls return the bound root and give it the view lifecycle owner.
        if (this.binding == null) {
            view = inflater.inflate(R.layout.fragment_app_update_dialog, container, false);
            Intrinsics.checkNotNull(view);
        } else {
            this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
            view = this.getBinding().getRoot();
            Intrinsics.checkNotNull(view);
        }

        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        LayoutInflater inflater = LayoutInflater.from(this.requireContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        // Called directly with no container; on first creation the binding is still null, so this
        // inflates a fresh view.
        View view = this.onCreateView(inflater, null, savedInstanceState);
        builder.setView(view);
        // The binding is attached to the view already inflated above rather than inflated again.
        ItemBindingBase itemBinding = (ItemBindingBase) DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_app_update_dialog);
        SelectedIndexViewModel viewModel = (SelectedIndexViewModel) this.selectedIndexViewModel.getValue();
        TextFieldScrollBinding bindingImpl = (TextFieldScrollBinding) itemBinding;
        // The view model is written straight into the field, so the dirty flag, the notification
        // and executePendingBindings are needed to apply it at once.
        bindingImpl.listModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.executePendingBindings();
        AppRelease appRelease = ((AppUpdateDialogFragmentArgs) this.appReleaseViewModel.getValue()).appRelease;
        FragmentActivity activity = this.getActivity();
        int versionCode;
        if (activity != null) {
            // With no activity the installed version counts as 0, so every release with a positive
            // number is marked as an update.
            versionCode = ReleaseSourceKt.currentVersion(activity);
        } else {
            versionCode = 0;
        }

        Integer minForceUpdateVersion = appRelease.minForceUpdateVersion;
        // A null minimum force-update version is treated as 0.
        Integer minVersion = minForceUpdateVersion != null ? minForceUpdateVersion.intValue() : 0;
        Iterable<Release> releases = appRelease.releases;
        ArrayList<ReleaseUiState> releaseStates;
        if (releases != null) {
            // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
            // the Iterable has no known size.
            releaseStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(releases, 10));
            for (Release release : releases) {
                Intrinsics.checkNotNullParameter(release, "<this>");
                int versionNumber = release.versionNumber;
                // For example, with installed code 120, release 121 gives true, while release 120
                // gives false.
                boolean hasUpdate = versionNumber > versionCode;
                releaseStates.add(new ReleaseUiState(versionNumber, release.changeSetFA, release.changeSetEN, hasUpdate));
            }
        } else {
            releaseStates = null;
        }

        Iterable<Download> downloads = appRelease.downloads;
        ArrayList<LocalizedText> downloadStates;
        if (downloads != null) {
            downloadStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(downloads, 10));
            for (Download download : downloads) {
                Intrinsics.checkNotNullParameter(download, "<this>");
                String url = download.url;
                String providerFA = download.providerFA;
                String providerEN = download.providerEN;
                // A null url or provider name becomes an empty string.
                downloadStates.add(new LocalizedText(url == null ? "" : url, providerFA == null ? "" : providerFA,
                        providerEN != null ? providerEN : ""));
            }
        } else {
            downloadStates = null;
        }

        // For example, installed code 100 with a minimum of 105 forces the update; with a null
        // minimum the bound is 0, so no code of 0 or more is forced.
        boolean forceUpdate = versionCode < (minForceUpdateVersion != null ? minForceUpdateVersion.intValue() : 0);
        itemBinding.setItemModel(new AppReleaseUiState(appRelease.titleFA, appRelease.titleEN, appRelease.descriptionFA, appRelease.descriptionEN, minVersion, releaseStates, downloadStates, forceUpdate));
        this.binding = itemBinding;
        builder.setPositiveButton(this.getString(R.string.app_version_update_button_text), new UpdateDialogClickListener(this, 0));
        builder.setNegativeButton(this.getString(R.string.app_base_cancel), new UpdateDialogClickListener(this, 1));
        // The model is read back from the binding; a null model counts as forced, so the dialog is
        // not cancelable.
        AppReleaseUiState itemModel = this.getBinding().itemModel;
        boolean cancelable;
        if (itemModel != null && !itemModel.forceUpdate) {
            cancelable = true;
        } else {
            cancelable = false;
        }

        // setCancelable takes the flag, and an existing dialog is updated as well.
        this.setCancelable(cancelable);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }

        return builder.create();
    }

    /**
     * Throws an UninitializedPropertyAccessException until onCreateDialog assigns the binding.
     */
    public final ItemBindingBase getBinding() {
        ItemBindingBase itemBinding = this.binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return itemBinding;
    }
}
