/*
 * Guides first-time setup through three cards: enable the keyboard, make it the default input
 * method, then finish. The field step holds the active card; activeButton sets it, disableButton
 * marks a card done only if its setup condition now holds and then activates the next card, and
 * activateView acts only on the card equal to step. Finishing a card calls initView, which opens
 * the input method settings, shows the input method picker, or moves on to the settings screen and
 * tutorial, depending on what is still missing. When the window regains focus, updateView
 * re-checks setup state so that returning from those system screens advances the cards.
 */
package com.galsatix.keyboard.material_design;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.SetupSupport;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class FirstLaunchFragment extends Fragment{
    /**
     * -1 until initElements activates a card, then 0, 1 or 2. It never goes past 2, because
     * activeButton has no case for 3.
     */
    private int step = -1;
    private Context context;
    private boolean rtl;
    RelativeLayout cardView;
    RelativeLayout cardView1;
    RelativeLayout cardView2;
    ImageView imageView;
    ImageView imageView1;
    ImageView imageView2;
    TextView textHelp;
    TextView text;
    TextView text1;
    TextView text2;
    /**
     * Weak so the static lookup does not keep a destroyed fragment alive. It is set to null when
     * initView or updateView move on to the settings screen.
     */
    private static WeakReference<FirstLaunchFragment> instance = null;
    private PopupWindow popupWindow;

    public FirstLaunchFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.first_launch, container, false);
        context = dialogView.getContext();
        RelativeLayout layout_first_launch = (RelativeLayout)dialogView.findViewById(R.id.layout_first_launch);
        layout_first_launch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP acts, and returning true for every event keeps this listener
                // receiving the rest of the gesture. A release at step 0 with the hint preference
                // on opens the hint fragment; otherwise it acts on the current card as if that
                // card were tapped.
                if (event.getAction() == MotionEvent.ACTION_UP){
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean showHintDialog = prefs.getBoolean("prefShowFistInstallHint", Settings.ShowFistInstallHint);
                    Log.i("main","FirstLaunchFragment, showHintDialog="+showHintDialog);
                    if (step == 0 && showHintDialog){
                        showNewDialog();
                    } else
                        activateView(step);
                }
                return true;
            }
        });

        context = dialogView.getContext();
        // Registered so other classes can reach this fragment through getInstance.
        instance = new WeakReference<>(this);
        rtl = context.getResources().getBoolean(
                R.bool.right_to_left);

        String html = getString(R.string.agree_terms_privacy);
        Spanned body = Html.fromHtml(html);
        TextView term_of_use= (TextView) dialogView.findViewById(R.id.termsOfUse);
        term_of_use.setText(body);
        term_of_use.setMovementMethod(LinkMovementMethod.getInstance());
        initElements(dialogView);
        // Starts InputService to watch for this keyboard being enabled. If the start fails it is
        // only logged and the view is still returned.
        try {
            Intent intent = new Intent(context, InputService.class);
            context.startService(intent);
        } catch (Exception e){
            Log.e(MainActivity.TAG, "InputService start failed", e);
        }
        return dialogView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the watcher started in onCreateView and restores the activity margin that onResume
        // set to 0.
        Intent intent = new Intent(context, InputService.class);
        context.stopService(intent);

        MainActivity activity = MainActivity.getInstance();
        if (activity != null)
            activity.setMargin(56);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = MainActivity.getInstance();
        if (activity != null) {
            activity.setMargin(0);

            String title = activity.getResources().getString(R.string.app_name);

            activity.setToolbarTitle(title);
        }
    }

    /**
     * Binds the three cards, their icons and texts, and the help line, then picks the starting
     * card. If the keyboard is already enabled, card 0 is marked done and card 1 becomes active;
     * otherwise card 0 is active.
     */
    void initElements(View dialogView){
        cardView = (RelativeLayout) dialogView.findViewById(R.id.step);
        cardView1 = (RelativeLayout) dialogView.findViewById(R.id.step1);
        cardView2 = (RelativeLayout) dialogView.findViewById(R.id.step2);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                boolean showHintDialog = prefs.getBoolean("prefShowFistInstallHint", Settings.ShowFistInstallHint);
                // While the hint preference is on and the keyboard is not yet enabled, the first
                // card shows the hint fragment instead. Once the keyboard is enabled, a tap goes
                // through onClickButton.
                if (showHintDialog && !SetupSupport.isThisKeyboardEnabled(context)) {
                    showNewDialog();
                } else
                    onClickButton(0);
            }
        });
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(1);
            }
        });
        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(2);
            }
        });

        text = (TextView) dialogView.findViewById(R.id.text);
        text1 = (TextView) dialogView.findViewById(R.id.text1);
        text2 = (TextView) dialogView.findViewById(R.id.text2);
        imageView = (ImageView) dialogView.findViewById(R.id.imageView);
        imageView1 = (ImageView) dialogView.findViewById(R.id.imageView1);
        imageView2 = (ImageView) dialogView.findViewById(R.id.imageView2);
        textHelp = (TextView) dialogView.findViewById(R.id.textHelp);

        if (SetupSupport.isThisKeyboardEnabled(MainActivity.getInstance())) {
            disableButton(0);
            step = 1;
        } else
            activeButton(0);
    }

    /**
     * Ignores taps on any card but the current one. For the current card it tries to mark it done
     * and then runs initView to perform the step that remains. Example: at step 1, a tap on card 0
     * does nothing.
     */
    void activateView(int b_id){
        Log.i("main",b_id+" "+step);
        if (b_id == step) {
            disableButton(b_id);
            initView();
        }
    }
    /**
     * Each case re-checks its condition, so a card is marked done only when setup has really
     * reached it; card 2 has no condition. After card 2, activeButton(3) matches no card, leaves
     * step at 2 and clears the help text.
     */
    void disableButton(int b_id){
        switch (b_id){
            case 0: {
                if (SetupSupport.isThisKeyboardEnabled(context)) {
                    setDisable(cardView, imageView, text);
                    activeButton(b_id + 1);
                }
                break;
            }
            case 1: {
                if (SetupSupport.isThisKeyboardSetAsDefaultIME(context)) {
                    setDisable(cardView1, imageView1, text1);
                    activeButton(b_id + 1);
                }
                break;
            }
            case 2: {
                setDisable(cardView2, imageView2, text2);
                activeButton(b_id + 1);
            }
        }
    }

    void activeButton(int b_id){
        switch (b_id){
            case 0: {
                setActive(cardView, imageView);
                step = 0;
                break;
            }
            case 1: {
                setActive(cardView1, imageView1);
                step = 1;
                break;
            }
            case 2: {
                setActive(cardView2, imageView2);
                step = 2;
            }
        }
        setActiveText(b_id);
    }

    void setActiveText(int b_id){
        if (b_id == 0)
            textHelp.setText(R.string.textOpenLanguageSetting);
        else if (b_id == 1)
            textHelp.setText(R.string.textSwitchActiveKeyboards);
        else if (b_id == 2)
            textHelp.setText(R.string.textReadyToUse);
        else
            textHelp.setText("");

    }

    /**
     * Chooses the action from the current setup state rather than from step. For example, tapping
     * card 1 after the keyboard was disabled again still opens the input method settings.
     */
    void initView(){
        if (!SetupSupport.isThisKeyboardEnabled(context)){
            Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);

            // NEW_TASK opens the settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS
            // keep that screen out of the history and the recents list once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            if (context != null) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "The device does not have the IME setting activity", Toast.LENGTH_LONG).show();
                }
            }
        } else if (!SetupSupport.isThisKeyboardSetAsDefaultIME(context)){
            ((InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else {
            // Setup is complete, so getInstance stops returning this fragment before the switch to
            // the settings screen.
            instance = null;
            MainActivity activity = MainActivity.getInstance();
            if (activity != null) {
                activity.showSettings();

                boolean tutorialViewed = Settings.tutorialViewed;
                if (!tutorialViewed) {
                    activity.showTutorial();
                }
            }
        }
    }

    void setDisable(RelativeLayout cardView,  ImageView imageView, TextView text){
        cardView.setBackgroundColor(Color.WHITE);
        imageView.setImageResource(R.drawable.ic_done_blue);
        text.setTextColor(Color.GRAY);
    }

    void setActive(RelativeLayout cardView, ImageView imageView){
        cardView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        imageView.setImageResource(rtl ? R.drawable.arrow_left : R.drawable.arrow_right);
    }

    /**
     * Pushes HintFragment over the container onto the back stack, so Back returns here. Nothing
     * happens when there is no fragment manager.
     */
    void showNewDialog(){
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().add(R.id.container_body, new HintFragment()).addToBackStack("hintFragment").commit();
        }
    }

    void onClickButton(int id){
        if (popupWindow != null)
            popupWindow.dismiss();
        activateView(id);
    }

    /**
     * Re-syncs the cards after a return from a system screen. If this keyboard is not the default,
     * it only tries to advance past card 0. If it is the default and the tutorial is unseen, it
     * marks cards 0 and 1 done in order, which leaves card 2 active. If both are done, it goes
     * straight to the settings screen.
     */
    void updateView(){
        if (!SetupSupport.isThisKeyboardSetAsDefaultIME(MainActivity.getInstance())) {
            if (MainActivity.TRACE)
                Log.i(MainActivity.TAG, "first launch disableButton 0");
            disableButton(0);
        } else {
            if (!Settings.tutorialViewed) {
                disableButton(0);
                disableButton(1);
                if (MainActivity.TRACE)
                    Log.i(MainActivity.TAG, "first launch disableButton 1");
            } else {
                instance = null;
                MainActivity activity = MainActivity.getInstance();
                if (activity != null)
                    activity.showSettings();
            }
        }
    }

    public void onWindowFocusChanged(final MainActivity activity, boolean hasFocus) {
        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, "Change focus first launch " + hasFocus);
        if (hasFocus) {
            // Waits 500 ms before checking, then runs updateView on the UI thread because it
            // changes views. The timer cancels itself after its single run so that its thread
            // ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateView();
                        }
                    });
                }
            }, 500);

        }
    }

    /**
     * Null before onCreateView, after setup completes, or once the fragment has been collected.
     */
    public static FirstLaunchFragment getInstance(){
        return instance==null ? null : instance.get();
    }
}
