/*
 * Tagged callback object: kind and the two slots first and second decide which of its many
 * interface methods apply, and each method casts the slots to the types it needs. apply loads a
 * batch of stored events for a transport context, tops it up from the other priorities, then
 * attaches rows from event_metadata. c deletes events or reports per-key counts with reason
 * INVALID_PAYLOD. g builds a LibraryVersion for kind 0 and otherwise calls component.f.g inside a
 * trace section. The remaining methods forward menu, navigation and task callbacks.
 */
package app.versions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y_2;
import androidx.swiperefreshlayout.widget.j;

import app.main.MenuAction;
import app.main.TicketMenuCallbacks;

import bb.l_2;

import app.storage.g_2;
import app.storage.h;
import app.storage.i_2;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.navigation.NavigationView;
import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;

import fe.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.notification.s_2;

public final class TaggedTask implements e_2, db.b_2, g_2, j,
                                         Toolbar.OnMenuItemClickListener, NavigationView.OnNavigationItemSelectedListener, pc.d_2, pc.a_2 {

  public final Object first;

  public final Object second;

  public final int kind;

  public TaggedTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 9 stores the key in first and the requests object in second, the layout that f reads.
   */
  public TaggedTask(xe.j requests, String key) {
    kind = 9;
    this.second = requests;
    this.first = key;
  }

  // Loads events of the context, tops the batch up with the other priorities, then attaches their metadata.
  @Override
  public final Object apply(Object sqLiteDatabase) {
    SQLiteDatabase database = (SQLiteDatabase) sqLiteDatabase;
    i_2 store = (i_2) first;
    cb.a_2 eventStoreConfig = store.t;
    // The batch size from the store config caps the total across all priorities.
    int loadBatchSize = eventStoreConfig.b;
    va.i_2 transportContext = (va.i_2) second;
    ArrayList persistedEvents = store.i(database, transportContext, loadBatchSize);
    int delta;

    for (sa.d_2 priority : sa.d_2.values()) {
      // The context's own priority was loaded above and is skipped. Example: a batch of 200 with
      // 150 loaded events gives delta 50, so the next priority may add up to 50; at delta 0 the
      // loop stops.
      if (priority != transportContext.c) {
        delta = eventStoreConfig.b - persistedEvents.size();
        if (delta <= 0) {
          break;
        }

        n5.g_2 eventBuilder = va.i_2.a();
        // Keeps the context's a and b fields but sets a different priority.
        eventBuilder.A(transportContext.a);
        if (priority == null) {
          throw new NullPointerException("Null priority");
        }
        eventBuilder.t_3 = priority;
        eventBuilder.s = transportContext.b;

        persistedEvents.addAll(store.i(database, eventBuilder.h(), delta));
      }
    }

    Map<Long, Set<h>> map = new HashMap<>();
    StringBuilder sb = new StringBuilder("event_id IN (");

    // Ids 3 and 7 give "event_id IN (3,7)"; commas go only between entries.
    for (int i = 0; i < persistedEvents.size(); i++) {
      sb.append(((cb.b_2) persistedEvents.get(i)).a);
      if (i < persistedEvents.size() - 1) {
        sb.append(',');
      }
    }

    sb.append(')');

    String selection = sb.toString();
    String[] selectionArgs = null;
    String groupBy = null;
    String having = null;
    String orderBy = null;

    Cursor query = database.query(
        "event_metadata",
        new String[]{"event_id", "name", "value"},
        selection,
        selectionArgs,
        groupBy,
        having,
        orderBy);

    // The cursor is closed in finally even if reading a row throws.
    try {
      while (query.moveToNext()) {
        long eventId = query.getLong(0);
        // Groups name/value rows by event id, one set per event.
        Set<h> metadata = map.get(eventId);
        if (metadata == null) {
          metadata = new HashSet<>();
          map.put(eventId, metadata);
        }
        metadata.add(new h(query.getString(1), query.getString(2)));
      }
    } finally {
      query.close();
    }

    ListIterator listIterator = persistedEvents.listIterator();

    cb.b_2 persistedEvent;
    while (listIterator.hasNext()) {
      persistedEvent = (cb.b_2) listIterator.next();

      // Events without metadata rows stay as loaded.
      if (!map.containsKey(persistedEvent.a)) continue;

      // Starts from the event's c.c(), adds each pair through b, and replaces the entry in place
      // via set, keeping its position, id and b.
      y_2 value = persistedEvent.c.c();
      long persistedEventId = persistedEvent.a;

      for (h keyValue : map.get(persistedEventId)) {
        value.b(keyValue.a, keyValue.b);
      }

      va.h eventWithMetadata = value.e();
      listIterator.set(new cb.b_2(persistedEventId, persistedEvent.b, eventWithMetadata));
    }

    return persistedEvents;

  }

  @Override
  public Object c() {
    switch (kind) {
      case 1: {
        i_2 store = (i_2) ((l_2) first).c;
        Iterable events = (Iterable) second;
        // Kind 1 runs no DELETE when the iterable is empty.
        if (events.iterator().hasNext()) {
          String sql = "DELETE FROM events WHERE _id in " + i_2.n(events);
          store.a().compileStatement(sql).execute();
        }
        return null;
      }
      default: {
        l_2 uploader = (l_2) first;
        // Any other kind passes each map entry's Integer count, widened to long, with reason
        // INVALID_PAYLOD and its key to k on uploader.i.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
          long count = ((Integer) entry.getValue()).intValue();
          ya.c_2 reason = ya.c_2.INVALID_PAYLOD;
          String key = (String) entry.getKey();
          ((i_2) uploader.i).k(count, reason, key);
        }
        return null;
      }
    }
  }

  @Override
  public void d(pc.n_2 task) {
    int i = EnhancedIntentService.v;
    EnhancedIntentService enhancedintentservice = (EnhancedIntentService) first;
    ((EnhancedIntentService) enhancedintentservice).a((Intent) second);
  }

  @Override
  public Object f(pc.n_2 task) {
    xe.j requests = (xe.j) second;
    String key = (String) first;
    // Removes the key under the requests lock and passes the task through unchanged.
    synchronized (requests) {
      ((t.e_2) requests.b).remove(key);
      return task;
    }
  }

  @Override
  public Object g(s_2 container) {
    String versionName;
    switch (kind) {
      case 0:
        Context context = (Context) container.b(Context.class);
        // Chooses the value by q: 0 the target SDK, 1 the min SDK, 2 the device type, anything
        // else the installer package passed through FirebaseCommonRegistrar.a; each case falls
        // back to an empty string.
        switch (((ae.i_2) second).q) {
          case 0:
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            versionName = (applicationInfo != null)
                ? String.valueOf(applicationInfo.targetSdkVersion)
                : "";
            break;

          case 1:
            applicationInfo = context.getApplicationInfo();
            int version = Build.VERSION.SDK_INT;
            // ApplicationInfo.minSdkVersion exists only from API 24, hence the version check.
            if ((applicationInfo == null) || (version < 24)) {
              versionName = "";
              break;
            }

            versionName = String.valueOf(applicationInfo.minSdkVersion);
            break;

          case 2:
            version = Build.VERSION.SDK_INT;
            // Checked in the order tv, watch, automotive, then embedded on API 26 and up, so a
            // device with several features reports the first match.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              versionName = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              versionName = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              versionName = "auto";
            } else if ((version >= 26) && (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))) {
              versionName = "embedded";
            } else {
              versionName = "";
            }
            break;

          default:
            String installerPackageName = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
            versionName = (installerPackageName != null)
                ? FirebaseCommonRegistrar.a(installerPackageName)
                : "";
            break;
        }
        return new LibraryVersion((String) first, versionName);
      default:
        String name = (String) first;
        fe.b_2 component = (fe.b_2) second;
        // The trace name comes from first, and endSection runs in finally, so the section closes
        // even when the call throws.
        try {
          Trace.beginSection(name);
          return component.f.g(container);
        } finally {
          Trace.endSection();
        }
    }
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    // Kind 7: navigates to the item's destination, then closes the drawer that holds the view.
    boolean handled = NavigationUI.onNavDestinationSelected(menuItem, (NavController) first);
    // Closes the parent only when navigation succeeded and the parent is Openable.
    if (handled && ((android.view.View) second).getParent() instanceof Openable) {
      ((Openable) ((android.view.View) second).getParent()).close();
    }
    return handled;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // Sends MenuAction to the view model before invoking the satisfaction callback; every item,
    // matched or not, is reported as handled by returning true.
    if (menuItem.getItemId() == R.id.ticket_detail_menu_person_sign) {
      MainActivity mainActivity = (MainActivity) first;
      mainActivity.getViewModel().k(MenuAction.INSTANCE);
      ((app.main.TicketDetailMenu) second).onTicketSatisfactionClicked.invoke();
    }
    return true;
  }
}
