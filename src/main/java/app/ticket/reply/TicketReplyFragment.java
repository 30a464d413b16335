package app.ticket.reply;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.e2;

import androidx.lifecycle.ViewModelLazy;

import app.binding.CustomListBinding;
import app.binding.CustomListBindingImpl;
import app.binding.PlayerControlsBinding;
import app.binding2.BindingInflater;
import app.dispatch2.DispatchHolder;
import app.dispatch2.IndexedFlow;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import app.flow2.FlowHolder;
import app.flow2.FlowScope;
import app.flow2.MutableStateFlow;
import app.fragment.effects.FragmentEffectContinuation;
import app.list.ListItemDiffCallback;
import app.main.SatisfactionViewModel;
import app.notifications.NotificationsFlowCollector;
import app.passwordauth.SwitchCallback;
import app.product.ClickHandler;
import app.sources.DispatchingSupplier;
import app.ui2.UiHelpersKt;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import cc.Lazies;

import com.example.customrecyclerview.BufferedFlow;
import com.example.customrecyclerview.CustomRecyclerView;
import com.example.customrecyclerview.ItemsSubmitCoroutine;

import d.ActivityResultRegistry;

import eh.AppModule;

import mg.BuildersKt;

import nf.Lazy;
import nf.LazyMode;

import r5.SessionHolder;

import app.release.OwnerValueProducer;

import ticket.satisfaction2.DetailViewModel;

/**
 * Reply screen for one ticket, with a reply list, a send button and file attachment. All three
 * view models are created lazily on first access.
 */
public final class TicketReplyFragment extends e0_2 {
    public CustomListBinding binding;
    public qd.DialogHolder dialogHolder;
    public FileChooserLauncher addFileHandler;
    public final ViewModelLazy ticketViewModel;
    public final ViewModelLazy replyViewModel;
    public final ViewModelLazy sessionViewModel;
    public final DispatchHolder recyclerListener;
    public final ListItemDiffCallback recyclerAdapterFactory;

    public TicketReplyFragment() {
        // Fragment-scoped list view model
        ViewModelInitializer ticketFactory = new ViewModelInitializer(this, 0);
        // One owner lazy feeds both the store and the extras producer, so both come from the same
        // owner.
        FragmentProviderLambda ownerProducer = new FragmentProviderLambda(this, 2);
        LazyMode mode = LazyMode.NONE;
        Lazy ownerLazy = Lazies.lazy(mode, new DispatchingSupplier(5, ownerProducer));
        KClass ticketClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
        OwnerValueProducer storeProducer = new OwnerValueProducer(ownerLazy, 7);
        OwnerValueProducer extrasProducer = new OwnerValueProducer(ownerLazy, 8);
        // Its factory reads "ticket_id" from the arguments and the session view model, so first
        // access must come after both are available.
        ticketViewModel = new ViewModelLazy(ticketClass, storeProducer, ticketFactory, extrasProducer);

        // Reply view model scoped to the owner returned by ViewModelInitializer(1)
        ViewModelInitializer replyOwnerProducer = new ViewModelInitializer(this, 1);
        Lazy replyOwnerLazy = Lazies.lazy(mode, new DispatchingSupplier(6, replyOwnerProducer));
        KClass replyClass = Reflection.getOrCreateKotlinClass(DetailViewModel.class);
        OwnerValueProducer replyStoreProducer = new OwnerValueProducer(replyOwnerLazy, 9);
        OwnerValueProducer replyExtrasProducer = new OwnerValueProducer(replyOwnerLazy, 10);
        androidx.fragment.app.n_2 replyFactory = new androidx.fragment.app.n_2(20, this, replyOwnerLazy);
        replyViewModel = new ViewModelLazy(replyClass, replyStoreProducer, replyFactory, replyExtrasProducer);

        // Activity-scoped session view model
        ViewModelInitializer sessionFactory = new ViewModelInitializer(this, 2);
        KClass sessionClass = Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        // The store and extras come from R(), so this instance is shared with other fragments of
        // the same activity.
        FragmentProviderLambda activityStoreProducer = new FragmentProviderLambda(this, 0);
        FragmentProviderLambda activityExtrasProducer = new FragmentProviderLambda(this, 1);
        sessionViewModel = new ViewModelLazy(sessionClass, activityStoreProducer, sessionFactory, activityExtrasProducer);

        recyclerListener = new DispatchHolder(25, this);
        recyclerAdapterFactory = new ListItemDiffCallback(3);
    }

    /**
     * Throws while binding is unset, that is before E has run.
     */
    public static final TicketReplyItemUiState getReplyItemAt(TicketReplyFragment ticketReplyFragment, int position) {
        CustomListBinding binding = ticketReplyFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        return (TicketReplyItemUiState) binding.recyclerViewReplies.getItem(position);
    }

