/*
 * A labelled checkbox row that inflates its layout and reads its label and a hide flag from XML
 * attributes. Clicks on the box, the label or the row itself all arrive at one onClick. That
 * method toggles the box when needed and reports the row's id and checked state to the registered
 * listener. An enabled flag gates both programmatic selection and click handling.
 */
package com.galsatix.keyboard.material_design.new_design.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevik.keyboard.R;

public class CheckboxRight extends RelativeLayout implements View.OnClickListener {

    CheckBox checkBox;
    AutoResizeTextView textView;
    boolean isHide;
    boolean isEnabled = true;
    onSelectListener listener;
    LinearLayout separateLine;

    public interface onSelectListener {
        void onSelect(int id, boolean isChecked);
    }

    public CheckboxRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.check_box_right, this);
        initViews(attrs);
    }

    void initViews(AttributeSet attrs) {
        checkBox = findViewById(androidx.appcompat.R.id.checkbox);
        textView = findViewById(R.id.textCheckbox);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckboxRight, 0, 0);
        // The attribute at index 0 switches the row into hidden mode and defaults to false.
        isHide = typedArray.getBoolean(0, false);
        textView.setText(typedArray.getText(1));
        typedArray.recycle();
        separateLine = findViewById(R.id.separateLine);
        // In hidden mode the checkbox is removed from layout while the separator keeps its space.
        // No click listeners are registered, so onClick is never invoked.
        if(isHide){
            checkBox.setVisibility(GONE);
            separateLine.setVisibility(INVISIBLE);
        } else {
            checkBox.setOnClickListener(this);
            textView.setOnClickListener(this);
            setOnClickListener(this);
        }
    }

    public void setOnSelectListener(onSelectListener listener){
        this.listener = listener;
    }

    public void setSelect(boolean isSelected){
        // While the row is disabled, calls to set the checked state are ignored.
        if(isEnabled)
            checkBox.setChecked(isSelected);
    }

    @Override
    public void setEnabled(boolean isEnabled){
        this.isEnabled = isEnabled;
        checkBox.setEnabled(isEnabled);
    }

    @Override
    public void onClick(View v) {
        if(!isHide && isEnabled) {
            // A tap on the CheckBox has already toggled it, so only taps on the label or the row
            // flip it here. Toggling again would undo the tap.
            if(v.getId() != androidx.appcompat.R.id.checkbox) checkBox.setChecked(!checkBox.isChecked());
            // The id reported is the row's own id, not the id of the child that was tapped.
            listener.onSelect(this.getId(), checkBox.isChecked());
        }
    }
}
