package com.galsatix.keyboard.material_design.new_design.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.billing.BillingHelper;
import com.galsatix.keyboard.material_design.new_design.MainFragment;
import com.galsatix.keyboard.material_design.new_design.custom_views.SelectTypePurchaseView;

/**
 * The purchase page of MainFragment: the one-time unlock, the subscription and Back, on the same
 * view as the purchase popup.
 */
public class PurchaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SelectTypePurchaseView view = new SelectTypePurchaseView(inflater.getContext());
        view.setOnClickListener(this);
        // Index 0 is the one-time unlock, 1 the subscription. Both are empty until billing has
        // loaded the prices.
        ((TextView) view.findViewById(R.id.dialogItemPrice)).setText(BillingHelper.getPrices(0));
        ((TextView) view.findViewById(R.id.subscriptionPurchase)).setText(getString(R.string.text_subscription_purchase, BillingHelper.getPrices(1)));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.innappPurchase:
                MainActivity.doBuy(MainActivity.getInstance());
                break;
            case R.id.subscriptionPurchase:
                MainActivity.doSubscription(MainActivity.getInstance());
                break;
            case R.id.negativeButton:
                MainFragment mainFragment = MainFragment.getInstanceFragment();
                if (mainFragment != null)
                    mainFragment.backButton();
                break;
        }
    }
}