    /**
     * Only a holder currently found at position is updated. Rows off screen keep their old icons
     * until they are bound again.
     */
    public static final void updateFileIcons(TicketReplyFragment ticketReplyFragment, int position, TicketReplyItemUiState ticketReplyItem) {
        CustomListBinding binding = ticketReplyFragment.binding;
        ReplyItemViewHolder replyItemViewHolder = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        e2 viewHolder = binding.recyclerViewReplies.getRecyclerView().I(position);
        if (viewHolder instanceof ReplyItemViewHolder) {
            replyItemViewHolder = (ReplyItemViewHolder) viewHolder;
        }
        // Only holders currently attached to the list are updated
        if (replyItemViewHolder != null) {
            int iconRes = ticketReplyItem.iconRes;
            int otherIconRes = ticketReplyItem.otherIconRes;
            PlayerControlsBinding itemBinding = replyItemViewHolder.binding;
            itemBinding.iconView.setImageResource(iconRes);
            itemBinding.otherIconView.setImageResource(otherIconRes);
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentActivity activity = R();
        // The host must be an AppCompatActivity or this cast fails.
        ActivityResultRegistry registry = ((AppCompatActivity) R()).B;
        Intrinsics.checkNotNullExpressionValue(registry, "<get-activityResultRegistry>(...)");
        FileChooserLauncher fileHandler = this.addFileHandler = new FileChooserLauncher(activity, registry);
        g0.a(fileHandler);

        CustomListBinding customListBindingInflate = (CustomListBinding) BindingInflater.inflate(inflater, 2131558469, container, false, null);
        customListBindingInflate.t(u());
        ListViewModel listViewModel = getTicketViewModel();
        CustomListBindingImpl bindingImpl = (CustomListBindingImpl) customListBindingInflate;
        bindingImpl.viewModel = listViewModel;
        // The view model field is marked dirty under the binding's lock, the same way
        // ReplyItemViewHolder does it.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.b(14);
        bindingImpl.s();

        // This creates the reply view model here, before O subscribes to its uiState.
        DetailViewModel ticketReplyViewModel = (DetailViewModel) this.replyViewModel.getValue();
        // binding is set only after setup, and every accessor throws until then.
        this.binding = customListBindingInflate;

        View root = customListBindingInflate.t;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void O(View itemView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(itemView, "view");

        CameraFileFragment cameraFileFragment = null;

        // This tag must match the one the bottom sheet is shown with, or a restored sheet loses
        // its handler.
        e0_2 dialogFragment = m().F("tag_add_file_bottom_sheet_dialog");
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
            cameraFileFragment.addFileHandler = fileHandler;
            cameraFileFragment.listener = cameraFileFragment;
        }

        Activity activityL = l();
        Window window;
        if (activityL != null && (window = activityL.getWindow()) != null) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
            window.setSoftInputMode(16);
        }

        CustomListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        // The listener and diff callback are set before items are submitted below.
        binding.recyclerViewReplies.setCustomRecyclerViewListener(this.recyclerListener, this.recyclerAdapterFactory);

        CustomListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        CustomRecyclerView recyclerViewReplies = binding1.recyclerViewReplies;
        Intrinsics.checkNotNullExpressionValue(recyclerViewReplies, "recyclerViewReplies");

        androidx.lifecycle.r_2 vLifecycleScope = u0_2.g(u());
        SwitchCallback buttonCallback = new SwitchCallback(11, this);
        BuildersKt.launch(vLifecycleScope, null, null, new ItemsSubmitCoroutine(recyclerViewReplies, buttonCallback, null), 3);

        CustomListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        CustomRecyclerView recyclerViewReplies2 = binding2.recyclerViewReplies;
        Intrinsics.checkNotNullExpressionValue(recyclerViewReplies2, "recyclerViewReplies");
        AppModule.bindList(recyclerViewReplies2, u0_2.g(u()), getTicketViewModel().items);

        FlowScope status = getTicketViewModel().statusFlow;
        FragmentEffectContinuation statusCollector = new FragmentEffectContinuation(status, null, this, 22);
        androidx.lifecycle.p_2 started = androidx.lifecycle.p_2.STARTED;
        // These collectors run from STARTED on.
        UiHelpersKt.observeState(this, started, statusCollector);

        CustomListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ClickHandler sendHandler = new ClickHandler(12, this);
        binding3.sendButton.setOnClickListener(sendHandler);

        MutableStateFlow combinedFlow = ((DetailViewModel) this.replyViewModel.getValue()).uiState;
        MutableStateFlow activityChangeFlow = getTicketViewModel().activityChangeFlow;
        PairSuspendLambda combinator = new PairSuspendLambda(3, null);
        // Reply uiState and activityChangeFlow are combined into pairs by PairSuspendLambda.
        NotificationsFlowCollector gatedFlow = new NotificationsFlowCollector(combinedFlow, activityChangeFlow, combinator);
        // This pair is observed only from RESUMED on, unlike the STARTED collectors.
        UiHelpersKt.observeState(this, androidx.lifecycle.p_2.RESUMED, new FragmentEffectContinuation(gatedFlow, null, this, 19));

        SessionHolder holder = (SessionHolder) android.support.v4.media.session.g_2.t(this).g.j();
        // Without a session holder or its state, this flow is not observed at all.
        if (holder != null) {
            r0_2 liveData = (r0_2) holder.state.getValue();
            if (liveData != null) {
                FlowHolder lifecycleFlow = liveData.b();
                BufferedFlow repeatingFlow = new BufferedFlow(2, lifecycleFlow);
                UiHelpersKt.observeState(this, started, new FragmentEffectContinuation(repeatingFlow, null, this, 21));
            }
        }

        FlowScope loadStateFlow = getTicketViewModel().loadStateFlow;
        UiHelpersKt.observeState(this, started, new FragmentEffectContinuation(loadStateFlow, null, this, 17));

        FlowScope hashFlow = getTicketViewModel().hashFlow;
        IndexedFlow indexedHash = new IndexedFlow(hashFlow, 1);
        UiHelpersKt.observeState(this, started, new FragmentEffectContinuation(indexedHash, null, this, 20));

        BuildersKt.launch(u0_2.g(u()), null, null, new FileHandlerLoader(this, null), 3);

        FlowScope validationFlow = getTicketViewModel().validationFlow;
        UiHelpersKt.observeState(this, started, new FragmentEffectContinuation(validationFlow, null, this, 18));
    }

    /**
     * The first call creates the view model through ViewModelInitializer type 0.
     */
    public final ListViewModel getTicketViewModel() {
        return (ListViewModel) this.ticketViewModel.getValue();
    }
}
