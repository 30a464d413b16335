/*
 * Builds the settings screen out of an outer fragment and a nested preference fragment. The outer
 * fragment inflates a data-bound layout and binds an avatar view model to it. It hands the avatar
 * state, a mapped UI state and a one-off events flow to observeState with the STARTED state, and
 * routes image and button clicks to listeners. The nested fragment inflates the preference XML,
 * sets click listeners and shows the installed version as a summary. Both classes create a
 * satisfaction view model and an avatar view model lazily through ViewModelLazy. The outer
 * fragment creates its file chooser launcher in onCreate, and onViewCreated relies on it when it
 * re-attaches a restored add-file sheet.
 */
package com.jaltetec.didgah.customerportal.preference;

import androidx.activity.result.ActivityResultRegistry;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.binding2.DataBinderHolder;

import app.binding.LoadingCardBindingImpl;
import app.binding.ShimmerBinding;

import com.jaltetec.didgah.customerportal.R;

import kotlinx.coroutines.BuildersKt;

import com.google.android.material.snackbar.Snackbar;

import app.release.ViewModelOwnerLambda;

import app.dispatch2.SettingsEffects;

import kotlin.LazyKt;

import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.release.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import packages.PackageUtils;

import app.dispatch2.ProfileLoadingFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.main.SatisfactionViewModel;

import app.dispatch2.ActivityProviderLambda;
import app.dispatch2.AvatarViewModel;
import app.dispatch2.DispatchHolder;
import app.dispatch2.FragmentLambda;
import app.dispatch2.MainPreferenceViewModelFactory;
import app.dispatch2.PreferenceClickListener;
import app.dispatch2.SettingsClickListener;
import app.dispatch2.SettingsFileHandlerCoroutine;
import app.dispatch2.SettingsResultListener;
import app.dispatch2.SettingsViewModelFactory;

import app.dispatch2.AvatarUiState;

import app.ui2.UiHelpersKt;

import androidx.lifecycle.ViewModelLazy;

public final class SettingsFragment extends Fragment {

    /**
     * Assigned in onCreateView; onViewCreated throws an UninitializedPropertyAccessException if it
     * is still null.
     */
    public ShimmerBinding binding;
    public Snackbar fileDialogRef;
    /**
     * Created in onCreate and added as a lifecycle observer; onViewCreated hands it to a restored
     * add-file sheet.
     */
    public FileChooserLauncher addFileHandler;
    public final ViewModelLazy settingsViewModel;
    public final ViewModelLazy contentViewModel;
    /**
     * Given to a restored CameraFileFragment as its binding2 in onViewCreated.
     */
    public final DispatchHolder fileListener;

