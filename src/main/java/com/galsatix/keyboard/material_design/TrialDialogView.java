/*
 * A compound view for a two-button dialog. It inflates its layout into itself, upper-cases both
 * button labels through DesignUtils, and routes one shared click listener to both buttons. Callers
 * set the texts with setText, and the listener tells the buttons apart by their view ids.
 */
package com.galsatix.keyboard.material_design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;

public class TrialDialogView extends LinearLayout {

    private Context context;

    public TrialDialogView(Context context) {
        super(context);
        initViews(context);
    }

    public TrialDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TrialDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    View.OnClickListener onClickListener;


    /**
     * Keeps the context for setText. The buttons show the back and buy labels until setText
     * replaces them.
     */
    void initViews(Context context){
        this.context = context;
        inflate(context, R.layout.layout_trialdialog, this);
        Button negativeButton = (Button) findViewById(R.id.negativeButton);
        Button buyButton = (Button) findViewById(R.id.positiveButton);
        DesignUtils.setUpperLocaleString(context, negativeButton, R.string.buttonBack);
        DesignUtils.setUpperLocaleString(context, buyButton, R.string.btnBuy);
    }

    /**
     * Does not call super, so the dialog root itself gets no listener; only the two buttons do.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        findViewById(R.id.positiveButton).setOnClickListener(onClickListener);
        findViewById(R.id.negativeButton).setOnClickListener(onClickListener);
    }

    /**
     * The title and button labels come from resource ids, while the message is a ready string.
     * Button labels are upper-cased the same way as in initViews.
     */
    public void setText(int titleId, String messageId, int negativeId, int positiveId){
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(titleId);
        TextView message = (TextView) findViewById(R.id.message);
        message.setText(messageId);

        Button negativeButton = (Button) findViewById(R.id.negativeButton);
        Button positiveButton = (Button) findViewById(R.id.positiveButton);
        DesignUtils.setUpperLocaleString(context, negativeButton, negativeId);
        DesignUtils.setUpperLocaleString(context, positiveButton, positiveId);
    }
}
