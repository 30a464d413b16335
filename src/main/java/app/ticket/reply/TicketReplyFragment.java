/*
 * Hosts the ticket reply screen: a reply list, send and attach buttons and a file chooser, driven
 * by view-model flows. The constructor sets up three lazily created view models with different
 * owners: the list view model owned by this fragment, the detail view model owned by the parent
 * fragment, and a session view model in the activity's store. onCreateView inflates the layout,
 * creates the file chooser and stores the binding; every later reader needs that binding, and
 * reading it earlier throws an uninitialized-property error. onViewCreated then wires the list,
 * button listeners and flow observers tied to the view lifecycle.
 */
package app.ticket.reply;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.CustomListBinding;
import app.binding.CustomListBindingImpl;

import androidx.databinding.DataBindingUtil;
import app.dispatch2.DispatchHolder;
import kotlinx.coroutines.flow.Flow;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.list.ListItemDiffCallback;
import app.main.SatisfactionViewModel;



import app.release.ViewModelOwnerLambda;
import app.ui2.UiHelpersKt;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;


import com.example.customrecyclerview.CustomRecyclerView;
import com.example.customrecyclerview.ItemsSubmitCoroutine;

import androidx.activity.result.ActivityResultRegistry;



import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.navigation.NavBackStackEntry;

import app.release.OwnerValueProducer;

import ticket.satisfaction2.DetailViewModel;

public final class TicketReplyFragment extends Fragment {
    /**
     * Null until onCreateView assigns it; each reader goes through the uninitialized-property
     * check.
     */
    public CustomListBinding binding;
    public com.google.android.material.snackbar.Snackbar dialogHolder;
    /**
     * Created in onCreateView; onViewCreated and the URI collector read it, so neither may run
     * before that.
     */
    public FileChooserLauncher addFileHandler;
    public final ViewModelLazy ticketViewModel;
    public final ViewModelLazy replyViewModel;
    public final ViewModelLazy sessionViewModel;
    public final ReplyListListener recyclerListener;
    public final ListItemDiffCallback recyclerAdapterFactory;

    public TicketReplyFragment() {
        // Fragment-scoped list view model
        ViewModelInitializer ticketFactory = new ViewModelInitializer(this, 0);
        // Type 2 makes the fragment itself the owner of the list view model.
        FragmentProviderLambda ownerProducer = new FragmentProviderLambda(this, 2);
        // NONE skips synchronization, so these owner lazies must be read from a single thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = LazyKt.lazy(mode, new ViewModelOwnerLambda(0, ownerProducer));
        KClass ticketClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
        // The store and the extras both come from the same owner lazy, so they always belong to
        // one owner.
        OwnerValueProducer storeProducer = new OwnerValueProducer(ownerLazy, 7);
        OwnerValueProducer extrasProducer = new OwnerValueProducer(ownerLazy, 8);
        // Its factory, ViewModelInitializer type 0, reads replyViewModel, which is assigned
        // further down. This works only because the factory runs on the first getValue, after the
        // constructor has finished.
        ticketViewModel = new ViewModelLazy(ticketClass, storeProducer, ticketFactory, extrasProducer);

        // Reply view model scoped to the owner returned by ViewModelInitializer(1)
        ViewModelInitializer replyOwnerProducer = new ViewModelInitializer(this, 1);
        Lazy replyOwnerLazy = LazyKt.lazy(mode, new ViewModelOwnerLambda(0, replyOwnerProducer));
        KClass replyClass = Reflection.getOrCreateKotlinClass(DetailViewModel.class);
        OwnerValueProducer replyStoreProducer = new OwnerValueProducer(replyOwnerLazy, 9);
        OwnerValueProducer replyExtrasProducer = new OwnerValueProducer(replyOwnerLazy, 10);
        // The factory producer receives the fragment and the same owner lazy used for the store
        // and extras.
        ReplyDetailFactoryProducer replyFactory = new ReplyDetailFactoryProducer(this, replyOwnerLazy);
        replyViewModel = new ViewModelLazy(replyClass, replyStoreProducer, replyFactory, replyExtrasProducer);

        // Activity-scoped session view model
        ViewModelInitializer sessionFactory = new ViewModelInitializer(this, 2);
        KClass sessionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        // The store and extras come straight from the host activity (types 0 and 1), not through a
        // lazy, with an application-based factory.
        FragmentProviderLambda activityStoreProducer = new FragmentProviderLambda(this, 0);
        FragmentProviderLambda activityExtrasProducer = new FragmentProviderLambda(this, 1);
        sessionViewModel = new ViewModelLazy(sessionClass, activityStoreProducer, sessionFactory, activityExtrasProducer);

        recyclerListener = new ReplyListListener(this);
        // Diff callback for the list, cast to DiffUtil.ItemCallback when it is attached in
        // onViewCreated.
        recyclerAdapterFactory = new ListItemDiffCallback(3);
    }