    public SettingsFragment() {
        // ViewModelLazy only stores the store, factory and extras producers here; they run on the
        // first getValue. For settingsViewModel that is in onViewCreated, and for contentViewModel
        // it is in onCreateView.
        SettingsViewModelFactory satisfactionFactory = new SettingsViewModelFactory(this, 0);
        KClass satisfactionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        FragmentLambda satisfactionStoreProducer = new FragmentLambda(this, 0);
        FragmentLambda satisfactionExtrasProducer = new FragmentLambda(this, 1);
        this.settingsViewModel = new ViewModelLazy(satisfactionClass, satisfactionStoreProducer, satisfactionFactory, satisfactionExtrasProducer);
        SettingsViewModelFactory avatarFactory = new SettingsViewModelFactory(this, 1);
        FragmentLambda ownerProducer = new FragmentLambda(this, 2);
        // The owner is resolved once, with no locking, and the store and extras producers below
        // share it, so both read from the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, ownerProducer));
        KClass avatarClass = Reflection.getOrCreateKotlinClass(AvatarViewModel.class);
        ViewModelStoreProvider avatarStoreProducer = new ViewModelStoreProvider(ownerLazy, 1);
        ViewModelStoreProvider avatarExtrasProducer = new ViewModelStoreProvider(ownerLazy, 0);
        this.contentViewModel = new ViewModelLazy(avatarClass, avatarStoreProducer, avatarFactory, avatarExtrasProducer);
        this.fileListener = new DispatchHolder(0, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        ActivityResultRegistry registry = ((AppCompatActivity) requireActivity()).getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(registry, "<get-activityResultRegistry>(...)");
        FileChooserLauncher fileChooserLauncher = this.addFileHandler = new FileChooserLauncher(activity, registry);
        // Ties the file chooser to this fragment's lifecycle
        getLifecycle().addObserver(fileChooserLauncher);
        // Because this fragment is passed as the lifecycle owner, results under each dialog tag
        // reach their listener only while the fragment is at least STARTED.
        getParentFragmentManager().setFragmentResultListener("tag_remove_avatar_image_dialog", this, new SettingsResultListener(this, 0));
        getParentFragmentManager().setFragmentResultListener("tag_logout_dialog", this, new SettingsResultListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent. Its binding uses the view lifecycle as lifecycle
        // owner.
        ShimmerBinding binding = (ShimmerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, null, false, null);
        // With the view lifecycle as owner, observed data stops updating the layout once the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        AvatarViewModel viewModel = getContentViewModel();
        // The cast requires the inflated binding to be a LoadingCardBindingImpl.
        LoadingCardBindingImpl bindingImpl = (LoadingCardBindingImpl) binding;
        // The view model is written straight into the field, so the dirty flag, the change
        // notification and invalidateAll below are what make the layout rebind with it.
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.invalidateAll();
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SatisfactionViewModel) this.settingsViewModel.getValue()).hideSurvey();
        // A fragment of another type under this tag is treated the same as no fragment.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
        CameraFileFragment fileFragment;
        if (fragment instanceof CameraFileFragment) {
            fileFragment = (CameraFileFragment) fragment;
        } else {
            fileFragment = null;
        }
        if (fileFragment != null) {
            // Re-attach the callbacks of a bottom sheet restored by the fragment manager
            fileFragment.binding2 = this.fileListener;
            FileChooserLauncher fileChooserLauncher = this.addFileHandler;
            // addFileHandler is set in onCreate, which runs before onViewCreated, so this throw
            // only fires if that order is broken.
            if (fileChooserLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addFileHandler");
                throw null;
            }
            fileFragment.chooser = fileChooserLauncher;
            fileFragment.actionSheet = fileFragment;
        }

        // Runs SettingsFileHandlerCoroutine in the view's lifecycle scope, so the coroutine is
        // cancelled when the view is destroyed.
        SettingsEffects.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                null,
                null,
                new SettingsFileHandlerCoroutine(this, null),
                3);
        // Three flows are collected below, each through observeState with STARTED: the avatar
        // state, the UI state wrapped in ProfileLoadingFlow, and the events flow.
        MutableStateFlow avatarState = getContentViewModel().avatarStateFlow;
        Lifecycle.State state = Lifecycle.State.STARTED;
        UiHelpersKt.observeState(this, state, new SettingsEffects(avatarState, null, this, 8));
        MutableStateFlow uiState = getContentViewModel().uiStateFlow;
        // The collector sees the UI state through the ProfileLoadingFlow wrapper, not the raw
        // state flow.
        ProfileLoadingFlow mappedUiState = new ProfileLoadingFlow(uiState);
        UiHelpersKt.observeState(this, state, new SettingsEffects(mappedUiState, null, this, 9));
        ShimmerBinding shimmerBinding = this.binding;
        if (shimmerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shimmerBinding.image.setOnClickListener(new SettingsClickListener(this, 0));
        MutableSharedFlow events = getContentViewModel().eventsFlow;
        UiHelpersKt.observeState(this, state, new SettingsEffects(events, null, this, 10));
        ShimmerBinding shimmerBinding2 = this.binding;
        if (shimmerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shimmerBinding2.button.setOnClickListener(new SettingsClickListener(this, 1));
    }

    /**
     * ViewModelLazy creates the AvatarViewModel on the first call and returns the same instance on
     * every later call.
     */
    public final AvatarViewModel getContentViewModel() {
        return (AvatarViewModel) this.contentViewModel.getValue();
    }

    /**
     * Files picked through the add-file sheet: the first becomes the new avatar (it is uploaded,
     * and the uploaded file's id then changes the avatar on the server).
     */
    public final void onFileHandlerSelected(Object files) {
        // firstOrNull returns null for an empty list, so an empty pick does nothing; the cast
        // requires files to be a List of PickedFile.
        app.files.PickedFile pickedFile = (app.files.PickedFile) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) files);
        if (pickedFile != null) {
            // The work is passed to runWithActivity as an AvatarPick that holds this fragment and
            // the chosen file.
            UiHelpersKt.runWithActivity(this, new app.dispatch2.AvatarPick(this, pickedFile));
        }
    }

    /**
     * Preference list whose avatar view model store and extras come from one owner, resolved
     * lazily from a MainPreferenceViewModelFactory producer.
     */
    public static final class MainPreferenceFragment extends PreferenceFragmentCompat {
        public Snackbar fileDialog;
        public final ViewModelLazy settingsViewModel;
        public final ViewModelLazy contentViewModel;

        public MainPreferenceFragment() {
            MainPreferenceViewModelFactory satisfactionFactory = new MainPreferenceViewModelFactory(this, 0);
            KClass satisfactionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
            // Here the satisfaction view model's store and extras come from ActivityProviderLambda
            // producers, whereas the outer fragment uses FragmentLambda producers.
            ActivityProviderLambda satisfactionStoreProducer = new ActivityProviderLambda(this, 0);
            ActivityProviderLambda satisfactionExtrasProducer = new ActivityProviderLambda(this, 1);
            this.settingsViewModel = new ViewModelLazy(satisfactionClass, satisfactionStoreProducer, satisfactionFactory, satisfactionExtrasProducer);
            MainPreferenceViewModelFactory ownerProducer = new MainPreferenceViewModelFactory(this, 1);
            MainPreferenceViewModelFactory avatarFactory = new MainPreferenceViewModelFactory(this, 2);
            Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, ownerProducer));
            KClass avatarClass = Reflection.getOrCreateKotlinClass(AvatarViewModel.class);
            ViewModelStoreProvider avatarStoreProducer = new ViewModelStoreProvider(ownerLazy, 1);
            ViewModelStoreProvider avatarExtrasProducer = new ViewModelStoreProvider(ownerLazy, 0);
            this.contentViewModel = new ViewModelLazy(avatarClass, avatarStoreProducer, avatarFactory, avatarExtrasProducer);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The super call is kept because PreferenceFragmentCompat does its own view setup in
            // onViewCreated.
            super.onViewCreated(view, savedInstanceState);
            MutableStateFlow uiState = ((AvatarViewModel) this.contentViewModel.getValue()).uiStateFlow;
            // Only the UI state is collected here, again through observeState with STARTED.
            UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new SettingsEffects(uiState, null, this, 7));
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates the preference hierarchy from XML; a non-null rootKey must name a nested
            // PreferenceScreen.
            setPreferencesFromResource(R.xml.settings_screen, rootKey);

            // findPreference returns null when the key is not in the inflated XML, so each
            // listener or summary is only set on a preference that exists.
            Preference firstPreference = this.findPreference(this.getString(2132017560));
            if (firstPreference != null) {
                firstPreference.setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
            }

            Preference versionPreference = this.findPreference(this.getString(R.string.app_about_version_key));
            if (versionPreference != null) {
                // The summary is set to null when there is no attached activity or when the
                // package has no versionName.
                Context activity = getActivity();
                String summary;
                if (activity != null) {
                    PackageManager packageManager = activity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    String packageName = activity.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // Reads versionName from the installed package's info and formats it through
                    // formatVersion.
                    String versionName = PackageUtils.getPackageInfo(packageManager, packageName).versionName;
                    if (versionName != null) {
                        summary = UiHelpersKt.formatVersion(versionName);
                    } else {
                        summary = null;
                    }
                } else {
                    summary = null;
                }
                versionPreference.setSummary(summary);
            }

            Preference licensePreference = this.findPreference(this.getString(R.string.app_about_open_source_license_key));
            if (licensePreference != null) {
                licensePreference.setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
            }
        }
    }
}
