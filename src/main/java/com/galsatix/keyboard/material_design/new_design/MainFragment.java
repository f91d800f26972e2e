package com.galsatix.keyboard.material_design.new_design;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.material_design.DesignUtils;
import com.galsatix.keyboard.material_design.language.DictionaryListFragment;
import com.galsatix.keyboard.material_design.language.LanguageListFragment;
import com.galsatix.keyboard.material_design.new_design.custom_views.ButtonTab;
import com.galsatix.keyboard.material_design.new_design.custom_views.DialogHelper;
import com.galsatix.keyboard.material_design.new_design.fragment.PurchaseFragment;
import com.galsatix.keyboard.material_design.new_design.fragment.TabFragment2;
import com.galsatix.keyboard.material_design.new_design.fragment.TabFragment3;
import com.galsatix.keyboard.material_design.new_design.fragment.TabFragment6;
import com.galsatix.keyboard.material_design.new_design.fragment.WeightInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the settings screen: a row of tab buttons and a content panel. Clicking a tab builds a
 * fresh child fragment, sets the toolbar title, marks the tab selected, swaps the fragment into
 * fragmentContainer, and shows the panel after a delay; Back hides it again. Delayed work runs on
 * one-shot Timer threads and then hops to the UI thread through MainActivity.getInstance(). While
 * closeFragmentListener is set, it takes every click in place of the tab logic. The static
 * isUnlocked flag and a static weak reference to the latest instance are shared with code outside
 * the fragment.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * A weak reference lets static callers reach the fragment without keeping it alive. It is null
     * until the first onCreate and may go empty after collection.
     */
    private static WeakReference<MainFragment> instance;
    Button saveButton;
    LinearLayout fragmentLayout;
    LinearLayout buttonContainer;
    public Fragment currentFragment;
    List<ButtonTab> listButtons;
    FrameLayout fragmentContainer;
    DialogHelper dialogHelper;
    Button backButton;
    /**
     * This flag is static, so every instance shares it. It is set true only in unlockFullVersion
     * and is read for tab weights, save-button weights and the content weight sum.
     */
    public static boolean isUnlocked = false;
    /**
     * While non-null, this receives every click and Back in place of the tab handling. onResume
     * clears it, and so does hiding the panel.
     */
    CloseFragmentListener closeFragmentListener;
    LinearLayout saveContainer;
    /**
     * These are the weight sums given to the contentFragment layout in showFragmentLayout: 6 for
     * TabFragment2 and TabFragment6, 5 for the rest.
     */
    public static final int NUMBER_TABS_FREE = 5;
    public static final int NUMBER_TABS_BOUGHT = 6;

    private static String AmazonKindleHeight = "AmazonKindleHeight";
    /**
     * Returns 0 when no height has been stored under this key.
     */
    public static int getAmazonKindleHeight(Context context){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(AmazonKindleHeight,0);
    }
    private static void saveAmazonKindleHeight(Context context, int h){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putInt(AmazonKindleHeight, h ).apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each new instance replaces the static reference, so getInstanceFragment returns the
        // latest created fragment.
        instance = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_main_new, container, false);
        initView(mainView);
        return mainView;
    }

    void initView(View view) {
        // The list order is tab1, tab2, tab5, tab6, tab9. Index 0 must stay tab1, because
        // unlockFullVersion hides listButtons.get(0).
        listButtons = new ArrayList<>(10);
        listButtons.add((ButtonTab) view.findViewById(R.id.tab1));
        listButtons.add((ButtonTab) view.findViewById(R.id.tab2));
        listButtons.add((ButtonTab) view.findViewById(R.id.tab5));
        listButtons.add((ButtonTab) view.findViewById(R.id.tab6));
        listButtons.add((ButtonTab) view.findViewById(R.id.tab9));

        fragmentLayout = view.findViewById(R.id.fragmentLayout);
        fragmentContainer = view.findViewById(R.id.fragmentContainer);
        buttonContainer = view.findViewById(R.id.buttonContainer);

        backButton = view.findViewById(R.id.buttonBack);
        DesignUtils.setUpperLocaleString(getActivity(), backButton, R.string.back_settings_menu);
        backButton.setOnClickListener(this);
        // Back and every tab share this fragment's onClick, which dispatches by view id.
        for (int i=0; i<listButtons.size(); i++) {
            listButtons.get(i).setOnClickListener(this);
        }
        // No click listener is attached here; setSaveListener supplies it.
        saveButton = view.findViewById(R.id.buttonSave);
        DesignUtils.setUpperLocaleString(getActivity(), saveButton, R.string.save_theme);
        saveContainer = view.findViewById(R.id.buttonSaveContainer);
    }

    public static MainFragment getInstanceFragment() {
        return instance == null ? null : instance.get();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content panel starts hidden. Hiding also resets the toolbar title and deselects
        // every tab after 200 ms.
        showFragmentLayout(false, 200);
    }

    @Override
    public void onClick(View v) {
        if (closeFragmentListener != null) {
            closeFragmentListener.onCloseFragment(v.getId());
        } else {
            onHandleTabClicked(v.getId());
        }
    }

    /**
     * Each call builds a new child fragment. titleText is treated like tab2. An id with no case
     * leaves currentFragment null and the title empty, so setFragment commits nothing but still
     * shows the panel with an empty title.
     */
    public void onHandleTabClicked(int id) {
        currentFragment = null;
        dialogHelper = null;
        String tabTitle = "";

        switch (id) {
            case R.id.tab1:
                currentFragment = new PurchaseFragment();
                tabTitle = getActivity().getResources().getString(R.string.unlockFullVersion);
                break;
            case R.id.tab2:
            case R.id.titleText:
                currentFragment = new LanguageListFragment();
                ((LanguageListFragment)currentFragment).setHeightItem(getHeightItem() -1);
                tabTitle = getActivity().getResources().getString(R.string.language_selection_title);
                break;
            case R.id.tab5:
                currentFragment = new TabFragment2();
                tabTitle = getActivity().getResources().getString(R.string.interface_keyboard);
                break;
            case R.id.tab6:
                currentFragment = new TabFragment3();
                tabTitle = getActivity().getResources().getString(R.string.effect_click);
                break;
            case R.id.tab9:
                currentFragment = new TabFragment6();
                tabTitle = getActivity().getResources().getString(R.string.info_help);
                break;
            // Back returns early: it hides the panel after 50 ms and skips the fragment swap.
            case R.id.buttonBack:
                showFragmentLayout(false, 50);
                setSelectedTab(R.id.buttonBack);
                return;
        }
        // Once unlocked, any fragment implementing WeightInterface gets weight 5, which is
        // NUMBER_TABS_BOUGHT - 1.
        if (isUnlocked && currentFragment instanceof WeightInterface) {
            ((WeightInterface)currentFragment).setWeight(NUMBER_TABS_BOUGHT - 1);
        }
        setSelectedTab(id);
        setFragment(currentFragment, tabTitle, 50);
    }

    /**
     * Any open dialog is dismissed before a new one is shown inside fragmentContainer. The panel
     * is hidden after 250 ms, and setSelectedTab(0) deselects all tabs, since no resource id is 0.
     * The non-null dialogHelper makes isBack return true.
     */
    public synchronized void showPurchaseDialog() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }
        dialogHelper = DialogHelper.getInstance(getActivity());
        dialogHelper.showPurchaseDialog(fragmentContainer);
        showFragmentLayout(false, 250);
        setSelectedTab(0);
    }

    /**
     * The activity's back handling is used only when isBack reports a dialog, a listener or a
     * selected tab.
     */
    public void showMainFragment() {
        if (isBack()) {
            MainActivity.getInstance().onBackPressed();
        }
    }

    public void showPurchaseFragment() {
        onHandleTabClicked(R.id.tab1);
    }

    public void showLanguageFragment() {
        final Fragment fragment = new LanguageListFragment();
        String tabTitle = getActivity().getResources().getString(R.string.language_selection_title);
        setSelectedTab(R.id.tab2);
        // This uses the default 300 ms delay before the panel is shown.
        setFragment(fragment, tabTitle);
        // The item height is set 300 ms later on the UI thread, through the back button's handler,
        // after the fragment has been committed.
        backButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LanguageListFragment)fragment).setHeightItem(getHeightItem() -1);
            }
        }, 300);
        // Title and tab selection are applied again 250 ms later on the UI thread.
        showTitleAndTab(R.string.language_selection_title, R.id.tab2);
    }

    public void showDictionaryFragment() {
        setSelectedTab(R.id.tab2);
        setFragment(new DictionaryListFragment(), getActivity().getResources().getString(R.string.dictionary_selection_title));
        showTitleAndTab(R.string.dictionary_selection_title, R.id.tab2);
    }

    public void setSaveListener (View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    /**
     * A non-null listener is dropped while the panel is GONE, so none can be registered on a
     * closed panel. Null is always accepted.
     */
    public void setCloseFragmentListener(CloseFragmentListener closeFragmentListener) {
        if (closeFragmentListener != null && fragmentLayout.getVisibility() == View.GONE) {
            return;
        }
        this.closeFragmentListener = closeFragmentListener;
    }

    /**
     * The content weight follows visibility and unlock state. Shown and unlocked gives 4; shown
     * and locked gives 5; hidden and unlocked gives 5; hidden and locked gives 6.
     */
    public void showSaveButton(boolean show) {
        saveContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        int weight = 5;
        if (show) {
            if (isUnlocked) {
                weight = 4;
            }
        } else if (!isUnlocked) {
            weight = 6;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
        fragmentContainer.setLayoutParams(params);
    }

    /**
     * A tab is selected when its id matches, or when titleText is passed and the tab is tab2. An
     * id that matches no tab, such as 0 or 1, deselects them all.
     */
    void setSelectedTab(int id) {
        for (ButtonTab tab : listButtons) {
            if (id == R.id.titleText && tab.getId() == R.id.tab2) {
                tab.setSelected(true);
                continue;
            }
            if (tab.getId() == id){
                tab.setSelected(true);
                continue;
            }
            tab.setSelected(false);
        }
    }

    /**
     * This hides tab1, sets the content weight to 5 and sets the shared flag. If the purchase
     * screen is open, it is closed through backButton, which defers to closeFragmentListener when
     * one is set.
     */
    public void unlockFullVersion() {
        listButtons.get(0).setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 5.0F);
        fragmentContainer.setLayoutParams(params);
        isUnlocked = true;
        if (currentFragment != null && currentFragment instanceof PurchaseFragment) {
            backButton();
        }
    }

    /**
     * The delay is in milliseconds. Cancelling the Timer inside its own task ends its thread after
     * this single run. If MainActivity has no instance by then, nothing happens, including the
     * visibility change.
     */
    void showFragmentLayout(final boolean visible, int deleyed) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                final MainActivity context = MainActivity.getInstance();
                if (context == null) {
                    return;
                }
                // This runs on the Timer thread, before the UI update is posted.
                if (!visible) setCloseFragmentListener(null);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragmentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                        showSaveButton(false);
                        if (isUnlocked) {
                            LinearLayout llWeightSum = fragmentLayout.findViewById(R.id.contentFragment);
                            if (llWeightSum != null && currentFragment != null) {
                                // The class must match exactly, so subclasses of TabFragment2 or
                                // TabFragment6 get 5.
                                int weight = currentFragment.getClass().equals(TabFragment2.class) || currentFragment.getClass().equals(TabFragment6.class) ? NUMBER_TABS_BOUGHT : NUMBER_TABS_FREE;
                                llWeightSum.setWeightSum(weight);
                            }
                        }
                        MainActivity context = MainActivity.getInstance();
                        // When hiding, the title goes back to the app name and setSelectedTab(1)
                        // deselects every tab.
                        if (!visible && context != null) {
                            context.setToolbarTitle(context.getResources().getString(com.android.library.R.string.app_name));
                            setSelectedTab(1);
                        }
                    }
                });
            }
        }, deleyed);
        // When hiding, the app name is also set at once if the activity is active, so the title
        // does not wait for the delay.
        if (!visible) {
            final MainActivity context = MainActivity.getInstance();
            if (context != null && context.isActive) {
                context.setToolbarTitle(getString(com.android.library.R.string.app_name));
            }
        }
    }

    /**
     * After 250 ms, this sets the toolbar title and selected tab on the UI thread. Failures are
     * logged and not thrown; for example, getString fails once the fragment is detached.
     */
    void showTitleAndTab(final int title, final int tab) {
        final Timer timerT = new Timer();
        timerT.schedule(new TimerTask() {
            @Override
            public void run() {
                timerT.cancel();
                final MainActivity context = MainActivity.getInstance();
                if (context == null) {
                    return;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity context = MainActivity.getInstance();
                        if (context != null) {
                            try {
                                context.setToolbarTitle(getString(title));
                                setSelectedTab(tab);
                            } catch (Exception ex) {
                                Log.e("main", "err", ex);
                            }
                        }
                    }
                });
            }
        }, 250);
    }

    /**
     * Before the first measure pass this returns -1.
     */
    public int getHeightItem() {
        return (buttonContainer.getMeasuredHeight()) - 1;
    }

    void setFragment(Fragment fragment, String tabTitle) {
        setFragment(fragment, tabTitle, 300);
    }

    /**
     * The title is set even when the fragment is null. The fragment is added under tabTitle as its
     * tag, replacing whatever is in fragmentContainer. The commit runs asynchronously, and the
     * panel is shown after timerDelay ms.
     */
    void setFragment(Fragment fragment, String tabTitle, int timerDelay) {
        MainActivity context = MainActivity.getInstance();
        if (context != null) {
            context.setToolbarTitle(tabTitle);
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment, tabTitle);
            transaction.commit();
        }
        showFragmentLayout(true, timerDelay);
    }

    public void backButton () {
        // A registered listener takes over Back completely, receiving the buttonBack id.
        if (closeFragmentListener != null) {
            closeFragmentListener.onCloseFragment(R.id.buttonBack);
            return;
        }
        showFragmentLayout(false, 250);
        setSelectedTab(0);
        // The dialog is dismissed, but the field keeps its reference.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    /**
     * Returns true if a dialog helper exists, a close listener is set or any tab is selected.
     * Before initView has run, listButtons is null, so only the first two checks can apply.
     */
    public boolean isBack() {
        if (dialogHelper != null) {
            return true;
        }
        if (closeFragmentListener != null) {
            return true;
        }

        if (listButtons != null) {
            for (ButtonTab tab : listButtons) {
                if (tab.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed on pause so it does not outlive the visible fragment.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Interception by a close listener does not survive a pause and resume.
        if (closeFragmentListener != null) {
            closeFragmentListener = null;
        }
    }
}
