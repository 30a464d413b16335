/*
 * Static view and fragment helpers. Number text goes through localizeDigits, which rewrites
 * decimal digits only when getAppLocale reports Persian, so formatDuration, localizeNumber and
 * formatVersion all follow that rule. The dropdown helpers share the selected position stored on
 * DidgahAutoCompleteTextView: setSelectedPosition can store a position before any adapter exists,
 * and setItemsList fills in the matching text later. setLoading keeps per-button spinner state in
 * WeakHashMaps held by pa.f_2 between its start and stop calls. The toolbar helpers reach views
 * through MainActivity's binding, and the snackbar helpers through the fragment's view or the
 * activity content view.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.binding.DrawerBindingBase;
import app.main.PanelVisibilityState;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.R;
import androidx.fragment.app.Fragment;
import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;
import com.example.customrecyclerview.ViewRunnable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.SnackbarContentLayout;

import androidx.core.view.MenuProvider;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlinx.coroutines.BuildersKt;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

public abstract class UiHelpersKt {
    // Persian digits zero to nine, indexed by their Latin value.
    public static final char[] persianDigits = {1776, 1777, 1778, 1779, 1780, 1781, 1782, 1783, 1784, 1785};

    /**
     * Scales both axes to 1 or to 0 with the view's default animator. The ViewRunnable with code 4
     * runs before the grow starts, and the one with code 5 runs only after the shrink has
     * finished.
     */
    public static final void animateScaleVisibility(View view, boolean visible) {
        if (visible) {
            view.animate().scaleX(1.0f).scaleY(1.0f).withStartAction(new ViewRunnable(4, view)).start();
        } else {
            view.animate().scaleX(0.0f).scaleY(0.0f).withEndAction(new ViewRunnable(5, view)).start();
        }
    }

    /**
     * The four handled states pair a show or hide with a shrink or extend, applied in that order.
     * A null state throws NullPointerException from the switch, and any other constant reaches the
     * default branch.
     */
    public static final void applyExtendedState(ExtendedFloatingActionButton view, PanelVisibilityState state) {
        switch (state) {
            case SHOW_SHRINK:
                view.show();
                view.shrink();
                break;
            case HIDE_SHRINK:
                view.hide();
                view.shrink();
                break;
            case SHOW_EXTEND:
                view.show();
                view.extend();
                break;
            case HIDE_EXTEND:
                view.hide();
                view.extend();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final void bindLifecycleObserver(Fragment fragment, MenuProvider observer) {
        // requireActivity throws IllegalStateException when the fragment is detached, and
        // getViewLifecycleOwner throws when the fragment has no view, so this must run between
        // view creation and view destruction.
        ComponentActivity componentActivity = fragment.requireActivity();
        LifecycleOwner viewOwner = fragment.getViewLifecycleOwner();
        // Bound to the view lifecycle with RESUMED, the menu is present only while the view is
        // resumed, and it is removed for good when the view is destroyed.
        Lifecycle.State targetState = Lifecycle.State.RESUMED;
        // The activity's MenuHostHelper replaces any registration that already exists for this
        // observer.
        componentActivity.addMenuProvider(observer, viewOwner, targetState);
    }

    public static final String formatDuration(Integer duration) {
        // Null or negative input gives an empty string. Otherwise the value is split by 60 and the
        // remainder padded to two digits before localizeDigits runs: 125 gives 2:05 and 59 gives
        // 0:59.
        return duration != null && duration.intValue() >= 0
                ? localizeDigits(String.format("%d:%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(duration.intValue() / 60),
                        Integer.valueOf(duration.intValue() % 60)}, 2)))
                : "";
    }

    public static final Locale getAppLocale() {
        // The list is built from the tag fa, so the default-locale fallback below is reached only
        // if its first entry comes back null.
        Locale locale = androidx.core.os.LocaleListCompat.forLanguageTags("fa").get(0);
        if (locale == null) {
            Locale defaultLocale = Locale.getDefault();
            return defaultLocale;
        }
        return locale;
    }

    public static final int getSelectedPosition(DidgahAutoCompleteTextView view) {
        // Reads the position stored on the view, which setSelectedPosition writes even before any
        // items exist.
        return view.getSelectedItemPosition();
    }

    public static final void hideKeyboard(View view) {
        // The input method service is looked up by its Context name. If the lookup yields anything
        // other than an InputMethodManager, the call does nothing.
        Object systemService = view.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void hideKeyboardInFragment(Fragment fragment) {
        // Hides the keyboard through whichever view currently holds focus. A detached fragment or
        // no focused view means nothing happens.
        Activity activity = fragment.getActivity();
        View currentFocus = activity != null ? activity.getCurrentFocus() : null;
        if (currentFocus != null) {
            hideKeyboard(currentFocus);
        }
    }

    public static final void observeState(Fragment fragment, Lifecycle.State state, Function1 block) {
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed. getViewLifecycleOwner throws if this is called before the view exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateObserverBlock(fragment, state, block, null));
    }

    /** The app version as the settings screen shows it: the version name in the app's digits. */
    public static final String formatVersion(String versionName) {
        // Only digits change; dots and any other characters in the version name pass through
        // unchanged.
        return localizeDigits(versionName);
    }

    public static final String localizeDigits(String str) {
        // A null input returns an empty string, never null.
        if (str == null) {
            str = "";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(getAppLocale().getLanguage(), "fa")) {
            StringBuilder sb = new StringBuilder(str.length());
            for (int index = 0; index < str.length(); index++) {
                char charAt = str.charAt(index);
                // Character.isDigit accepts any Unicode decimal digit and parseInt reads its
                // value, so each digit is mapped by value: 7 becomes persianDigits[7], and a digit
                // already from the table maps to itself.
                if (Character.isDigit(charAt)) {
                    char[] digits = persianDigits;
                    String digitText = String.valueOf(charAt);
                    charAt = digits[Integer.parseInt(digitText)];
                }
                sb.append(charAt);
            }
            return sb.toString();
        }
        return str;
    }

    public static final String localizeNumber(Integer num) {
        // Null gives an empty string. Negative numbers keep their minus sign, because only digits
        // are rewritten.
        return num != null ? localizeDigits(num.toString()) : "";
    }

    public static final Object runWithActivity(Fragment fragment, Function1 block) {
        // With no host activity the block is not called and null is returned, so callers cannot
        // tell that case from a block that itself returned null.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return block.invoke(activity);
        }
        return null;
    }

    public static final void setActionListener(Function1 onActionReceived, EditText editText) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE, so the keyboard's Done action and a hardware
        // Enter press reach the same callback. A new call replaces both listeners already on the
        // field, since each setter holds a single listener.
        editText.setOnEditorActionListener(new EditorActionListener(6, onActionReceived, editText));
        editText.setOnKeyListener(new EnterKeyListener(onActionReceived, editText));
    }

    public static final void setFontWeight(TextView v, int fontStyle) {
        float lineSpacingMultiplier = v.getLineSpacingMultiplier();
        // Style 1 is Typeface.BOLD; any other value, including 2 or 3, gives the normal style.
        if (fontStyle == 1) {
            v.setTypeface(ResourcesCompat.getFont(v.getContext(), R.font.iran_sans_mobile), 1);
        } else {
            v.setTypeface(ResourcesCompat.getFont(v.getContext(), R.font.iran_sans_mobile), 0);
        }
        // Reapplies the multiplier read before the font change with zero added spacing, so any
        // earlier extra spacing is dropped.
        v.setLineSpacing(0.0f, lineSpacingMultiplier);
    }

    public static final void setImageFromBase64(ImageView imageView, String base64, Drawable drawable) {
        // Missing image data shows the fallback drawable instead.
        if (base64 == null) {
            imageView.setImageDrawable(drawable);
            return;
        }
        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException. Bytes that
        // are not a decodable image make decodeByteArray return null, which clears the image.
        byte[] decoded = Base64.decode(base64, 0);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
    }

    public static final void setItemSelectionListener(DidgahAutoCompleteTextView view, androidx.databinding.InverseBindingListener attrChange) {
        // Replaces any item click listener already on the view. ItemClickListener receives the
        // view and the binding's change listener.
        view.setOnItemClickListener(new ItemClickListener(view, attrChange));
    }

    public static final void setItemsArray(AutoCompleteTextView v, String[] items) {
        // Each row uses R.layout.list_item, and the new adapter replaces the old one.
        v.setAdapter(new ArrayAdapter<>(v.getContext(), R.layout.list_item, items));
    }

    public static final void setItemsList(AutoCompleteTextView v, List items) {
        // A null list gives an empty adapter rather than an error.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(v.getContext(), R.layout.list_item, items != null ? items : java.util.Collections.emptyList());
        v.setAdapter(arrayAdapter);
        DidgahAutoCompleteTextView didgahAutoCompleteTextView = v instanceof DidgahAutoCompleteTextView ? (DidgahAutoCompleteTextView) v : null;
        if (didgahAutoCompleteTextView != null) {
            // Items can arrive after setSelectedPosition stored a position with no adapter, so the
            // text is resynced here when the position fits the new list. Position 1 in a
            // three-item list shows item 1, while -1 or 3 leaves the text as it was. Passing false
            // stops the text change from filtering or opening the dropdown.
            int count = arrayAdapter.getCount();
            int selectedItemPosition = didgahAutoCompleteTextView.getSelectedItemPosition();
            if (selectedItemPosition >= 0 && selectedItemPosition < count) {
                v.setText((CharSequence) arrayAdapter.getItem(didgahAutoCompleteTextView.getSelectedItemPosition()), false);
            }
        }
    }

    // Replaces the button text with a spinning progress drawable while loading, and restores text and icon afterwards.
    public static final void setLoading(Button view, String buttonText, boolean loading, Drawable drawable) {
        // Stopping acts only on a button that still has an entry in pa.f_2.c, which the loading
        // branch adds. A stop without a prior start does nothing, and buttonText is then not
        // applied.
        if (!loading) {
            WeakHashMap attachedDrawables = pa.f_2.c;
            if (attachedDrawables.containsKey(view)) {
                pa.f_2.b(view);
                // Buttons present in pa.f_2.a get the text through animateTextChange; others get
                // it set directly.
                if (pa.f_2.a.containsKey(view)) {
                    pa.f_2.animateTextChange(view, new SpannableString(buttonText));
                } else {
                    view.setText(buttonText);
                }
                // The drawable argument is the icon restored on stop. While loading it is unused,
                // and any MaterialButton icon is removed.
                MaterialButton materialButton = view instanceof MaterialButton ? (MaterialButton) view : null;
                if (materialButton != null) {
                    materialButton.setIcon(drawable);
                    return;
                }
                return;
            }
            return;
        }
        // The spinner's only color is the button's current text color.
        int[] colors = {view.getCurrentTextColor()};
        view.getContext().getResources();
        Context context = view.getContext();
        CircularProgressDrawable spinner = new CircularProgressDrawable(context);
        // Style 1 is CircularProgressDrawable.DEFAULT.
        spinner.setStyle(1);
        int[] colorsCopy = Arrays.copyOf(colors, 1);
        CircularProgressDrawable ring = spinner;
        // Sets the colors and starts from the first one.
        ring.setColorSchemeColors(colorsCopy);
        spinner.invalidateSelf();
        // The side length is twice the truncated sum of center radius and stroke width. Radius 7.5
        // and stroke 2.9 give (int)10.4 = 10, so the bounds are 20 by 20 pixels.
        int size = ((int) (ring.getCenterRadius() + ring.getStrokeWidth())) * 2;
        spinner.setBounds(0, 0, size, size);
        view.getContext().getResources();
        WeakHashMap attachedDrawables = pa.f_2.c;
        // A button that already has a spinner entry is passed to pa.f_2.b before the new spinner
        // is attached, as in the stop branch.
        if (attachedDrawables.containsKey(view)) {
            pa.f_2.b(view);
        }
        TransformationMethod transformationMethod = view.getTransformationMethod();
        // The framework all-caps method is matched by class name and the AppCompat one by type.
        // Either one is replaced with pa.a_2 before the spanned text is set.
        if (kotlin.jvm.internal.Intrinsics.areEqual(transformationMethod != null ? transformationMethod.getClass().getName() : null, "android.text.method.AllCapsTransformationMethod") || (view.getTransformationMethod() instanceof androidx.appcompat.text.AllCapsTransformationMethod)) {
            view.setTransformationMethod(new pa.a_2());
        }
        Context metricsContext = view.getContext();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10dp becomes 10 pixels at density 1 and 30
        // pixels at density 3. The result is stored on the span as field a.
        int spacing = (int) TypedValue.applyDimension(1, 10.0f, metricsContext.getResources().getDisplayMetrics());
        boolean animated = pa.f_2.a.containsKey(view);
        pa.d_2 span = new pa.d_2(spinner, animated);
        span.a = spacing;
        // The button text becomes a single space, and its one character carries the spinner span.
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The buttonText argument is not shown while
        // loading.
        SpannableString spannableString = new SpannableString("".concat(" "));
        spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), 33);
        if (animated) {
            pa.f_2.animateTextChange(view, spannableString);
        } else {
            view.setText(spannableString);
        }
        view.addOnAttachStateChangeListener(pa.f_2.e);
        h6.c_2 callback = new h6.c_2(2, view);
        // The spinner and its callback are stored under the button as key, and the stop branch
        // checks this entry. The WeakHashMap does not keep the button alive.
        attachedDrawables.put(view, new pa.e_2(spinner, callback));
        // Drawable.invalidateSelf reaches its host only through this callback, so the spinner's
        // animation frames depend on it being set.
        spinner.setCallback(callback);
        spinner.start();
        spinner.start();
        MaterialButton materialButton = view instanceof MaterialButton ? (MaterialButton) view : null;
        if (materialButton != null) {
            materialButton.setIcon(null);
        }
    }

    public static final void setNavigationIconRes(FragmentActivity fragmentActivity, int iconRes) {
        // Only a MainActivity host is affected; any other activity is left as it is.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            // Resource id 0 clears the navigation icon instead of looking up a resource.
            if (iconRes == 0) {
                DrawerBindingBase drawerBindingBase = mainActivity.binding;
                if (drawerBindingBase != null) {
                    drawerBindingBase.toolbar.setNavigationIcon((Drawable) null);
                    return;
                } else {
                    // An unassigned binding throws UninitializedPropertyAccessException naming
                    // binding, so the throw null after it is not reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            DrawerBindingBase drawerBindingBase = mainActivity.binding;
            if (drawerBindingBase != null) {
                drawerBindingBase.toolbar.setNavigationIcon(iconRes);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public static final void setPaddingTop(int padding, View view) {
        // Only the top changes; left, right and bottom are reread and kept. Values are in pixels.
        int paddingLeft = view.getPaddingLeft();
        view.setPadding(paddingLeft, padding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final void setSelectedPosition(DidgahAutoCompleteTextView view, int position) {
        // Setting the position already stored does nothing. Otherwise the position is stored even
        // with no adapter or an out-of-range value, and the text changes only when the adapter has
        // that row; setItemsList fills it in later.
        if (view.getSelectedItemPosition() != position) {
            view.setSelectedItemPosition(position);
            Adapter adapter = view.getAdapter();
            if (adapter == null || position < 0 || position >= adapter.getCount()) {
                return;
            }
            Object item = adapter.getItem(position);
            // A null item clears the text, and false keeps the dropdown from filtering.
            view.setText(item != null ? item.toString() : null, false);
        }
    }

    public static final void setToolbarTitle(FragmentActivity fragmentActivity, int titleRes) {
        // Follows the same host and binding rules as setNavigationIconRes.
        MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (mainActivity != null) {
            DrawerBindingBase drawerBindingBase = mainActivity.binding;
            if (drawerBindingBase != null) {
                drawerBindingBase.toolbar.setTitle(titleRes);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public static final void setVisibilityAnimated(View view, boolean visible) {
        int visibility;
        // Floating action buttons use their own show and hide animations, with no listener.
        if (view instanceof FloatingActionButton) {
            if (visible) {
                ((FloatingActionButton) view).show(null);
                return;
            } else {
                ((FloatingActionButton) view).hide(null);
                return;
            }
        }
        if (!(view instanceof CircularProgressIndicator)) {
            if (visible) {
                // Plain views switch between VISIBLE (0) and INVISIBLE (4), so they keep their
                // layout space, unlike setVisible, which uses GONE.
                visibility = 0;
            } else {
                visibility = 4;
            }
            view.setVisibility(visibility);
            return;
        }
        // Progress indicators use show and hide so that their configured show and hide behavior
        // applies.
        if (visible) {
            ((CircularProgressIndicator) view).show();
        } else {
            ((CircularProgressIndicator) view).hide();
        }
    }

    public static final void setVisible(View view, boolean visible) {
        // 8 is View.GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setupOtpButton(Button button, Fragment fragment, Function0 clickAction) {
        // pa.f_2.a receives the fragment and button before the click listener is set and the text
        // change animator is attached.
        pa.f_2.a(fragment, button);
        button.setOnClickListener(new ClickHandler(clickAction, 1));
        pa.f_2.attachTextChangeAnimator(button);
    }

    public static final void showMultilineSnackbar(Activity activity, int messageRes, View anchor) {
        // The string is resolved first. If android.R.id.content is not found, nothing is shown.
        String string = activity.getString(messageRes);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // Duration 0 is Snackbar.LENGTH_LONG. The snackbar's first child is then cast to
            // SnackbarContentLayout and its message view given no line limit, so long messages
            // wrap instead of being cut.
            Snackbar snackbar = Snackbar.make(contentView, string, 0);
            if (anchor != null) {
                // With an anchor, the snackbar is shown above that view.
                snackbar.setAnchorView(anchor);
            }
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setMaxLines(Integer.MAX_VALUE);
            snackbar.show();
        }
    }

    public static Snackbar showSnackbar(Fragment fragment, String text) {
        // Passes no action text and no click action, so the result is a plain LENGTH_LONG
        // snackbar.
        return showSnackbarWithAction(fragment, text, null, null);
    }

    public static final TextView styleMenuItemText(MenuItem menuItem) {
        // Returns null and styles nothing when the menu item's action view is not a TextView.
        View actionView = menuItem.getActionView();
        TextView textView = actionView instanceof TextView ? (TextView) actionView : null;
        if (textView != null) {
            textView.setMinWidth(textView.getResources().getDimensionPixelSize(R.dimen.icon_size));
            // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL.
            textView.setGravity(8388629);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_primary));
            // The font is loaded from assets and set bold (style 1); size unit 2 is sp, which
            // gives 14sp.
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "iran_sans_mobile.ttf"), 1);
            textView.setTextSize(2, 14.0f);
        }
        return textView;
    }

    /**
     * Returns null, showing nothing, while the fragment has no view.
     */
    public static final Snackbar showSnackbarFromResource(int messageRes, Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(view, view.getResources().getText(messageRes), 0);
            snackbar.show();
            return snackbar;
        }
        return null;
    }

    public static final Snackbar showSnackbarWithAction(Fragment fragment, String text, Integer actionTextRes, Function0 clickAction) {
        // The action needs both the text and the click action; with only one, a plain LENGTH_LONG
        // snackbar without an action is shown.
        boolean hasAction = actionTextRes != null && clickAction != null;
        View view = fragment.getView();
        if (view != null) {
            // An action snackbar stays until dismissed.
            Snackbar snackbar = Snackbar.make(view, text, hasAction ? -2 : 0);
            if (hasAction) {
                // actionTextRes is unboxed here, and this is reached only when it is non-null.
                snackbar.setAction(actionTextRes.intValue(), new ClickHandler(clickAction, 0));
            }
            snackbar.show();
            return snackbar;
        }
        // Without a fragment view nothing is shown and null is returned.
        return null;
    }
}
