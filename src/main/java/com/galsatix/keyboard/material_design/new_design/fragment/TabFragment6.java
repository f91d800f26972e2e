/*
 * Help and about tab: a column of clickable texts opens the tutorial, a rate-or-feedback dialog, a
 * support email, MainActivity.callRateGame with another package, the consent form and the privacy
 * page, and shows the version. onCreateView hides the consent row when getLastDays is at least -1
 * or Settings.isEeaLocation is false, and lowers the weight sum to 6 so the remaining rows share
 * the space; onViewCreated then applies that sum. onClick dispatches by view id, and the rate
 * dialog is held in a field so it can be replaced or dismissed on pause.
 */
package com.galsatix.keyboard.material_design.new_design.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.AppHelper;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.material_design.TutorialActivity;
import com.galsatix.keyboard.material_design.new_design.custom_views.AutoResizeTextView;

import java.util.ArrayList;
import java.util.List;

public class TabFragment6 extends Fragment implements View.OnClickListener, WeightInterface {
    View mainView;
    List<AutoResizeTextView> listTextViews;
    AlertDialog rateDialog;
    /**
     * Seven rows by default, six once the consent row is hidden.
     */
    int weightSum = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listTextViews = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_fragment_6, container, false);
        view.setOnClickListener(null);
        initViews(view);
        mainView = view;
        // Must run before onViewCreated, which reads weightSum.
        if(AppHelper.getLastDays(getActivity()) >= -1 || !Settings.isEeaLocation(getActivity())){
            view.findViewById(R.id.adsEeaMain).setVisibility(View.GONE);
            weightSum = 6;
        }
        loadSettings();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textTutorial:
                // textVersion also gets this listener but matches no case, so tapping it does
                // nothing.
                startActivity(new Intent(getActivity(), TutorialActivity.class));
                break;
            case R.id.textRate:
                rateApp();
                break;
            case R.id.textSupport:
                contactSupport();
                break;
            case R.id.moreApp:
                moreApp();
                break;
            case R.id.adsEea:
                MainActivity activity = MainActivity.getInstance();
                // Does nothing when MainActivity has no current instance.
                if (activity != null) {
                    activity.showConsentForm();
                }
                break;

            case R.id.privacyStatement:
                openPrivacyStatement();
                break;
        }
    }

    void openPrivacyStatement() {
        // Any exception, such as having no app that can open the page, is ignored.
        try {
            String url = "http://vendor.example/privacystatement-googleplay/";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
        }
    }

    void rateApp() {
        // Any dialog still open is dismissed first, so repeated taps do not stack dialogs.
        if (rateDialog != null) {
            rateDialog.dismiss();
            rateDialog = null;
        }
        rateDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_text)
                .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" passes this app's own package name to the rating helper.
                        MainActivity.callRateGame(getActivity().getPackageName());
                        rateDialog = null;
                    }
                })
                .setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "No" opens the support email instead.
                        contactSupport();
                        rateDialog = null;
                    }
                })
                .show();

        // These window changes are made after show(): the background is dimmed at half strength
        // and the dialog gets a white background.
        WindowManager.LayoutParams lp = rateDialog.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        rateDialog.getWindow().setAttributes(lp);
        rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    void moreApp() {
        MainActivity.callRateGame("com.obnevik.androiddialer");
    }

    void contactSupport() {
        // ACTION_SENDTO with a mailto URI targets apps that handle email addresses.
        Intent sendIntent = new Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@vendor.example", null)
        );

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_dialog_caption) + " (Google Play)");
        // The body is prefilled with device and version details.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getPhoneInfo());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.support_dialog_caption)));
    }

    private String getPhoneInfo() {
        // Four leading newlines leave room for the user's text above the details.
        StringBuilder m_szDevIDShort = new StringBuilder().append("\n\n\n\n");
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // If the app's own package is not found, the version line is skipped and the trace is
            // printed.
            m_szDevIDShort.append("Version " + info.versionName + " (" + info.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        m_szDevIDShort.append("\nDevice: " + Build.MODEL + " (" + Build.PRODUCT + "/" + Build.DEVICE + ")");
        m_szDevIDShort.append("\nAndroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        m_szDevIDShort.append("\nOS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")");
        try {
            // If either of these packages is missing, its line is silently left out.
            m_szDevIDShort.append("\nGoogle Play Serices: " + getActivity().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            m_szDevIDShort.append("\nGoogle Play Store: " + getActivity().getPackageManager().getPackageInfo("com.android.vending", 0).versionName
                    + "(" + getActivity().getPackageManager().getPackageInfo("com.android.vending", 0).versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
        }
        m_szDevIDShort.append("\n\n");
        return m_szDevIDShort.toString();
    }

    void initViews(View v) {
        listTextViews.clear();
        // Order matters: loadSettings writes the version into index 3.
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.textTutorial));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.textRate));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.textSupport));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.textVersion));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.adsEea));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.moreApp));
        listTextViews.add((AutoResizeTextView) v.findViewById(R.id.privacyStatement));

        for (TextView view : listTextViews) {
            view.setOnClickListener(this);
        }
        // onCreateView calls loadSettings again, which only resets the version text.
        loadSettings();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog does not stay over a screen that is no longer shown;
        // the field keeps the reference.
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }

    @Override
    public void setWeight(int weight) {
        weightSum = weight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null || mainView == null) {
            return;
        }
        final LinearLayout textLayout = (LinearLayout) mainView.findViewById(R.id.contentFragment);
        if (textLayout != null) {
            textLayout.setWeightSum(weightSum);
        }
    }

    public void loadSettings() {
        String procent = getResources().getString(R.string.version) + " 1.14";
        // The version label is the localized word followed by a fixed number.
        listTextViews.get(3).setText(procent);
    }
}
