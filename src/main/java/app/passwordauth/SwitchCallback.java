/*
 * One-argument callback whose behavior is chosen by the id given at construction, with f$0 holding
 * the object that case acts on: a fragment, adapter, view, delegate, config or another callback. m
 * casts both the argument and f$0 to the types its case expects, so pairing an id with the wrong
 * object fails with ClassCastException. Every case returns unit except id 9, which returns null
 * when there is no download URL. Every id above 10 falls to the ticket empty-state case.
 */
package app.passwordauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.binding.CustomListBinding;
import app.dashboard.DashboardModel;
import app.dashboard.DidbanSummary;
import app.dashboard.RatingSummary;
import app.dialog.MessageDialog;
import app.dispatch2.DispatchHolder;
import app.donut.screen.DonutItemLambda;
import app.donut.screen.ItemSectionLambda;
import app.donut.screen.TitledItemLambda;
import app.drawing.ShapeConfig;
import app.files.ActionAdapter;
import app.files.ActionBottomSheetFragment;
import app.files.ActionItem;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import app.files.FileOpenStrategy;
import app.files.FileUiState;
import app.files.StringIds;
import app.message.detail.ComposeSlotLambda;
import app.release.ChangesHistoryUiState;
import app.release.ChangesHistoryViewModel;
import app.ticket.reply.ListViewModel;
import app.ticket.reply.TicketReplyFragment;

import bg.l_2;

import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment;
import com.jaltetec.didgah.customerportal.preference.SettingsFragment;
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment;
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment;
import com.jaltetec.didgah.didgahfile.FileListView;
import com.example.customrecyclerview.ErrorState;
import com.example.customrecyclerview.ListItem;
import com.example.customrecyclerview.LoadedState;
import com.example.customrecyclerview.ViewState;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l1.p0_2;
import l1.r0_2;
import l1.s_2;

import nf.q_2;

import s0.z0_2;

public final class SwitchCallback implements ag.c_2 {
    public final int $r8$classId;
    public final Object f$0;

