// Stand-in for the PIN entry view library of the OTP screen (no registry here serves it), written from the app's calls.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the PIN entry view library the OTP screen uses (it is not served by any registry
 * here), written from the app's calls: a row of one-digit fields that moves focus as digits are
 * typed and tells its listener when every field is filled.
 */
public class PinView extends LinearLayout {
    public static final int PIN_LENGTH = 5;

    /** Called when the last field is filled. */
    public interface PinViewEventListener {
        void onDataEntered(PinView pinView, boolean fromUser);
    }

    public final ArrayList<EditText> editTextList = new ArrayList<>();
    public boolean forceKeyboard = true;
    public OnClickListener clickListener;
    private PinViewEventListener listener;
    private boolean fromUser = true;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText field = new EditText(context);
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
            field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            field.setGravity(Gravity.CENTER);
            field.setEms(1);
            final int index = i;
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < editTextList.size()) {
                        editTextList.get(index + 1).requestFocus();
                    }
                    if (listener != null && getValue().length() == editTextList.size()) {
                        listener.onDataEntered(PinView.this, fromUser);
                    }
                }
            });
            editTextList.add(field);
            addView(field);
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    /** The digits typed so far, in order. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText field : editTextList) value.append(field.getText());
        return value.toString();
    }

    /** Fills the fields from value (not counted as typed by the user). */
    public void setValue(String value) {
        fromUser = false;
        for (int i = 0; i < editTextList.size(); i++) {
            editTextList.get(i).setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        fromUser = true;
    }
}
