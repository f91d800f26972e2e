/*
 * Settings row with a label and a radio button. A click on the row, the label or the button checks
 * the button and reports the row's id to one onSelectListener. Nothing here unchecks it;
 * setSelect(false) is the only way to clear it.
 */
package com.galsatix.keyboard.material_design.new_design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;

public class RadioButtonRight extends RelativeLayout implements View.OnClickListener {
    RadioButton radioButton;
    TextView textView;
    onSelectListener listener;

    public RadioButtonRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate (context, R.layout.radio_button_right, this);
        initViews(attrs);
    }

    void initViews (AttributeSet attrs) {
        radioButton = findViewById(R.id.radioButton);
        radioButton.setOnClickListener(this);
        textView = findViewById(R.id.textRadioButton);
        textView.setOnClickListener(this);
        setOnClickListener(this);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RadioButtonRight, 0, 0);
        // The label comes from index 0 of R.styleable.RadioButtonRight, where CheckboxRight reads
        // index 1 of its own styleable.
        textView.setText(a.getText(0));
        a.recycle();
    }

    public void setOnSelectListener (onSelectListener listener) {
        this.listener = listener;
    }

    public void setSelect(boolean set) {
        radioButton.setChecked(set);
    }

    @Override
    public void onClick(View view) {
        // Clicking an already checked row keeps it checked and still notifies the listener.
        radioButton.setChecked(true);
        // The listener must be set before the first click, since it is called without a null
        // check.
        listener.onSelect(getId());
    }

    public interface onSelectListener {
        void onSelect(int id);
    }
}