    public SwitchCallback(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object m(Object obj) {
        // result stays null unless case 9 starts an activity. showEmpty starts true for the
        // default case and is cleared whenever the empty state must not show.
        q_2 result = null;
        boolean showEmpty = true;
        q_2 unit = q_2.a;
        switch (this.$r8$classId) {
            case 0: {
                // The EditText is only null-checked; the action is the fragment's submitLogin,
                // whichever field fired.
                EditText it = (EditText) obj;
                AuthPasswordFragment this$0 = (AuthPasswordFragment) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(it, "it");
                this$0.submitLogin();
                return unit;
            }
            case 1: {
                // The Integer argument indexes this$0.d.f, and unboxing means a null argument
                // throws NullPointerException.
                int intValue = ((Integer) obj).intValue();
                ActionAdapter this$0 = (ActionAdapter) this.f$0;
                l_2.g(this$0, "this$0");
                Object item = this$0.d.f.get(intValue);
                l_2.f(item, "getItem(...)");
                this$0.onFileTapped.m(item);
                return unit;
            }
            case 2: {
                ActionItem item = (ActionItem) obj;
                ig.e_2[] properties = ActionBottomSheetFragment.PROPERTIES;
                ActionBottomSheetFragment this$0 = (ActionBottomSheetFragment) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(item, "it");
                CameraFileFragment fileFragment = this$0.actionSheet;
                // With no actionSheet attached, every action is skipped, but a0() below still
                // runs.
                if (fileFragment != null) {
                    int actionId = item.actionId;
                    // Action ids 0, 1, 2 and 4 are handled; any other id, 3 included, does nothing
                    // here.
                    switch (actionId) {
                        case 0: {
                            FileChooserLauncher fileChooserLauncher = fileFragment.chooser;
                            // A missing chooser ends the tap with a throw instead of opening
                            // anything, so chooser must be set before the sheet is used.
                            if (fileChooserLauncher == null) {
                                l_2.n("addFileHandler");
                                throw null;
                            }
                            try {
                                // Opens the system document picker for openable images kept on the
                                // device. If no app handles it, the user gets a toast instead of a
                                // crash.
                                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                intent.setType("image/*");
                                intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                                intent.addCategory("android.intent.category.OPENABLE");
                                g.b_2 galleryLauncher = fileChooserLauncher.galleryLauncher;
                                if (galleryLauncher == null) {
                                    l_2.n("galleryLauncher");
                                    throw null;
                                }
                                galleryLauncher.K(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(fileChooserLauncher.activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_gallery, 1).show();
                            }
                            break;
                        }
                        case 1: {
                            // l() may return null, and then the camera action does nothing.
                            FragmentActivity activity = fileFragment.l();
                            if (activity != null) {
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                // Checking for a camera app first warns the user before any temp
                                // file is created.
                                ActivityInfo cameraActivity = intent.resolveActivityInfo(activity.getPackageManager(), 65536);
                                if (cameraActivity == null) {
                                    Toast.makeText(activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_camera, 1).show();
                                } else {
                                    try {
                                        // lets the IOException handler below compile against the temp file creation
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // The photo target is a fresh temp JPEG exposed through
                                        // FileProvider under the package name plus
                                        // authoritySuffix. That authority must match a provider
                                        // declared by the app, or getUriForFile throws
                                        // IllegalArgumentException. The camera package is granted
                                        // permission on the URI before launch.
                                        File photoFile = CameraFileFragment.createTempJpgFile(activity);
                                        Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + fileFragment.authoritySuffix, photoFile);
                                        activity.grantUriPermission(cameraActivity.packageName, uriForFile, 3);
                                        FileChooserLauncher fileChooserLauncher = fileFragment.chooser;
                                        if (fileChooserLauncher == null) {
                                            l_2.n("addFileHandler");
                                            throw null;
                                        }
                                        l_2.d(uriForFile);
                                        try {
                                            g.b_2 cameraLauncher = fileChooserLauncher.cameraLauncher;
                                            if (cameraLauncher == null) {
                                                l_2.n("cameraLauncher");
                                                throw null;
                                            }
                                            cameraLauncher.K(uriForFile);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(fileChooserLauncher.activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_camera, 1).show();
                                        }
                                    } catch (IOException e) {
                                        Toast.makeText(activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_camera, 1).show();
                                    }
                                }
                            }
                            break;
                        }
                        case 2: {
                            FileChooserLauncher fileChooserLauncher = fileFragment.chooser;
                            if (fileChooserLauncher == null) {
                                l_2.n("addFileHandler");
                                throw null;
                            }
                            try {
                                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                // Same picker as action 0 but for any MIME type, with its own
                                // launcher and its own error text.
                                intent.setType("*/*");
                                intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                                intent.addCategory("android.intent.category.OPENABLE");
                                g.b_2 fileLauncher = fileChooserLauncher.fileLauncher;
                                if (fileLauncher == null) {
                                    l_2.n("fileLauncher");
                                    throw null;
                                }
                                fileLauncher.K(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(fileChooserLauncher.activity, StringIds.bottom_sheet_dialog_add_item__error_cannot_open_file_picker, 1).show();
                            }
                            break;
                        }
                        case 4: {
                            DispatchHolder dispatchHolder = fileFragment.binding2;
                            if (dispatchHolder != null) {
                                // Runs only when a DispatchHolder is present. Its target must be a
                                // SettingsFragment, and the dialog is shown under the tag
                                // tag_remove_avatar_image_dialog.
                                MessageDialog.create("tag_remove_avatar_image_dialog", 0, 14).f0(((SettingsFragment) dispatchHolder.target).m(), "tag_remove_avatar_image_dialog");
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                // a0() is called after every tap, whatever the action id and whether or not
                // actionSheet is set.
                this$0.a0();
                return unit;
            }
            case 3: {
                FileUiState file = (FileUiState) obj;
                int maxFileCount = FileListView.DEFAULT_MAX_FILE_COUNT;
                FileListView this$0 = (FileListView) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(file, "file");
                // Opening is left to the file's own FileOpenStrategy, using the context of the
                // FileListView.
                FileOpenStrategy fileOperationHandler = file.getFileOperationHandler();
                Context context = this$0.getContext();
                l_2.f(context, "getContext(...)");
                fileOperationHandler.open(context);
                return unit;
            }
            case 4: {
                d.j addCallback = (d.j) obj;
                MessageDetailFragment this$0 = (MessageDetailFragment) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(addCallback, "$this$addCallback");
                BottomSheetBehavior bottomSheetBehavior = this$0.bottomSheetBehavior;
                // No-op while bottomSheetBehavior is null.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.K(4);
                }
                return unit;
            }
            case 5: {
                r0_2 graphicsLayer = (r0_2) obj;
                w.h1_2 offset$delegate = (w.h1_2) this.f$0;
                l_2.g(offset$delegate, "$offset$delegate");
                l_2.g(graphicsLayer, "$this$graphicsLayer");
                // The field read from offset$delegate's current value is scaled by the layer's
                // density, and the product is passed to m.
                graphicsLayer.m(graphicsLayer.I.getDensity() * ((c3.e_2) offset$delegate.x.getValue()).q);
                return unit;
            }
            case 6: {
                String answer = (String) obj;
                ag.c_2 onAnswer = (ag.c_2) this.f$0;
                l_2.g(onAnswer, "$onAnswer");
                l_2.g(answer, "it");
                // Forwards the string unchanged, adapting onAnswer to this callback's call shape.
                onAnswer.m(answer);
                return unit;
            }
            case 7: {
                c3.j size = (c3.j) obj;
                z0_2 rowSize$delegate = (z0_2) this.f$0;
                l_2.g(rowSize$delegate, "$rowSize$delegate");
                // The measured size is converted and stored in rowSize$delegate, so state readers
                // see the latest row size.
                long rowSize = ac.b_2.O(size.a);
                rowSize$delegate.setValue(new k1.f_2(rowSize));
                return unit;
            }
            case 8: {
                n1.d_2 Canvas = (n1.d_2) obj;
                ShapeConfig config = (ShapeConfig) this.f$0;
                l_2.g(config, "$config");
                l_2.g(Canvas, "$this$Canvas");
                // A fresh path is filled from the canvas's d() and then drawn with config.color.
                l1.j path = p0_2.h();
                dg.a_2.k(path, Canvas.d());
                s_2.k(Canvas, path, config.color, 0.0f, n1.g_2.a, 52);
                return unit;
            }
            case 9: {
                Activity context = (Activity) obj;
                ChangesHistoryFragment this$0 = (ChangesHistoryFragment) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(context, "context");
                String str = ((ChangesHistoryUiState) ((ChangesHistoryViewModel) this$0.changesViewModel.getValue()).uiState.getValue()).downloadUrl;
                // Without a downloadUrl nothing opens and null is returned. Uri.parse accepts any
                // string, and if no app can view the result, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                if (str != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.addFlags(268468224);
                    context.startActivity(intent);
                    result = unit;
                }
                return result;
            }
            case 10: {
                c0.h LazyColumn = (c0.h) obj;
                DashboardModel dashboard = (DashboardModel) this.f$0;
                l_2.g(dashboard, "$dashboard");
                l_2.g(LazyColumn, "$this$LazyColumn");
                // Sections are added in a fixed order (first items, didban, count, second items,
                // rating), and each null part is left out. A dashboard with only count and
                // ratingAverage set gets two entries.
                ArrayList firstItems = dashboard.firstItems;
                if (firstItems != null) {
                    x5.a_2.u(LazyColumn, new a1.c_2(-1027511472, new ItemSectionLambda(0, firstItems), true));
                }
                DidbanSummary didban = dashboard.didban;
                if (didban != null) {
                    x5.a_2.u(LazyColumn, new a1.c_2(1053492313, new DonutItemLambda(didban, 0), true));
                }
                Number number = dashboard.count;
                if (number != null) {
                    x5.a_2.u(LazyColumn, new a1.c_2(-1672769051, new TitledItemLambda(number.intValue()), true));
                }
                ArrayList secondItems = dashboard.secondItems;
                if (secondItems != null) {
                    x5.a_2.u(LazyColumn, new a1.c_2(-1859346359, new ItemSectionLambda(1, secondItems), true));
                }
                RatingSummary ratingAverage = dashboard.ratingAverage;
                if (ratingAverage != null) {
                    x5.a_2.u(LazyColumn, new a1.c_2(1789123296, new ComposeSlotLambda(4, ratingAverage), true));
                }
                return unit;
            }
            default: {
                ViewState viewState = (ViewState) obj;
                TicketReplyFragment this$0 = (TicketReplyFragment) this.f$0;
                l_2.g(this$0, "this$0");
                l_2.g(viewState, "state");
                ListViewModel ticketViewModel = this$0.getTicketViewModel();
                // The empty state shows only after loading ends, as LoadedState or an ErrorState,
                // with no items in the list. Loaded with 0 items gives true, Error with 3 items
                // gives false, and any other state gives false.
                if (viewState.equals(LoadedState.INSTANCE) || (viewState instanceof ErrorState)) {
                    CustomListBinding customListBinding = this$0.binding;
                    // binding must be set before states arrive, or this throws.
                    if (customListBinding == null) {
                        l_2.n("binding");
                        throw null;
                    }
                    List<ListItem> items = customListBinding.resultList.getItems();
                    if (items != null && !items.isEmpty()) {
                        showEmpty = false;
                    }
                } else {
                    showEmpty = false;
                }
                pg.h1_2 showEmptyState = ticketViewModel.showEmptyState;
                Boolean value = Boolean.valueOf(showEmpty);
                // getClass() forces a null check on showEmptyState before l is called with the new
                // flag.
                showEmptyState.getClass();
                showEmptyState.l(null, value);
                return unit;
            }
        }
    }
}