    /**
     * The list holds ItemData wrappers; this unwraps the one at the position and casts its data to
     * a reply state, throwing if the binding is unset.
     */
    public static final TicketReplyItemUiState getReplyItemAt(TicketReplyFragment ticketReplyFragment, int position) {
        CustomListBinding binding = ticketReplyFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        return (TicketReplyItemUiState) ((com.example.customrecyclerview.ItemData) binding.resultList.getItemAt(position)).data;
    }

    public static final void updateFileIcons(TicketReplyFragment ticketReplyFragment, int position, TicketReplyItemUiState ticketReplyItem) {
        CustomListBinding binding = ticketReplyFragment.binding;
        ReplyRowViewHolder replyItemViewHolder = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // findViewHolderForAdapterPosition returns null for rows without a laid-out holder, and
        // the instanceof test also leaves null for other holder types.
        RecyclerView.ViewHolder viewHolder = binding.resultList.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof ReplyRowViewHolder) {
            replyItemViewHolder = (ReplyRowViewHolder) viewHolder;
        }
        // Only holders currently attached to the list are updated
        if (replyItemViewHolder != null) {
            int iconRes = ticketReplyItem.iconRes;
            int otherIconRes = ticketReplyItem.otherIconRes;
            ReplyRowViews itemBinding = replyItemViewHolder.binding;
            itemBinding.iconView.setImageResource(iconRes);
            itemBinding.otherIconView.setImageResource(otherIconRes);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentActivity activity = requireActivity();
        // Requires an AppCompatActivity host; the cast fails for any other activity.
        ActivityResultRegistry registry = ((AppCompatActivity) requireActivity()).getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(registry, "<get-activityResultRegistry>(...)");
        FileChooserLauncher fileHandler = this.addFileHandler = new FileChooserLauncher(activity, registry);
        // The launcher observes the view lifecycle, not the fragment's own, so it follows view
        // creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(fileHandler);

        // Inflated unattached (false); the fragment returns the root for the container to add.
        CustomListBinding customListBindingInflate = (CustomListBinding) DataBindingUtil.inflate(inflater, 2131558469, container, false, null);
        customListBindingInflate.setLifecycleOwner(getViewLifecycleOwner());
        ListViewModel listViewModel = getTicketViewModel();
        CustomListBindingImpl bindingImpl = (CustomListBindingImpl) customListBindingInflate;
        bindingImpl.viewModel = listViewModel;
        // The view model is written directly into the generated binding, its dirty bit 4 is set
        // under the binding's monitor and property 14 is announced. executePendingBindings applies
        // this before the view is returned.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.executePendingBindings();

        // Reading the value creates the detail view model here if it does not exist yet.
        DetailViewModel ticketReplyViewModel = (DetailViewModel) this.replyViewModel.getValue();
        this.binding = customListBindingInflate;

        View root = customListBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View itemView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(itemView, "view");

        CameraFileFragment cameraFileFragment = null;

        Fragment dialogFragment = getChildFragmentManager().findFragmentByTag("tag_add_file_bottom_sheet_dialog");
        // Only a CameraFileFragment under this tag is reconnected; any other fragment, or none, is
        // ignored.
        if (dialogFragment instanceof CameraFileFragment) {
            cameraFileFragment = (CameraFileFragment) dialogFragment;
        }
        // Re-attach the file handler to a bottom sheet restored after recreation
        if (cameraFileFragment != null) {
            FileChooserLauncher fileHandler = this.addFileHandler;
            if (fileHandler == null) {
                Intrinsics.throwUninitializedProperty("addFileHandler");
                throw null;
            }
            cameraFileFragment.chooser = fileHandler;
            cameraFileFragment.actionSheet = cameraFileFragment;
        }

        Activity activityL = getActivity();
        Window window;
        if (activityL != null && (window = activityL.getWindow()) != null) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes around the keyboard; this is
            // skipped when the fragment is detached or has no window.
            window.setSoftInputMode(16);
        }

        CustomListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // The listener and diff callback are set before any items are submitted below.
        binding.resultList.setCustomRecyclerViewListener(this.recyclerListener, (androidx.recyclerview.widget.DiffUtil.ItemCallback) this.recyclerAdapterFactory);

        CustomListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        CustomRecyclerView recyclerViewReplies = binding1.resultList;
        Intrinsics.checkNotNullExpressionValue(recyclerViewReplies, "recyclerViewReplies");

        androidx.lifecycle.LifecycleCoroutineScope vLifecycleScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        kotlin.jvm.functions.Function1 buttonCallback = null;
        // Submission runs in the view lifecycle scope with a null button callback, so it is
        // cancelled when the view is destroyed.
        BuildersKt.launch(vLifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemsSubmitCoroutine(recyclerViewReplies, buttonCallback, null));

        CustomListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        CustomRecyclerView recyclerViewReplies2 = binding2.resultList;
        Intrinsics.checkNotNullExpressionValue(recyclerViewReplies2, "recyclerViewReplies");
        // Binds the list view model's items flow to the list in the same view scope.
        ReplyScreenEffectsKt.bindList(recyclerViewReplies2, LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), getTicketViewModel().items);

        Flow status = getTicketViewModel().pendingReply;
        ReplyScreenEffects statusCollector = new ReplyScreenEffects(status, null, this, 22);
        androidx.lifecycle.Lifecycle.State started = androidx.lifecycle.Lifecycle.State.STARTED;
        // The pending reply state is observed with Lifecycle STARTED, like most flows below; only
        // the combined flow uses RESUMED.
        UiHelpersKt.observeState(this, started, statusCollector);

        CustomListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ReplySendClickListener sendHandler = new ReplySendClickListener(this);
        binding3.submitButton.setOnClickListener(sendHandler);
        binding3.clearButton.setOnClickListener(new ReplyAttachClick(this));

        MutableStateFlow combinedFlow = ((DetailViewModel) this.replyViewModel.getValue()).uiState;
        StateFlow activityChangeFlow = ReplyScreenEffectsKt.sendingFlow(getTicketViewModel());
        kotlin.jvm.functions.Function3 combinator = new PairSuspendLambda(3, null);
        // combine emits once both flows have a value and again on every change of either, each
        // time as a Pair built by PairSuspendLambda.
        Flow gatedFlow = FlowKt.combine(combinedFlow, activityChangeFlow, combinator);
        UiHelpersKt.observeState(this, androidx.lifecycle.Lifecycle.State.RESUMED, new ReplyScreenEffects(gatedFlow, null, this, 19));

        // The result arrives through the current back stack entry's saved state. Nulls are
        // filtered so only a set result reaches the handler, and nothing is observed without an
        // entry.
        NavBackStackEntry holder = ReplyScreenEffectsKt.currentEntry(this);
        if (holder != null) {
            SavedStateHandle liveData = holder.getSavedStateHandle();
            if (liveData != null) {
                StateFlow lifecycleFlow = liveData.getStateFlow(ReplyScreenEffectsKt.SATISFACTION_RESULT, null);
                Flow repeatingFlow = FlowKt.filterNotNull(lifecycleFlow);
                UiHelpersKt.observeState(this, started, new ReplyScreenEffects(repeatingFlow, null, this, 21));
            }
        }

        Flow loadStateFlow = getTicketViewModel().events;
        UiHelpersKt.observeState(this, started, new ReplyScreenEffects(loadStateFlow, null, this, 17));

        Flow hashFlow = getTicketViewModel().progress;
        Flow indexedHash = hashFlow;
        UiHelpersKt.observeState(this, started, new ReplyScreenEffects(indexedHash, null, this, 20));

        // The picked-URI flow is collected directly in the view lifecycle scope. It reads
        // addFileHandler when the coroutine runs, after onCreateView has set it.
        BuildersKt.launch(vLifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyScreenEffects(this.addFileHandler.urisFlow, null, this, 23).invoke((kotlin.coroutines.Continuation) continuation));

        Flow validationFlow = getTicketViewModel().intEvents;
        UiHelpersKt.observeState(this, started, new ReplyScreenEffects(validationFlow, null, this, 18));
    }

    /**
     * The first access creates the list view model through ViewModelInitializer type 0, which in
     * turn reads the detail view model's current state.
     */
    public final ListViewModel getTicketViewModel() {
        return (ListViewModel) this.ticketViewModel.getValue();
    }
}
