/*
 * Stand-in for MaterialChipsInput's ChipsInput view (the library is not served): a small working
 * view. The chips are small labels in a row above an EditText; a tap on a chip removes it. Typed
 * text that matches the label of a chip in the filterable list becomes that chip on Enter or a
 * comma; other text is only reported to the listeners.
 */
package com.pchmn.materialchips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.Chip;
import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    private final List<ChipInterface> selected = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();
    private List<? extends ChipInterface> filterableList = new ArrayList<>();
    private final LinearLayout chipsRow;
    private final EditText editText;

    public ChipsInput(Context context) {
        this(context, null);
    }

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chipsRow = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(chipsRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnEditorActionListener((v, actionId, event) -> addTypedChip(editText.getText().toString()));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.endsWith(",") && addTypedChip(text.substring(0, text.length() - 1))) {
                    return;
                }
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(s);
                }
            }
        });
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return selected;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList = list;
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    public void addChip(String label, String info) {
        addChip(new Chip(label, info));
    }

    public void addChip(ChipInterface chip) {
        selected.add(chip);
        TextView view = new TextView(getContext());
        view.setText(chip.getLabel());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        view.setPadding(2 * pad, pad, 2 * pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.LTGRAY);
        background.setCornerRadius(3 * pad);
        view.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        view.setOnClickListener(v -> removeChip(chip, view));
        chipsRow.addView(view, params);
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipAdded(chip, selected.size());
        }
    }

    private void removeChip(ChipInterface chip, TextView view) {
        selected.remove(chip);
        chipsRow.removeView(view);
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipRemoved(chip, selected.size());
        }
    }

    /** Adds the filterable chip whose label is the typed text, ignoring case; true if one did. */
    private boolean addTypedChip(String typed) {
        String label = typed.trim();
        for (ChipInterface chip : filterableList) {
            if (chip.getLabel() != null && chip.getLabel().equalsIgnoreCase(label)) {
                addChip(chip);
                editText.setText("");
                return true;
            }
        }
        return false;
    }
}
