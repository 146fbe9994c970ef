/*
 * A tap-to-select form field made of a floating label, a selected-value text and an error line,
 * inflated from a layout into this LinearLayout. XML attributes set the starting visibility and
 * texts, and the public methods change them afterwards. The view itself takes clicks and focus, so
 * a click listener set on this view receives taps anywhere on the field.
 */
package com.nornerix.mbankcore.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornerix.mbankcore.R;

public class MahalaxmiClickToSelectView extends LinearLayout {

    LinearLayout llHolder;
    TextView mlHintTextView, mlSelectedTextView, mlErrTextView;

    private boolean displayError = false, displayFloatingLabel = false, displayContentText = false, displaySelectButton = false;

    private String errText = "", floatingLabelText = "", contentText = "", buttonText = "";

    public MahalaxmiClickToSelectView(@NonNull Context context) {
        this(context, null);
    }

    public MahalaxmiClickToSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MahalaxmiClickToSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init, which applies the stored flags and texts to the
        // inflated views.
        getAttributes(context, attrs);
        init(context);
    }

    private void getAttributes(Context context, AttributeSet attrs) {
        // Without attributes, as when the view is built in code, every part stays hidden and all
        // texts stay empty.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MahalaxmiClickToSelectView, 0, 0);
            displayError = typedArray.getBoolean(R.styleable.MahalaxmiClickToSelectView_displayError, false);
            displayFloatingLabel = typedArray.getBoolean(R.styleable.MahalaxmiClickToSelectView_displayFloatingLabel, false);
            displayContentText = typedArray.getBoolean(R.styleable.MahalaxmiClickToSelectView_displayContentText, false);
            displaySelectButton = typedArray.getBoolean(R.styleable.MahalaxmiClickToSelectView_displayButton, false);

            // getString returns null for an attribute not set in XML, and setText later shows null
            // as empty text.
            errText = typedArray.getString(R.styleable.MahalaxmiClickToSelectView_errText);
            floatingLabelText = typedArray.getString(R.styleable.MahalaxmiClickToSelectView_floatingLabelText);
            buttonText = typedArray.getString(R.styleable.MahalaxmiClickToSelectView_buttonText);
            contentText = typedArray.getString(R.styleable.MahalaxmiClickToSelectView_contentText);


            typedArray.recycle();
        }
    }

    private void init(Context context) {

        View containerView = inflate(context, R.layout.layout_mahalaxmi_click_to_select, this);
        llHolder = containerView.findViewById(R.id.llHolder);
        mlHintTextView = containerView.findViewById(R.id.mlHintTextView);
        mlSelectedTextView = containerView.findViewById(R.id.mlSelectedTextView);
        mlErrTextView = containerView.findViewById(R.id.mlErrTextView);

        setClickable(true);
        setFocusable(true);
        // Focus goes to this view before its children, which keeps the field a single focus
        // target.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setFocusableInTouchMode(true);

        // The value text does not consume taps, so touches on it fall through to this clickable
        // container.
        mlSelectedTextView.setClickable(false);

        // The label hides with INVISIBLE so its space is kept and the value text does not shift,
        // while the error and value texts use GONE and collapse.
        mlHintTextView.setVisibility(displayFloatingLabel ? VISIBLE : INVISIBLE);
        mlErrTextView.setVisibility(displayError ? VISIBLE : GONE);
        mlSelectedTextView.setVisibility(displayContentText ? VISIBLE : GONE);


        mlHintTextView.setText(floatingLabelText);
        mlErrTextView.setText(errText);
        mlSelectedTextView.setText(contentText);

    }

    public void showError(boolean display) {
        mlErrTextView.setVisibility(display ? VISIBLE : GONE);
    }

    public void setError(String error) {
        mlErrTextView.setText(error);
    }

    public void showLabel(boolean display) {
        mlHintTextView.setVisibility(display ? VISIBLE : INVISIBLE);
    }

    public void setLabel(String label) {
        mlHintTextView.setText(label);
    }

    /**
     * Unlike the initial state, hiding here uses INVISIBLE, so the value text keeps its space.
     */
    public void showContentText(boolean display) {
        mlSelectedTextView.setVisibility(display ? VISIBLE : INVISIBLE);
    }

    public void setContentText(String contentText) {
        mlSelectedTextView.setText(contentText);
    }

    public void setContentText(String contentText, @ColorRes int colorRes) {
        mlSelectedTextView.setText(contentText);
        setContentTextColor(colorRes);
    }

    public void setContentTextColor(@ColorRes int colorRes) {
        // Resolves the resource id to one fixed color, which replaces any state-dependent color
        // list the text had.
        mlSelectedTextView.setTextColor(getResources().getColor(colorRes));
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The value text is enabled and disabled together with the container, so any state-based
        // styling on it follows.
        mlSelectedTextView.setEnabled(enabled);
    }
}
