/*
 * A row-style tab view that inflates its own layout into itself and takes its title from a styled
 * XML attribute. It keeps its selected state in a field of its own.
 */
package com.galsatix.keyboard.material_design.new_design.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obnevik.keyboard.R;

public class ButtonTab extends LinearLayout {

    LinearLayout background;
    AutoResizeTextView textView;
    boolean isSelected = false;

    public ButtonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initViews, because initViews looks up the background
        // and title children by id.
        inflate(context, R.layout.button_tab_layout, this);
        initViews(attrs);
    }

    void initViews(AttributeSet attrs) {
        background = findViewById(R.id.backgroundButtonTab);
        textView = findViewById(R.id.titleButtonTab);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTab, 0, 0);
        // The title is read from index 1 of the ButtonTab styleable array.
        textView.setText(typedArray.getText(1));
        typedArray.recycle();
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Only this class's own field is updated, and isSelected reads the value back from that
        // field.
        this.isSelected = isSelected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
