/*
 * Turns an inflated root view into its typed binding object. createViewHolder first translates the
 * incoming layoutId through a static SparseIntArray into a local index from 1 to 23. It then reads
 * the view's tag and picks the binding class whose expected tag string equals it, so a layout with
 * several qualifier variants (width or height buckets) yields a different class per variant. An id
 * outside the table gives null, a missing tag gives RuntimeException and an unmatched tag gives
 * IllegalArgumentException. getItems supplies two further mappers, and createViewHolders only
 * checks the first view's tag before returning null.
 */
package com.jaltetec.didgah.customerportal;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityMainBinding;
import app.binding.CheckableCardBinding;
import app.binding.CardItemBinding;
import app.binding.CardItemBinding2;
import app.binding.DrawerNavigationBinding;
import app.binding.DrawerRailBinding;
import app.binding.DrawerRailScreenBinding;
import app.binding.FileUploadBinding;
import app.binding.FormInputBinding;
import app.binding.CustomListBindingImpl;
import app.binding.ImageCardBinding;
import app.binding.InputFieldBinding;
import app.binding.InputFormBindingImpl;
import app.binding.ItemImageBinding;
import app.binding.ItemSendingBinding;
import app.binding.LoadingCardBindingImpl;
import app.binding.PinCodeConstraintBinding;
import app.binding.PinCodeScrollBinding;
import app.binding.ProfileHeaderBinding;
import app.binding.RecyclerBinding;
import app.binding.ReviewItemBindingImpl;
import app.binding.SatisfactionSurveyBinding;
import app.binding.SearchFormBinding;
import app.binding.SettingsFormBinding;
import app.binding.SingleTextBinding;
import app.binding.TextFieldScrollBinding;
import app.binding.ThreeTextBinding;
import app.binding.WebCardBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ViewHolderFactory;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;


import app.ui3.TextJoins;

/**
 * Overrides the three ViewHolderFactory methods. This class declares no instance fields: all
 * lookup state is the static table below.
 */
public class DataBinderMapperImpl extends ViewHolderFactory {

