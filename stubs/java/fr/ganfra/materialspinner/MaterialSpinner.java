// Stand-in for the MaterialSpinner library (not served by any registry): only the members this project calls.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A spinner with an optional hint row and an error line.
 *
 * <p>With a hint ({@code app:ms_hint}) the adapter passed to {@link #setAdapter} is wrapped so
 * that raw position 0 is the hint row and the caller's items follow from raw position 1. Raw
 * positions are what {@link #setSelection(int)} and {@link #getSelectedItemPosition()} use (so
 * {@code setSelection(0)} goes back to the hint), while the {@link OnItemSelectedListener} and
 * {@link #getItemAtPosition(int)} speak in the caller's own item indexes: the listener gets
 * {@code raw - 1}, i.e. -1 for the hint row, and {@code getItemAtPosition(i)} returns the caller's
 * item {@code i}. Without a hint nothing is shifted.
 *
 * <p>{@link #setError(CharSequence)} draws the message in red under the spinner; {@code null}
 * clears it, and so does any change of the chosen row.
 */
public class MaterialSpinner extends AppCompatSpinner {

    private static final int ERROR_COLOR = 0xFFD32F2F;

    private CharSequence hint;
    private CharSequence floatingLabelText;
    private boolean floatingLabelEnabled;
    private CharSequence error;

    /** The wrapper installed by setAdapter while a hint is set, else null. */
    private HintAdapter hintAdapter;
    private OnItemSelectedListener callerListener;
    private OnItemSelectedListener relay;

    private TextPaint labelPaint;
    private TextPaint errorPaint;
    private int hintColor;
    private float dp;

    /** Padding given by the style or the caller, before the room for the label and the error. */
    private int baseTop;
    private int baseBottom;
    private boolean ready;

    public MaterialSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        try {
            hint = emptyToNull(a.getText(R.styleable.MaterialSpinner_ms_hint));
            floatingLabelText = emptyToNull(a.getText(R.styleable.MaterialSpinner_ms_floatingLabelText));
            floatingLabelEnabled = a.getBoolean(R.styleable.MaterialSpinner_ms_enableFloatingLabel, true);
        } finally {
            a.recycle();
        }

        dp = getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        hintColor = themeColor(context, android.R.attr.textColorHint, 0x61000000);
        labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(themeColor(context, android.R.attr.textColorSecondary, 0x8A000000));
        errorPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        errorPaint.setTextSize(textSize);
        errorPaint.setColor(ERROR_COLOR);

        relay = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new choice clears the error before the caller sees it, so the caller may set
                // a fresh one from its listener.
                if (error != null) {
                    setError((CharSequence) null);
                }
                invalidate();
                if (callerListener != null) {
                    callerListener.onItemSelected(parent, view, toCallerPosition(position), id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (error != null) {
                    setError((CharSequence) null);
                }
                invalidate();
                if (callerListener != null) {
                    callerListener.onNothingSelected(parent);
                }
            }
        };
        super.setOnItemSelectedListener(relay);

        setWillNotDraw(false);
        baseTop = getPaddingTop();
        baseBottom = getPaddingBottom();
        ready = true;
        applyPadding();

        // An adapter made by the super constructor (android:entries) arrived before the hint was
        // known: wrap it now.
        SpinnerAdapter existing = getAdapter();
        if (existing != null && hint != null && !(existing instanceof HintAdapter)) {
            setAdapter(existing);
        }
    }

    // ---------------------------------------------------------------- adapter and positions

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (hintAdapter != null) {
            hintAdapter.detach();
            hintAdapter = null;
        }
        if (adapter != null && hint != null && !(adapter instanceof HintAdapter)) {
            hintAdapter = new HintAdapter(adapter);
            super.setAdapter(hintAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        if (!ready) {
            super.setOnItemSelectedListener(listener);
            return;
        }
        callerListener = listener;
    }

    /**
     * Returns the caller's item at {@code position}, an index into the caller's own adapter
     * (the value handed to the listener); -1, the hint row, gives null.
     */
    @Override
    public Object getItemAtPosition(int position) {
        if (hintAdapter != null) {
            return position < 0 ? null : super.getItemAtPosition(position + 1);
        }
        return super.getItemAtPosition(position);
    }

    private int toCallerPosition(int rawPosition) {
        return hintAdapter != null ? rawPosition - 1 : rawPosition;
    }

    /** True when a row other than the hint row is chosen. */
    private boolean hasRealChoice() {
        int raw = getSelectedItemPosition();
        if (raw < 0 || getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        return hintAdapter == null || raw > 0;
    }

    // ---------------------------------------------------------------- error

    /** Shows {@code message} in red under the spinner; null or empty removes it. */
    public void setError(CharSequence message) {
        CharSequence next = emptyToNull(message);
        if (TextUtils.equals(next, error)) {
            return;
        }
        error = next;
        applyPadding();
        invalidate();
        if (error != null) {
            announceForAccessibility(error);
        }
    }

    public void setError(int messageRes) {
        setError(getContext().getText(messageRes));
    }

    // ---------------------------------------------------------------- room and drawing

    private CharSequence labelText() {
        if (!floatingLabelEnabled) {
            return null;
        }
        return floatingLabelText != null ? floatingLabelText : hint;
    }

    private int lineRoom(TextPaint paint) {
        return (int) Math.ceil(paint.descent() - paint.ascent() + 4 * dp);
    }

    private int labelRoom() {
        return labelText() != null ? lineRoom(labelPaint) : 0;
    }

    private int errorRoom() {
        return error != null ? lineRoom(errorPaint) : 0;
    }

    private void applyPadding() {
        if (!ready) {
            return;
        }
        super.setPaddingRelative(getPaddingStart(), baseTop + labelRoom(), getPaddingEnd(),
                baseBottom + errorRoom());
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (!ready) {
            super.setPadding(left, top, right, bottom);
            return;
        }
        baseTop = top;
        baseBottom = bottom;
        super.setPadding(left, top + labelRoom(), right, bottom + errorRoom());
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        if (!ready) {
            super.setPaddingRelative(start, top, end, bottom);
            return;
        }
        baseTop = top;
        baseBottom = bottom;
        super.setPaddingRelative(start, top + labelRoom(), end, bottom + errorRoom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) {
            return;
        }
        // Line the texts up with the text of the shown row.
        int left = getPaddingLeft();
        View row = getChildCount() > 0 ? getChildAt(0) : null;
        if (row != null) {
            left = row.getLeft() + row.getPaddingLeft();
        }
        int width = getWidth() - left - getPaddingRight();
        if (width <= 0) {
            return;
        }
        CharSequence label = labelText();
        if (label != null && hasRealChoice()) {
            CharSequence shown = TextUtils.ellipsize(label, labelPaint, width, TextUtils.TruncateAt.END);
            float baseline = baseTop + 2 * dp - labelPaint.ascent();
            canvas.drawText(shown, 0, shown.length(), left, baseline, labelPaint);
        }
        if (error != null) {
            CharSequence shown = TextUtils.ellipsize(error, errorPaint, width, TextUtils.TruncateAt.END);
            float baseline = getHeight() - 2 * dp - errorPaint.descent();
            canvas.drawText(shown, 0, shown.length(), left, baseline, errorPaint);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static CharSequence emptyToNull(CharSequence text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray t = context.obtainStyledAttributes(new int[]{attr});
        try {
            ColorStateList colors = t.getColorStateList(0);
            return colors != null ? colors.getDefaultColor() : fallback;
        } finally {
            t.recycle();
        }
    }

    private static int themeDimension(Context context, int attr, int fallback) {
        TypedArray t = context.obtainStyledAttributes(new int[]{attr});
        try {
            return t.getDimensionPixelSize(0, fallback);
        } finally {
            t.recycle();
        }
    }

    /** The view of the hint row; recognised by class so it is never handed to the caller's adapter. */
    private static final class HintRowView extends AppCompatTextView {
        HintRowView(Context context, int styleAttr) {
            super(context, null, styleAttr);
        }
    }

    /** Puts a hint row in front of the caller's adapter: raw position p shows caller item p-1. */
    private final class HintAdapter extends BaseAdapter
            implements androidx.appcompat.widget.ThemedSpinnerAdapter {

        final SpinnerAdapter inner;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer);
        }

        void detach() {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1L : inner.getItemId(position - 1);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        // A Spinner accepts a single view type only, so recycled views can meet any row: the
        // hint row's views are told apart by class, and never passed to the caller's adapter.
        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                return false;
            }
            return !(inner instanceof ListAdapter) || ((ListAdapter) inner).isEnabled(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintRow(convertView, parent, false);
            }
            return inner.getView(position - 1, convertView instanceof HintRowView ? null : convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintRow(convertView, parent, true);
            }
            return inner.getDropDownView(position - 1,
                    convertView instanceof HintRowView ? null : convertView, parent);
        }

        private View hintRow(View convertView, ViewGroup parent, boolean dropDown) {
            TextView row;
            if (convertView instanceof HintRowView) {
                row = (TextView) convertView;
            } else {
                Context context = parent.getContext();
                row = new HintRowView(context, dropDown
                        ? android.R.attr.spinnerDropDownItemStyle : android.R.attr.spinnerItemStyle);
                row.setSingleLine(true);
                row.setEllipsize(TextUtils.TruncateAt.END);
                if (dropDown) {
                    row.setMinHeight(themeDimension(context,
                            android.R.attr.listPreferredItemHeightSmall, (int) (48 * dp)));
                }
            }
            row.setText(hint);
            row.setTextColor(hintColor);
            return row;
        }

        @Override
        public void setDropDownViewTheme(Resources.Theme theme) {
            if (inner instanceof androidx.appcompat.widget.ThemedSpinnerAdapter) {
                ((androidx.appcompat.widget.ThemedSpinnerAdapter) inner).setDropDownViewTheme(theme);
            } else if (Build.VERSION.SDK_INT >= 23 && inner instanceof android.widget.ThemedSpinnerAdapter) {
                ((android.widget.ThemedSpinnerAdapter) inner).setDropDownViewTheme(theme);
            }
        }

        @Override
        public Resources.Theme getDropDownViewTheme() {
            if (inner instanceof androidx.appcompat.widget.ThemedSpinnerAdapter) {
                return ((androidx.appcompat.widget.ThemedSpinnerAdapter) inner).getDropDownViewTheme();
            } else if (Build.VERSION.SDK_INT >= 23 && inner instanceof android.widget.ThemedSpinnerAdapter) {
                return ((android.widget.ThemedSpinnerAdapter) inner).getDropDownViewTheme();
            }
            return null;
        }
    }
}
