package com.example.customrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.flow2.h1_2;

import s0.n1_2;

import app.sources.k0_2;
import app.sources.m2_2;
import app.sources.m3_2;
import app.sources.q2_2;

/**
 * Exposes the paged items through ItemSource. Views and binding go through the listener, and
 * restoration stays blocked until considerAllowingStateRestoration is called.
 */
public final class CustomPagingDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemSource {
   public boolean strategyApplied;
   public final v5.h pagingDelegate;
   public final pg.f_2 pagingFlow;
   public final CustomRecyclerViewListener listener;

   public CustomPagingDataAdapter(CustomRecyclerViewListener customRecyclerViewListener, androidx.recyclerview.widget.x_2 itemCallback) {
      super();
      ng.d_2 mainDispatcher = rg.n_2.a;
      tg.f_2 workerDispatcher = mg.i0_2.a;
      // getItem, getItems and getItemCount read from this delegate, so they always agree on the
      // list.
      this.pagingDelegate = new v5.h(itemCallback, new af.c_2(15, this), mainDispatcher, workerDispatcher);
      // Goes through super because this class's override always throws. PREVENT holds back
      // restored scroll state until items exist.
      super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
      this.registerAdapterDataObserver(new q0_2(5, this));
      // Registered during construction, so it is attached before any other listener.
      this.addLoadStateListener(new q2_2(this));
      this.pagingFlow = this.pagingDelegate.i;
      this.listener = customRecyclerViewListener;
   }

   // Switches to ALLOW once, unless a policy has already been applied.
   public static final void considerAllowingStateRestoration(CustomPagingDataAdapter adapter) {
      if (adapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT && !adapter.strategyApplied) {
         StateRestorationPolicy policy = StateRestorationPolicy.ALLOW;
         adapter.strategyApplied = true;
         // Uses the helper because the public setter always throws.
         adapter.superSetStateRestorationPolicy(policy);
      }
   }

   @Override
   public final ListItem getItem(int position) {
      ListItem item;
      // Out-of-range positions return null instead of throwing; getItemViewType turns that null
      // into an exception.
      if (position >= 0 && position < getItemCount()) {
         v5.h differ = this.pagingDelegate;
         // When f holds an m3_2, it takes precedence over g for reading items.
         m3_2 snapshot = (m3_2) differ.f.get();
         item = (ListItem) (snapshot != null ? v5.g0_2.c(snapshot, position) : differ.g.d.b(position));
      } else {
         item = null;
      }
      return item;
   }

   @Override
   public final List getItems() {
      v5.h differ = this.pagingDelegate;
      m3_2 snapshot = (m3_2) differ.f.get();
      k0_2 itemSnapshot;
      if (snapshot != null) {
         m2_2 transformed = (m2_2) snapshot;
         int lastIndex = transformed.b - 1;
         ArrayList list = new ArrayList<>();
         // With b = 0, lastIndex is -1 and the list stays empty. With b = 3, indices 0, 1 and 2
         // are added.
         if (lastIndex >= 0) {
            int index = 0;
            while (true) {
               list.add(transformed.c(index));
               if (index == lastIndex) {
                  break;
               }
               index++;
            }
         }
         itemSnapshot = new k0_2(list, transformed.c, transformed.d);
      } else {
         itemSnapshot = differ.g.d();
      }
      return itemSnapshot.s;
   }

   @Override
   public final int getItemCount() {
      v5.h differ = this.pagingDelegate;
      m3_2 snapshot = (m3_2) differ.f.get();
      return snapshot != null ? ((m2_2) snapshot).f() : differ.g.d.f();
   }

   @Override
   public final long getItemId(int position) {
      // Every position reports RecyclerView.NO_ID (-1).
      return -1L;
   }

   @Override
   public final int getItemViewType(int position) {
      CustomRecyclerViewListener listener = this.listener;
      ListItem item = getItem(position);
      if (item == null) {
         throw new NullPointerException("Item not found");
      }
      return listener.getItemViewType(item);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The holder must come from onCreateViewHolder; any other type fails this cast.
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      v5.h differ = this.pagingDelegate;
      h1_2 busyFlag = differ.d;
      Object item;
      try {
         // Mark the differ as busy while the item is read
         Object value;
         do {
            value = busyFlag.getValue();
         } while (!busyFlag.j(value, Boolean.TRUE));
         differ.e = position;
         m3_2 snapshot = (m3_2) differ.f.get();
         item = snapshot != null ? v5.g0_2.c(snapshot, position) : differ.g.b(position);
      } catch (Throwable throwable) {
         Object value;
         do {
            value = busyFlag.getValue();
         } while (!busyFlag.j(value, Boolean.FALSE));
         throw throwable;
      }
      Object value;
      do {
         value = busyFlag.getValue();
      } while (!busyFlag.j(value, Boolean.FALSE));
      ListItem listItem = (ListItem) item;
      CustomRecyclerViewListener listener = this.listener;
      // Runs after the flag is cleared, so bind work is outside the busy window.
      listener.onBindViewHolder(itemHolder, listItem);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return dg.a_2.C(parent, viewType, listener);
   }

   public final void addLoadStateListener(ag.c_2 loadStateListener) {
      v5.h differ = this.pagingDelegate;
      AtomicReference listenerRef = differ.j;
      // Attach the differ's own listener only once
      if (listenerRef.get() == null) {
         n1_2 internalListener = differ.l;
         listenerRef.set(internalListener);
         androidx.paging.compose.d_2 presenter = differ.g;
         n5.g_2 loadStates = presenter.e;
         ((CopyOnWriteArrayList) loadStates.r).add(internalListener);
         v5.t_2 value = (v5.t_2) ((h1_2) loadStates.s).getValue();
         // Delivers the current state at once if one is already held, instead of waiting for the
         // next change.
         if (value != null) {
            internalListener.m(value);
         }
      }
      // Appended on every call with no duplicate check; adding the same listener twice registers
      // it twice.
      differ.k.add(loadStateListener);
   }

   // Not supported; the restoration policy is managed by this adapter.
   @Override
   public final void setStateRestorationPolicy(StateRestorationPolicy policy) {
      throw null;
   }

   private void superSetStateRestorationPolicy(StateRestorationPolicy policy) {
      super.setStateRestorationPolicy(policy);
   }
}
