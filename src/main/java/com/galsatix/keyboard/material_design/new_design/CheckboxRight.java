/*
 * Settings row with a label and a checkbox. A click on the row, the label or the box leaves the
 * box flipped, then reports the row's id and the new checked state to one onSelectListener. The
 * label text is read from the layout attributes when the row is inflated.
 */
package com.galsatix.keyboard.material_design.new_design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;

public class CheckboxRight extends RelativeLayout implements View.OnClickListener{
    CheckBox checkBox;
    TextView textView;
    onSelectListener listener;

    public CheckboxRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate (context, R.layout.check_box_right, this);

        initViews(attrs);
    }

    void initViews (AttributeSet attrs) {
        checkBox = findViewById(androidx.appcompat.R.id.checkbox);
        checkBox.setOnClickListener(this);
        textView = findViewById(R.id.textCheckbox);
        textView.setOnClickListener(this);
        // The box, the label and the row all use the same onClick, which tells the box apart by
        // its id.
        setOnClickListener(this);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CheckboxRight, 0, 0);
        textView.setText(a.getText(1));
        a.recycle();
    }

    /**
     * This must be set before the first click, because onClick calls the listener without a null
     * check.
     */
    public void setOnSelectListener (onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * setChecked does not go through onClick, so the listener is not told of changes made here.
     */
    public void setSelect(boolean set) {
        checkBox.setChecked(set);
    }

    @Override
    public void onClick(View view) {
        // Clicks on the label or the row toggle the checkbox themselves
        if (view.getId() != androidx.appcompat.R.id.checkbox) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        // The row's own id is sent, not the clicked child's. A box click has already been toggled
        // by the CheckBox itself before this runs; a label click on an unchecked row gives
        // onSelect(rowId, true).
        listener.onSelect(getId(), checkBox.isChecked());
    }

    public interface onSelectListener {
        void onSelect(int id, boolean checked);
    }
}
