/*
 * Compound tab view that inflates button_tab_layout into itself, takes its label from the layout
 * attributes and keeps its own selected flag.
 */
package com.galsatix.keyboard.material_design.new_design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;

public class ButtonTab extends LinearLayout{
    LinearLayout background;
    TextView textView;
    boolean isSelected = false;

    public ButtonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate (context, R.layout.button_tab_layout, this);

        initViews(attrs);
    }

    void initViews (AttributeSet attrs) {
        background = findViewById(R.id.backgroundButtonTab);
        textView = findViewById(R.id.titleButtonTab);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTab, 0, 0);
        // The label is read from index 1 of R.styleable.ButtonTab; if that attribute is not set,
        // the text becomes null and the label shows empty.
        textView.setText(a.getText(1));
        a.recycle();
    }

    /**
     * Only the field is written here: super.setSelected is not called, so the view's built-in
     * selected and drawable state stay as they were.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
