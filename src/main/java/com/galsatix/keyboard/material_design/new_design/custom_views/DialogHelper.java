/*
 * Builds and shows a full-screen popup that offers the purchase choices. It holds on to the most
 * recent popup so that a new one replaces the old and dismiss can close it. Each button in the
 * popup closes the popup first. The two purchase buttons then hand off to MainActivity's buy or
 * subscription call on its current instance.
 */
package com.galsatix.keyboard.material_design.new_design.custom_views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;

/**
 * One shared instance keeps the Context from the latest getInstance call. Every later dialog is
 * built with that Context.
 */
public class DialogHelper {

    private static DialogHelper instance;
    Context context;
    PopupWindow popupWindow;

    private DialogHelper(Context context){
        this.context = context;
    }

    /**
     * The context argument replaces the one kept from any earlier call.
     */
    public static DialogHelper getInstance(Context context){
        if(instance == null) instance = new DialogHelper(context);
        else instance.context = context;
        return instance;
    }

    PopupWindow getPopupWindow(final View view, boolean touchable){
        // The popup fills the whole window in both dimensions, and clipping is disabled so it can
        // also draw outside the screen bounds.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shadow));
        popupWindow.setContentView(view);
        // The touchable flag decides whether a touch outside the content is delivered to the
        // popup.
        popupWindow.setOutsideTouchable(touchable);
        return popupWindow;
    }

    public void showPurchaseDialog(View attachToView){
        // A previously shown popup is closed before a new one is built. Any exception from that
        // dismiss is swallowed so that the new dialog is still shown.
        if(popupWindow != null) {
            try{popupWindow.dismiss();} catch (Exception e){}
        }

        final SelectTypePurchaseView selectTypePurchaseView = new SelectTypePurchaseView(context);
        popupWindow = getPopupWindow(selectTypePurchaseView, true);
        // The content is measured with no size limits in both dimensions.
        selectTypePurchaseView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // SelectTypePurchaseView passes this listener on to its three buttons, so the switch tells
        // them apart by view id.
        selectTypePurchaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.innappPurchase:
                        popupWindow.dismiss();
                        MainActivity.doBuy(MainActivity.getInstance());
                        break;
                    case R.id.subscriptionPurchase:
                        popupWindow.dismiss();
                        MainActivity.doSubscription(MainActivity.getInstance());
                        break;
                    case R.id.negativeButton:
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        // Shown centered in the window of attachToView with no offset.
        popupWindow.showAtLocation(attachToView, Gravity.CENTER, 0,0);
    }

    /**
     * Only the popup created by the latest showPurchaseDialog call is closed.
     */
    public void dismiss(){
        if(popupWindow != null) popupWindow.dismiss();
    }
}