    /**
     * The local indices run from 1 to 23 with no gaps, though they are declared out of order. 0 is
     * left unused because SparseIntArray.get returns 0 for an absent key, and createViewHolder
     * reads 0 as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTAPPUPDATEDIALOG = 2;

    private static final int LAYOUT_FRAGMENTCHANGEHISTORY = 5;

    private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 6;

    private static final int LAYOUT_FRAGMENTSETTINGS = 7;

    private static final int LAYOUT_FRAGMENTTICKETFILTER = 9;

    private static final int LAYOUT_FRAGMENTTICKETMAININFORMATION = 10;

    private static final int LAYOUT_FRAGMENTTICKETREPLY = 11;

    private static final int LAYOUT_FRAGMENTTICKETSORTDIALOG = 12;

    private static final int LAYOUT_FRAGMENTTICKETSUBMIT = 13;

    private static final int LAYOUT_FRAGMENTTICKETS = 14;

    private static final int LAYOUT_HEADERNAVIGATIONDRAWER = 15;

    private static final int LAYOUT_HEADERNAVIGATIONRAIL = 16;

    private static final int LAYOUT_LISTITEMMESSAGE = 17;

    private static final int LAYOUT_LISTITEMNOTIFICATION = 18;

    private static final int LAYOUT_LISTITEMRELEASEHEADER = 20;

    private static final int LAYOUT_LISTITEMREPLYOTHER = 21;

    private static final int LAYOUT_LISTITEMREPLYSELF = 22;

    private static final int LAYOUT_LISTITEMTICKET = 23;

    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_FRAGMENTAUTHOTP = 3;

    private static final int LAYOUT_FRAGMENTAUTHPASSWORD = 4;

    private static final int LAYOUT_FRAGMENTSTEP1AUTHENTICATION = 8;

    private static final int LAYOUT_LISTITEMRELEASE = 19;
    /**
     * The capacity of 23 matches the 23 entries the static block puts, so filling the table needs
     * no growth.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(23);

    static {
        // Each key is a layoutId as callers pass it and maps to exactly one local index. Every
        // index from 1 to 23 appears once, which lets the switch in createViewHolder cover every
        // entry.
        android.util.SparseIntArray lookup = INTERNAL_LAYOUT_ID_LOOKUP;
        lookup.put(2131558429, LAYOUT_ACTIVITYMAIN);
        lookup.put(2131558455, LAYOUT_FRAGMENTAPPUPDATEDIALOG);
        lookup.put(2131558456, LAYOUT_FRAGMENTAUTHOTP);
        lookup.put(2131558457, LAYOUT_FRAGMENTAUTHPASSWORD);
        lookup.put(2131558458, LAYOUT_FRAGMENTCHANGEHISTORY);
        lookup.put(2131558461, LAYOUT_FRAGMENTMESSAGEDETAIL);
        lookup.put(2131558464, LAYOUT_FRAGMENTSETTINGS);
        lookup.put(2131558465, LAYOUT_FRAGMENTSTEP1AUTHENTICATION);
        lookup.put(2131558467, LAYOUT_FRAGMENTTICKETFILTER);
        lookup.put(2131558468, LAYOUT_FRAGMENTTICKETMAININFORMATION);
        lookup.put(2131558469, LAYOUT_FRAGMENTTICKETREPLY);
        lookup.put(2131558470, LAYOUT_FRAGMENTTICKETSORTDIALOG);
        lookup.put(2131558471, LAYOUT_FRAGMENTTICKETSUBMIT);
        lookup.put(2131558472, LAYOUT_FRAGMENTTICKETS);
        lookup.put(2131558473, LAYOUT_HEADERNAVIGATIONDRAWER);
        lookup.put(2131558474, LAYOUT_HEADERNAVIGATIONRAIL);
        lookup.put(2131558483, LAYOUT_LISTITEMMESSAGE);
        lookup.put(2131558484, LAYOUT_LISTITEMNOTIFICATION);
        lookup.put(2131558485, LAYOUT_LISTITEMRELEASE);
        lookup.put(2131558486, LAYOUT_LISTITEMRELEASEHEADER);
        lookup.put(2131558488, LAYOUT_LISTITEMREPLYOTHER);
        lookup.put(2131558489, LAYOUT_LISTITEMREPLYSELF);
        lookup.put(2131558492, LAYOUT_LISTITEMTICKET);
    }

    /**
     * Builds a new two-element list on each call: the library's base-adapters mapper first, then
     * the didgahfile package's mapper. Neither is cached here.
     */
    @Override
    public final List<DataBinderMapper> getItems() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jaltetec.didgah.didgahfile.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: layoutId 2131558456 maps to index 3. A view tagged
     * "layout-h480dp/fragment_auth_otp_0" then gets PinCodeConstraintBinding, one tagged
     * "layout/fragment_auth_otp_0" gets PinCodeScrollBinding, and any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding createViewHolder(int layoutId, View view) {
        // An id not in the table yields 0, the default of SparseIntArray.get, and skips straight
        // to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after a hit in the table, so views for unknown ids never need
            // to carry one.
            final Object tag = view.getTag();
            if (tag == null) {
                // A tagless view under a known id is a hard error rather than a null result,
                // because the variant cannot be chosen without the tag.
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 23 indices has a case, and each case either returns a binding or throws.
            // A known id therefore never reaches the null at the end.
            switch (localizedLayoutId) {
                // activity_main has four variants: the default layout and three minimum-width
                // buckets (600, 840 and 1240 dp), each bound by a different class. Matching is
                // exact string equality, so the order of the checks does not change the result.
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(view);
                    }
                    if ("layout-w1240dp/activity_main_0".equals(tag)) {
                        return new DrawerNavigationBinding(view);
                    }
                    if ("layout-w840dp/activity_main_0".equals(tag)) {
                        return new DrawerRailScreenBinding(view);
                    }
                    if ("layout-w600dp/activity_main_0".equals(tag)) {
                        return new DrawerRailBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for activity_main is invalid. Received: "));
                }
                // Single-variant layouts accept only the default tag "layout/<name>_0", and any
                // qualifier-bucket tag for them throws.
                case LAYOUT_FRAGMENTAPPUPDATEDIALOG: {
                    if ("layout/fragment_app_update_dialog_0".equals(tag)) {
                        return new TextFieldScrollBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_app_update_dialog is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHOTP: {
                    // Two variants: a bucket of at least 480 dp in height and the default, each
                    // with its own binding class.
                    if ("layout-h480dp/fragment_auth_otp_0".equals(tag)) {
                        return new PinCodeConstraintBinding(view);
                    }
                    if ("layout/fragment_auth_otp_0".equals(tag)) {
                        return new PinCodeScrollBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_auth_otp is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHPASSWORD: {
                    if ("layout/fragment_auth_password_0".equals(tag)) {
                        return new FormInputBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_auth_password is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTCHANGEHISTORY: {
                    if ("layout/fragment_change_history_0".equals(tag)) {
                        return new RecyclerBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_change_history is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTMESSAGEDETAIL: {
                    if ("layout/fragment_message_detail_0".equals(tag)) {
                        return new WebCardBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_message_detail is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new LoadingCardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_settings is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTSTEP1AUTHENTICATION: {
                    // As for the OTP screen, the 480 dp height variant and the default layout get
                    // different binding classes.
                    if ("layout-h480dp/fragment_step1_authentication_0".equals(tag)) {
                        return new InputFormBindingImpl(view);
                    }
                    if ("layout/fragment_step1_authentication_0".equals(tag)) {
                        return new InputFieldBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_step1_authentication is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTTICKETFILTER: {
                    if ("layout/fragment_ticket_filter_0".equals(tag)) {
                        return new SearchFormBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_ticket_filter is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTTICKETMAININFORMATION: {
                    if ("layout/fragment_ticket_main_information_0".equals(tag)) {
                        return new SatisfactionSurveyBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_ticket_main_information is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTTICKETREPLY: {
                    if ("layout/fragment_ticket_reply_0".equals(tag)) {
                        return new CustomListBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_ticket_reply is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTTICKETSORTDIALOG: {
                    if ("layout/fragment_ticket_sort_dialog_0".equals(tag)) {
                        return new SettingsFormBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_ticket_sort_dialog is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTTICKETSUBMIT: {
                    if ("layout/fragment_ticket_submit_0".equals(tag)) {
                        return new FileUploadBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_ticket_submit is invalid. Received: "));
                }
                // fragment_tickets and list_item_ticket are bound by two distinct classes,
                // CardItemBinding and CardItemBinding2.
                case LAYOUT_FRAGMENTTICKETS: {
                    if ("layout/fragment_tickets_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for fragment_tickets is invalid. Received: "));
                }
                case LAYOUT_HEADERNAVIGATIONDRAWER: {
                    if ("layout/header_navigation_drawer_0".equals(tag)) {
                        return new ProfileHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for header_navigation_drawer is invalid. Received: "));
                }
                case LAYOUT_HEADERNAVIGATIONRAIL: {
                    if ("layout/header_navigation_rail_0".equals(tag)) {
                        return new ItemImageBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for header_navigation_rail is invalid. Received: "));
                }
                case LAYOUT_LISTITEMMESSAGE: {
                    if ("layout/list_item_message_0".equals(tag)) {
                        return new CheckableCardBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_message is invalid. Received: "));
                }
                case LAYOUT_LISTITEMNOTIFICATION: {
                    if ("layout/list_item_notification_0".equals(tag)) {
                        return new ImageCardBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_notification is invalid. Received: "));
                }
                case LAYOUT_LISTITEMRELEASE: {
                    if ("layout/list_item_release_0".equals(tag)) {
                        // The binding's constructor is inlined here: map the single bound TextView,
                        // register the binding on the view and request the first rebind.
                        SingleTextBinding binding = new SingleTextBinding(view, (TextView) view);
                        // -1L has every bit set, so the binding is fully dirty until the reset
                        // below narrows it to 2L.
                        binding.dirtyFlags = -1L;
                        // The child's tag is cleared, so the binding state is kept only on the
                        // root, under the data-binding tag id.
                        binding.textView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        // The flag is reset under the binding's own lock. rebind then runs with
                        // only the bit invalidateAll sets.
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_release is invalid. Received: "));
                }
                case LAYOUT_LISTITEMRELEASEHEADER: {
                    if ("layout/list_item_release_header_0".equals(tag)) {
                        return new ThreeTextBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_release_header is invalid. Received: "));
                }
                case LAYOUT_LISTITEMREPLYOTHER: {
                    if ("layout/list_item_reply_other_0".equals(tag)) {
                        return new ReviewItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_reply_other is invalid. Received: "));
                }
                case LAYOUT_LISTITEMREPLYSELF: {
                    if ("layout/list_item_reply_self_0".equals(tag)) {
                        return new ItemSendingBinding(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_reply_self is invalid. Received: "));
                }
                case LAYOUT_LISTITEMTICKET: {
                    if ("layout/list_item_ticket_0".equals(tag)) {
                        return new CardItemBinding2(view);
                    }
                    throw new IllegalArgumentException(TextJoins.appendObjectToString(tag, "The tag for list_item_ticket is invalid. Received: "));
                }
            }
        }
        // Reached only when layoutId is not in the table.
        return null;
    }

    /**
     * The multi-root counterpart of createViewHolder. It returns null whatever the id or tag; its
     * only other outcome is the RuntimeException for an untagged first view under a known id.
     */
    @Override
    public final ViewDataBinding createViewHolders(View[] views, int layoutId) {
        // The empty check comes before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of the remaining views are not checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
