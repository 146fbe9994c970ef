// Stand-in for the SearchableSpinner library (not served by any registry): only the members this project calls.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A spinner whose tap opens a dialog with a search box over the adapter's items instead of the
 * usual drop-down. The box keeps the items whose text ({@code String.valueOf(getItem(i))})
 * contains the typed text, ignoring case; picking one selects it in the spinner, so positions and
 * the OnItemSelectedListener are those of a plain Spinner over the same adapter.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private AlertDialog dialog;

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        // Dialog mode: the drop-down mode would also open its own list on a long press or drag.
        super(context, attrs, defStyleAttr, android.widget.Spinner.MODE_DIALOG);
    }

    @Override
    public boolean performClick() {
        playSoundEffect(SoundEffectConstants.CLICK);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        openSearchDialog();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDetachedFromWindow();
    }

    private void openSearchDialog() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null || !isEnabled() || (dialog != null && dialog.isShowing())) {
            return;
        }
        Context context = getContext();
        float dp = getResources().getDisplayMetrics().density;

        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        // shown.get(row) is the spinner position of the dialog's row.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> rows = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, new ArrayList<String>());
        rows.setNotifyOnChange(false);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * dp);
        box.setPadding(pad, (int) (8 * dp), pad, 0);

        final EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        box.addView(search, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView empty = new TextView(context);
        empty.setText("No match");
        empty.setPadding(0, pad, 0, pad);
        box.addView(empty, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final ListView list = new ListView(context);
        list.setAdapter(rows);
        list.setEmptyView(empty);
        box.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        final Runnable filter = new Runnable() {
            @Override
            public void run() {
                String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                rows.clear();
                for (int i = 0; i < labels.size(); i++) {
                    String label = labels.get(i);
                    // Any substring of the label matches here in this stub, ignoring case. The
                    // library instead filters through ArrayAdapter's own filter, which matches
                    // only the start of the item's text or of one of its space-separated words.
                    if (query.isEmpty() || label.toLowerCase(Locale.ROOT).contains(query)) {
                        shown.add(i);
                        rows.add(label);
                    }
                }
                rows.notifyDataSetChanged();
            }
        };
        filter.run();
        int current = shown.indexOf(getSelectedItemPosition());
        if (current >= 0) {
            list.setSelection(current);
        }

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int row, long id) {
                int position = shown.get(row);
                if (dialog != null) {
                    dialog.dismiss();
                }
                setSelection(position);
            }
        });

        dialog = new AlertDialog.Builder(context)
                .setTitle("Select Item")
                .setView(box)
                .setPositiveButton("Close", null)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        dialog.show();
    }
}
