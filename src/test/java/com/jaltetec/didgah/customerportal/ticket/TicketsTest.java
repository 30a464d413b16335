package com.jaltetec.didgah.customerportal.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.Screens.texts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.os.BundleKt;

import app.binding.FormBinding2;
import app.forward.TicketFilterUiState;
import app.ticket2.TicketItemsRequest;
import app.ticket4.ImageItemModel;
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;
import app.ticket2.TicketSortField;
import app.ticketfilter.SortViewModel;
import app.ticketfilter.TicketSortDialogFragment;
import app.ticketfilter.TicketSortUiState;
import com.example.customrecyclerview.CustomRecyclerView;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemSource;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment;
import extensions.RecyclerViewAdaptersKt;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.PortalServer;
import app.network.StubServer;
import app.ui.ComposeHost;
import app.ui.Screens;
import app.ui.RecordingNav;
import app.ui.Shell;
import app.network.OtpLogin;
import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.data.model.sync.Type;
import org.robolectric.Robolectric;

/**
 * The ticket list pane (the shell's drawer item) lists the signed-in user's tickets from the server; the sort dialog
 * reorders them; the filter form lists the server's products and hands a product filter back to
 * the list, which turns its filter icon on and lists only that product's tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    @Rule
    public final StubServer stub = new StubServer("09120000001");
    private final PortalServer server = stub.server;
    private MainActivity shell;

    @After
    public void stop() throws Exception {
        ComposeHost.stop();
        OtpLogin.clearStore();
    }

    /** The account user's shell, past its start prompt (the solved ticket's survey), showing the ticket list its drawer opens. */
    private TicketsFragment listFromShell() throws InterruptedException {
        shell = Shell.launch(server, "09120000001");
        Shell.settle(shell);
        return (TicketsFragment) Shell.open(shell, R.id.ticketListFragment);
    }

    /** The ticket titles the list shows, top to bottom, once both of the account's tickets are there. */
    private static List<String> listedTitles(View list) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            List<String> shown = new ArrayList<>();
            texts(list, shown);
            titles.clear();
            for (String text : shown) {
                if (text.equals("Cannot sign in") || text.equals("Printer setup")) titles.add(text);
            }
            if (titles.size() == 2) break;
        }
        return titles;
    }

    /** The ticket list in an activity that holds the shell's view model, as MainActivity makes it, before the list asks for it. */
    private static TicketsFragment openList() {
        TicketsFragment fragment = new TicketsFragment();
        // The graph hands the list its declared default (no push to follow).
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("messageId", -1)));
        Screens.showInShell(fragment);
        return fragment;
    }

    /** The list shows the new-ticket button again after the start survey and the filter hid it; it opens submit. */
    @Test
    public void theListShowsItsNewTicketButtonAfterTheStartSurveyAndTheFilter() throws Exception {
        TicketsFragment list = listFromShell();
        View button = shell.binding.extendedFab;
        ComposeHost.await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, button.getVisibility());
        // On a phone the filter is a screen of its own: it hides the button and resizes for the keyboard.
        list.onMenuItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.tag_filter_ticket));
        ComposeHost.await(() -> button.getVisibility() != View.VISIBLE);
        assertEquals(R.id.tag_filter_ticket, Shell.nav(shell).getCurrentDestination().getId());
        assertTrue(button.getVisibility() != View.VISIBLE);
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, shell.getWindow().getAttributes().softInputMode);
        ((TicketFilterFragment) Shell.shown(shell)).binding.applyButton.performClick();
        ComposeHost.await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(R.id.ticketListFragment, Shell.nav(shell).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, shell.getWindow().getAttributes().softInputMode);
        button.performClick();
        assertEquals(com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitActivity.class.getName(),
                shadowOf(shell).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aPushThatOpenedTheListOpensItsNotificationOnce() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TicketsFragment fragment = new TicketsFragment();
        android.os.Bundle push = new android.os.Bundle();
        push.putString("notificationId", "7");
        push.putSerializable("notificationType", Type.NOTIFICATION_POLL);
        push.putString("targetGuid", "2");
        fragment.setArguments(push);
        RecordingNav nav = new RecordingNav(activity, R.navigation.account_access_navigation, R.id.ticketListFragment, fragment);
        Screens.shellModel(activity);
        Screens.show(activity, fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(R.id.dashboardFragment, R.id.ticketListFragment, R.id.issuerAccessFragment), nav.opened);
        assertEquals("2", nav.currentArguments().getString("targetGuid"));
        assertEquals(Type.NOTIFICATION_POLL, nav.currentArguments().getSerializable("notificationType"));

        // Shown again (its view made anew) with the same push, the list stays where it is.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(3, nav.opened.size());
    }

    @Test
    public void listShowsTheServersTicketsAndSortReordersThem() throws Exception {
        server.ageTicket("Printer setup", 3);
        TicketsFragment fragment = listFromShell();
        View list = fragment.requireView().findViewById(R.id.recycler_view);

        List<String> shown = listedTitles(list);
        assertEquals("listed: " + shown, 2, shown.size());
        List<String> rowTexts = new ArrayList<>();
        texts(list, rowTexts);
        assertTrue("shown: " + rowTexts, rowTexts.contains("Portal"));

        // Sort by ticket number, ascending (the shell's bar): the older ticket (T-1000, "Cannot sign in") first.
        Menu menu = shell.binding.toolbar.getMenu();
        menu.performIdentifierAction(R.id.sortNutton, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TicketSortDialogFragment sortDialog = (TicketSortDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_dialog_sort");
        // The picked position names a sort field: one label a field.
        assertEquals(TicketSortField.getEntries().size(), sortDialog.binding.autoCompleteField.getAdapter().getCount());
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u062a\u06cc\u06a9\u062a", sortDialog.binding.autoCompleteField.getAdapter().getItem(TicketSortField.TICKET_NUMBER.ordinal()));
        ((SortViewModel) sortDialog.sortViewModel.getValue()).sortState.setValue(
                new TicketSortUiState(TicketSortField.TICKET_NUMBER.ordinal(), false, true));
        Dialog dialog = sortDialog.requireDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("Cannot sign in", "Printer setup"), waitFor(list, "Cannot sign in"));
        // The sort is kept for the next list.
        ImageItemModel next = new ViewModelProvider(Robolectric.buildActivity(AppCompatActivity.class).setup().get()).get(ImageItemModel.class);
        Screens.idleUntil(100, 50, () -> next.ticketItemsRequest() != null);
        assertEquals(TicketSortField.TICKET_NUMBER, next.ticketItemsRequest().sortField);
        assertEquals(app.ticket2.SortOrder.ASCENDING, next.ticketItemsRequest().sortType);

        // And descending: the newer ticket first.
        sortBy(fragment, menu, TicketSortField.TICKET_NUMBER, true);
        assertEquals(List.of("Printer setup", "Cannot sign in"), waitFor(list, "Printer setup"));
        // By title: "Cannot sign in" first, though "Printer setup" was submitted earlier.
        sortBy(fragment, menu, TicketSortField.TITLE, false);
        assertEquals(List.of("Cannot sign in", "Printer setup"), waitFor(list, "Cannot sign in"));
    }

    @Test
    public void listPagesOnPastTheServersFirstPage() throws Exception {
        server.addTickets("09120000001", "Extra", 25);
        TicketsFragment fragment = openList();
        CustomRecyclerView rows = listIn(fragment.requireView().findViewById(R.id.recycler_view));
        long tickets = 0;
        for (int i = 0; i < 100 && tickets < 27; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            ItemSource adapter = RecyclerViewAdaptersKt.getItemsAdapter(rows);
            int count = adapter.getItems().size();
            // Reading the last row, as scrolling to it does, asks for the next page.
            if (count > 0) adapter.getItem(count - 1);
            tickets = adapter.getItems().stream().filter(item -> item instanceof ItemData).count();
        }
        // The server's first page of 20, then the other 7.
        assertEquals(27, tickets);
    }

    private static CustomRecyclerView listIn(View view) {
        if (view instanceof CustomRecyclerView) return (CustomRecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CustomRecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void filterFormOffersTheServersProductsAndReturnsTheFilter() throws Exception {
        TicketsFragment fragment = openList();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        View list = fragment.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, listedTitles(list).size());
        Menu menu = new PopupMenu(activity, list).getMenu();
        fragment.onCreateMenu(menu, activity.getMenuInflater());
        ImageItemModel model = new ViewModelProvider(fragment).get(ImageItemModel.class);
        sortBy(fragment, menu, TicketSortField.TICKET_NUMBER, true);
        Screens.idleUntil(100, 50, () -> model.ticketItemsRequest().sortField == TicketSortField.TICKET_NUMBER);

        // On a phone the filter is a screen beside the list (the list's parent manager gets its result).
        TicketItemsRequest current = new ViewModelProvider(fragment).get(ImageItemModel.class).ticketItemsRequest();
        TicketFilterFragment filter = new TicketFilterFragment();
        filter.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketItemRequest", current)));
        filter.show(activity.getSupportFragmentManager(), "filter");
        FormBinding2 form = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            form = filter.binding;
            if (form != null && form.mFirstDropdown.getAdapter() != null && form.mFirstDropdown.getAdapter().getCount() == 4) break;
        }
        // "All products" and the server's three products.
        assertEquals(4, form.mFirstDropdown.getAdapter().getCount());
        assertEquals("Mail", form.mFirstDropdown.getAdapter().getItem(2));
        // The picked positions name a status and a status reason: one label a value.
        assertEquals(app.ticket2.TicketStatus2.getEntries().size(), form.mSecondDropdown.getAdapter().getCount());
        assertEquals("\u0641\u0639\u0627\u0644", form.mSecondDropdown.getAdapter().getItem(app.ticket2.TicketStatus2.ACTIVE.ordinal()));
        assertEquals(app.ticket2.TicketStatusReason.getEntries().size(), form.mThirdDropdown.getAdapter().getCount());
        assertEquals("\u062d\u0644 \u0634\u062f\u0647", form.mThirdDropdown.getAdapter().getItem(app.ticket2.TicketStatusReason.SOLVED.ordinal()));

        filter.getFilterViewModel().uiState.setValue(new TicketFilterUiState("", 2, 0, 0, ""));
        form.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_filter_on, shadowOf(menu.findItem(R.id.tag_filter_ticket).getIcon()).getCreatedFromResId());
        // Only the account's Mail ticket is left.
        assertEquals(List.of("Printer setup"), filteredTo(list, List.of("Printer setup")));
        assertEquals(TicketSortField.TICKET_NUMBER, model.ticketItemsRequest().sortField);
        // Opened again from the list's menu, the form shows the product filter in force.
        RecordingNav nav = new RecordingNav(activity, R.navigation.account_access_navigation);
        androidx.navigation.Navigation.setViewNavController(fragment.requireView(), nav.controller);
        fragment.onMenuItemSelected(menu.findItem(R.id.tag_filter_ticket));
        TicketFilterFragment again = new TicketFilterFragment();
        again.setArguments(nav.currentArguments());
        again.show(activity.getSupportFragmentManager(), "filter");
        shadowOf(Looper.getMainLooper()).idle();
        Screens.idleUntil(100, 50, () -> ((TicketFilterUiState) again.getFilterViewModel().uiState.getValue()).selectedProductPosition == 2);
        assertEquals(2, ((TicketFilterUiState) again.getFilterViewModel().uiState.getValue()).selectedProductPosition);
        again.dismissNow();

        // A status reason (position 1, Solved) leaves the solved ticket.
        applyFilter(activity, current, new TicketFilterUiState("", 0, 0, 1, ""));
        assertEquals(List.of("Cannot sign in"), filteredTo(list, List.of("Cannot sign in")));

        applyFilter(activity, current, new TicketFilterUiState("", 0, app.ticket2.TicketStatus2.ACTIVE.ordinal(), 0, ""));
        assertEquals(List.of("Printer setup"), filteredTo(list, List.of("Printer setup")));

        applyFilter(activity, current, new TicketFilterUiState(" Cannot ", 0, 0, 0, ""));
        assertEquals(List.of("Cannot sign in"), filteredTo(list, List.of("Cannot sign in")));

        // A ticket number (trimmed) leaves its ticket.
        applyFilter(activity, current, new TicketFilterUiState("", 0, 0, 0, " T-1001 "));
        assertEquals(List.of("Printer setup"), filteredTo(list, List.of("Printer setup")));
    }

    /** Opens the filter form over the list's request [current] and applies [state]. */
    private static void applyFilter(AppCompatActivity activity, TicketItemsRequest current, TicketFilterUiState state) {
        TicketFilterFragment filter = new TicketFilterFragment();
        filter.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("ticketItemRequest", current)));
        filter.show(activity.getSupportFragmentManager(), "filter");
        shadowOf(Looper.getMainLooper()).idle();
        filter.getFilterViewModel().uiState.setValue(state);
        filter.binding.applyButton.performClick();
    }

    /** The account's ticket titles the list shows once they are [expected] (or after about ten seconds). */
    private static List<String> filteredTo(View list, List<String> expected) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && !titles.equals(expected); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            List<String> shown = new ArrayList<>();
            texts(list, shown);
            titles.clear();
            for (String text : shown) {
                if (text.equals("Cannot sign in") || text.equals("Printer setup")) titles.add(text);
            }
        }
        return titles;
    }


    /** Idles the main looper until [view] is shown (or about ten seconds pass). */
    private static void waitShown(View view) throws InterruptedException {
        Screens.idleUntil(100, 100, () -> view.getVisibility() == View.VISIBLE);
    }

    @Test
    public void serverErrorShowsTheErrorViewWithRetryAndAnEmptyResultTheEmptyView() throws Exception {
        server.setTicketsDown(true);
        TicketsFragment fragment = openList();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        View list = fragment.requireView().findViewById(R.id.recycler_view);

        // The failed list shows the error view; retry, with the server back, lists the tickets.
        View error = list.findViewById(R.id.custom_recycler_view__error_view);
        waitShown(error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Tickets are offline", ((TextView) error.findViewById(R.id.custom_recycler_view_default_error_layout__text_view_error)).getText().toString());
        server.setTicketsDown(false);
        error.findViewById(R.id.custom_recycler_view_default_error_layout__button_retry).performClick();
        assertEquals(2, listedTitles(list).size());
        // The empty list's error showed in its error view only, not in a bar.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));

        // A refresh that fails with the tickets listed keeps them and shows the reason in a bar.
        server.setTicketsDown(true);
        com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView.sendRefreshSignal((com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView) list);
        Screens.idleUntil(100, 100, () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Tickets are offline", bar == null ? null : bar.getText().toString());
        assertEquals(2, listedTitles(list).size());
        server.setTicketsDown(false);

        // A search no ticket matches shows the empty view with its text.
        new ViewModelProvider(fragment).get(ImageItemModel.class).load(new TicketItemsRequest("No such ticket", null, null, null, null, 30));
        TextView empty = list.findViewById(R.id.custom_recycler_view__empty_view);
        waitShown(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.ticket_list_empty), empty.getText().toString());
    }


    @Test
    public void ticketsOfDifferentDaysGetADateLineEach() throws Exception {
        server.ageTicket("Cannot sign in", 3);
        server.ageTicket("Printer setup", 1);
        TicketsFragment fragment = openList();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        View list = fragment.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, listedTitles(list).size());

        // Rows top to bottom: a date line ("date: <text>") or the ticket's title.
        ViewGroup rows = list.findViewById(R.id.custom_recycler_view__recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            shown.add(row.getId() == R.id.dateText ? "date: " + texts.get(0) : texts.contains("Printer setup") ? "Printer setup" : "Cannot sign in");
        }
        assertEquals(4, shown.size());
        assertEquals("date: " + activity.getString(R.string.release_date_yesterday), shown.get(0));
        assertEquals("Printer setup", shown.get(1));
        long threeDaysAgo = java.time.LocalDate.now().minusDays(3).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Weekday, day and month of the Jalali calendar, the year only when it is not this one.
        android.icu.util.ULocale jalali = new android.icu.util.ULocale("fa_IR@calendar=persian");
        boolean thisYear = new android.icu.text.SimpleDateFormat("y", jalali).format(new java.util.Date(threeDaysAgo)).equals(new android.icu.text.SimpleDateFormat("y", jalali).format(new java.util.Date()));
        assertEquals("date: " + new android.icu.text.SimpleDateFormat(thisYear ? "EEEE\u060c d MMMM" : "EEEE\u060c d MMMM y", jalali).format(new java.util.Date(threeDaysAgo)), shown.get(2));
        assertEquals("Cannot sign in", shown.get(3));
    }

    /** The listed titles once [first] is on top (or after about ten seconds). */
    private static List<String> waitFor(View list, String first) throws InterruptedException {
        List<String> titles = listedTitles(list);
        for (int i = 0; i < 50 && !(titles.size() == 2 && titles.get(0).equals(first)); i++) {
            titles = listedTitles(list);
        }
        return titles;
    }

    @Test
    public void theCurrentConditionsAdvertisementShowsAsTheCardAboveTheList() throws Exception {
        server.setAdvertisement("ad.png", "https://example.org/offer");
        TicketsFragment fragment = openList();
        app.main.SatisfactionViewModel shell = Screens.shellModel((AppCompatActivity) fragment.requireActivity());
        Screens.idleUntil(100, 50, () -> shell.getTicketDetail().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        app.ticket4.TicketsUiState card = new ViewModelProvider(fragment).get(ImageItemModel.class).uiStateFlow.getValue();
        assertEquals(true, card.showAdvertisement);
        assertEquals("ad.png", card.imageUrl);
        assertEquals("https://example.org/offer", card.linkUrl);
        // A tap on the card opens its link.
        fragment.binding.executePendingBindings();
        fragment.binding.imageView.performClick();
        assertEquals("https://example.org/offer", String.valueOf(shadowOf(fragment.requireActivity()).getNextStartedActivity().getData()));
        // Closed, the card goes.
        fragment.binding.actionButton.performClick();
        assertEquals(false, new ViewModelProvider(fragment).get(ImageItemModel.class).uiStateFlow.getValue().showAdvertisement);
    }
    @Test
    public void onlyTheLastModificationDateSortHasStickyDateLinesAndANewSortScrollsToTheTop() throws Exception {
        server.addTickets("09120000001", "Extra", 25);
        TicketsFragment fragment = openList();
        AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
        CustomRecyclerView rows = listIn(fragment.requireView().findViewById(R.id.recycler_view));
        androidx.recyclerview.widget.RecyclerView inner = rows.getRecyclerView();
        Screens.idleUntil(100, 100, () -> inner.getAdapter() != null && inner.getAdapter().getItemCount() > 15);
        // The stored sort, last modification date, has sticky date lines; sorting by ticket number has none.
        assertEquals(true, rows.getStickyEnabled());
        Menu menu = new PopupMenu(activity, rows).getMenu();
        fragment.onCreateMenu(menu, activity.getMenuInflater());
        sortBy(fragment, menu, TicketSortField.TICKET_NUMBER, true);
        Screens.idleUntil(100, 100, () -> !rows.getStickyEnabled());
        assertEquals(false, rows.getStickyEnabled());

        // Scrolled down, another sort lists its tickets from the top.
        Screens.idleUntil(100, 100, () -> inner.getAdapter().getItemCount() > 15);
        inner.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, inner.getChildAdapterPosition(inner.getChildAt(0)) > 0);
        sortBy(fragment, menu, TicketSortField.TICKET_NUMBER, false);
        Screens.idleUntil(100, 100, () -> inner.getChildCount() > 0 && inner.getChildAdapterPosition(inner.getChildAt(0)) == 0);
        assertEquals(0, inner.getChildAdapterPosition(inner.getChildAt(0)));
    }

    /** Picks [field] and the order in the sort dialog and confirms them. */
    private static void sortBy(TicketsFragment fragment, Menu menu, TicketSortField field, boolean descending) {
        fragment.onMenuItemSelected(menu.findItem(R.id.sortNutton));
        shadowOf(Looper.getMainLooper()).idle();
        TicketSortDialogFragment sortDialog = (TicketSortDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_dialog_sort");
        ((SortViewModel) sortDialog.sortViewModel.getValue()).sortState.setValue(new TicketSortUiState(field.ordinal(), descending, !descending));
        ((AlertDialog) sortDialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
