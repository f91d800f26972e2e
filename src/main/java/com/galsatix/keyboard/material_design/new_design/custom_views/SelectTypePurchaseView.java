/*
 * The content view for the purchase choice popup. It inflates the layout, labels the back button
 * and shows the price that Settings held at construction time. A click listener set on it is
 * passed on to its back, in-app and subscription buttons.
 */
package com.galsatix.keyboard.material_design.new_design.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.material_design.DesignUtils;

public class SelectTypePurchaseView extends LinearLayout {

    View.OnClickListener onClickListener;
    private Context context;

    public SelectTypePurchaseView(Context context) {
        super(context);
        initViews(context);
    }

    public SelectTypePurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SelectTypePurchaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    void initViews(Context context) {
        // Every constructor calls initViews, so each one keeps the context and inflates the same
        // layout.
        this.context = context;
        inflate(context, R.layout.fragment_select_purchase, this);
        Button backButton = findViewById(R.id.negativeButton);
        DesignUtils.setUpperLocaleString(context, backButton, R.string.buttonBack);
        TextView priceTextView = findViewById(R.id.dialogItemPrice);
        // The price is read once while the view is built, and a null price is shown as an empty
        // text.
        priceTextView.setText(Settings.price != null ? Settings.price : "");
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        findViewById(R.id.negativeButton).setOnClickListener(onClickListener);
        findViewById(R.id.innappPurchase).setOnClickListener(onClickListener);
        findViewById(R.id.subscriptionPurchase).setOnClickListener(onClickListener);
    }
}
