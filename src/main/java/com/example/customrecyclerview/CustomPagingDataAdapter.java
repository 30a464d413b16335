/*
 * Displays paged ListItem data in a RecyclerView by delegating storage, diffing and loading to an
 * AsyncPagingDataDiffer, whose computed changes come back to this adapter as item notifications.
 * View types, view creation and binding are handed to the CustomRecyclerViewListener and to
 * RowViewHolders. Load states can be observed as callbacks or as a Flow, or forwarded to a
 * FooterLoadStateAdapter chained after this one in a ConcatAdapter. State restoration starts
 * blocked and is allowed once, after the first insert or load-state event.
 */
package com.example.customrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;

import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.ItemSnapshotList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class CustomPagingDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSource {
   /**
    * Set once the policy has been switched to ALLOW, so later inserts and load-state events leave
    * it alone.
    */
   public boolean strategyApplied;
   public final AsyncPagingDataDiffer<ListItem> pagingDelegate;
   public final Flow<CombinedLoadStates> pagingFlow;
   public final CustomRecyclerViewListener listener;

   public CustomPagingDataAdapter(CustomRecyclerViewListener customRecyclerViewListener, DiffUtil.ItemCallback<ListItem> itemCallback) {
      super();
      kotlinx.coroutines.CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      kotlinx.coroutines.CoroutineDispatcher workerDispatcher = Dispatchers.getDefault();
      // Diffs are computed on Dispatchers.Default and delivered on the main dispatcher as insert,
      // remove and change notifications on this adapter through AdapterListUpdateCallback.
      this.pagingDelegate = new AsyncPagingDataDiffer<>(itemCallback, new AdapterListUpdateCallback(this), mainDispatcher, workerDispatcher);
      // Calls super directly because this class's own override throws; PREVENT makes RecyclerView
      // hold back a saved scroll state until the policy becomes ALLOW.
      super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
      // Either the first inserted range or a load-state event can allow restoration; whichever
      // comes first does it, and the other then finds the policy already switched.
      this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() { public void onItemRangeInserted(int start, int count) { considerAllowingStateRestoration(CustomPagingDataAdapter.this); } });
      this.addLoadStateListener(states -> { considerAllowingStateRestoration(this); return Unit.INSTANCE; });
      this.pagingFlow = this.pagingDelegate.getLoadStateFlow();
      this.listener = customRecyclerViewListener;
   }

   // Switches to ALLOW once, unless a policy has already been applied.
   public static final void considerAllowingStateRestoration(CustomPagingDataAdapter adapter) {
      // Example: the first insert of 20 rows sees PREVENT and a false flag, so it sets ALLOW; a
      // later load-state event sees ALLOW and does nothing.
      if (adapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && !adapter.strategyApplied) {
         StateRestorationPolicy policy = StateRestorationPolicy.ALLOW;
         adapter.strategyApplied = true;
         adapter.superSetStateRestorationPolicy(policy);
      }
   }

   @Override
   public final ListItem getItem(int position) {
      ListItem item;
      // Positions outside 0 to getItemCount() - 1 give null; with 10 items, position 10 returns
      // null without touching the differ.
      if (position >= 0 && position < getItemCount()) {
         AsyncPagingDataDiffer<ListItem> differ = this.pagingDelegate;
         // peek reads the item without triggering a page load.
         item = differ.peek(position);
      } else {
         item = null;
      }
      return item;
   }

   @Override
   public final List getItems() {
      AsyncPagingDataDiffer<ListItem> differ = this.pagingDelegate;
      // The snapshot's items exclude any placeholders counted before and after them, so its
      // indices can differ from adapter positions when placeholders are in use.
      ItemSnapshotList<ListItem> itemSnapshot = differ.snapshot();
      return itemSnapshot.getItems();
   }

   @Override
   public final int getItemCount() {
      return this.pagingDelegate.getItemCount();
   }

   @Override
   public final long getItemId(int position) {
      // -1 is RecyclerView.NO_ID, so no item has a stable ID.
      return -1L;
   }

   @Override
   public final int getItemViewType(int position) {
      CustomRecyclerViewListener listener = this.listener;
      ListItem item = getItem(position);
      // A null item, from an out-of-range position or a placeholder that is not loaded yet, has no
      // view type, so this throws instead of picking one.
      if (item == null) {
         throw new NullPointerException("Item not found");
      }
      return listener.getItemViewType(item);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      AsyncPagingDataDiffer<ListItem> differ = this.pagingDelegate;
      // getItem marks the access position, so paging loads around it.
      Object item = differ.getItem(position);
      // Cast with no null check, so a placeholder reaches bindViewHolder as null.
      ListItem listItem = (ListItem) item;
      CustomRecyclerViewListener listener = this.listener;
      listener.bindViewHolder(itemHolder, listItem);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // View creation is paired with getItemViewType: the listener supplies the view type, and
      // RowViewHolders builds the holder for it.
      return RowViewHolders.create(parent, viewType, listener);
   }

   public final void addLoadStateListener(Function1<CombinedLoadStates, Unit> loadStateListener) {
      // The differ calls these listeners with the combined refresh, prepend and append states.
      this.pagingDelegate.addLoadStateListener(loadStateListener);
   }

   public final Flow<CombinedLoadStates> getLoadStateFlow() {
      return this.pagingFlow;
   }

   public final void retry() {
      this.pagingDelegate.retry();
   }

   /**
    * refresh reloads from scratch, while retry above re-runs only loads that failed.
    */
   public final void refresh() {
      this.pagingDelegate.refresh();
   }

   /** This adapter followed by the footer, which shows the append load state. */
   public final ConcatAdapter withLoadStateFooter(FooterLoadStateAdapter footer) {
      // Only the append state is forwarded, so the footer reflects loads at the end of the list,
      // not a refresh.
      addLoadStateListener(states -> {
         footer.setLoadState(states.getAppend());
         return Unit.INSTANCE;
      });
      return new ConcatAdapter(this, footer);
   }

   // Not supported; the restoration policy is managed by this adapter.
   @Override
   public final void setStateRestorationPolicy(StateRestorationPolicy policy) {
      throw null;
   }

   /**
    * Lets this class change the policy even though its public override throws.
    */
   private void superSetStateRestorationPolicy(StateRestorationPolicy policy) {
      super.setStateRestorationPolicy(policy);
   }
}
