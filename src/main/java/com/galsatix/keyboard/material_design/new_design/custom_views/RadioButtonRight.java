/*
 * A labelled radio button row whose label text comes from an XML attribute. A tap on the button,
 * the label or the row checks the button and reports the row's id to the listener. Unchecking
 * happens only through setSelect(false).
 */
package com.galsatix.keyboard.material_design.new_design.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.obnevik.keyboard.R;

public class RadioButtonRight extends RelativeLayout implements View.OnClickListener {

    RadioButton radioButton;
    AutoResizeTextView textView;
    onSelectListener listener;

    public interface onSelectListener {
        void onSelect(int id);
    }

    public RadioButtonRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.radio_button_right, this);
        initViews(attrs);
    }

    void initViews(AttributeSet attrs) {
        radioButton = findViewById(R.id.radioButton);
        // One listener is registered on the button, the label and the row, so a tap anywhere on
        // the row selects it.
        radioButton.setOnClickListener(this);
        textView = findViewById(R.id.textRadioButton);
        textView.setOnClickListener(this);
        setOnClickListener(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RadioButtonRight, 0, 0);
        // The label is read from index 0 of the RadioButtonRight styleable array.
        textView.setText(typedArray.getText(0));
        typedArray.recycle();
    }

    public void setOnSelectListener(onSelectListener listener){
        this.listener = listener;
    }

    public void setSelect(boolean isSelected){
        radioButton.setChecked(isSelected);
    }

    @Override
    public void onClick(View v) {
        // A tap only ever checks the button. Tapping a button that is already checked still
        // notifies the listener again.
        radioButton.setChecked(true);
        // The id reported is the row's own id, whichever child received the tap.
        listener.onSelect(this.getId());
    }
}
