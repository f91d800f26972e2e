/*
 * Shows one row per distinct dictionary that the locales in the localeListValues resource array
 * map to, using DictionaryAdapter. The locale-to-dictionary table folds locale variants into a
 * single dictionary code, and initData keeps only the first locale seen for each code. The list
 * and adapter are built in onCreateView and rebuilt in onResume, which also raises the row height
 * to match MainFragment when that fragment reports a larger one. A static flag lets other code
 * request a one-time hint toast the next time the view is created.
 */
package com.galsatix.keyboard.material_design.language;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.LocaleHelper;
import com.galsatix.keyboard.material_design.new_design.MainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DictionaryListFragment extends Fragment {
    DictionaryAdapter adapter;
    ArrayList<DictionaryAdapter.LanguageItem> languageItems;
    ListView listView;
    Context context;
    /**
     * Row height in pixels; setHeightItem and onResume update it, and onResume only ever increases
     * it.
     */
    int heightItem;
    Toast toast;

    /**
     * One-shot request flag: onCreateView shows the hint toast when it is set and then clears it.
     */
    public static boolean ShowHint;

    /**
     * Maps each locale value to the code of its dictionary, so variants such as "en" and "en_a"
     * share one entry; a locale that is not a key produces no row.
     */
    public static Map<String, String> localeToDictionary = new HashMap<String, String>(){
        {
            put("en", "en");
            put("en_a", "en");

            put("ru", "ru");
            put("ru_a", "ru");
            put("ru_f", "ru");

            put("uk", "uk");
            put("ka", "ka");
            put("cs", "cs");
            put("da", "da");
            put("de", "de");
            put("de_a", "de");
            put("es", "es");
            put("es_a", "es");
            put("fi", "fi");
            put("fr", "fr");
            put("fr-ca", "fr");
            put("fr_a", "fr");
            put("it", "it");
            put("it_a", "it");
            put("lt", "lt");
            put("lv", "lv");
            put("nl", "nl");
            put("nl_be", "nl");
            put("pl", "pl");
            put("pt", "pt");
            put("ro", "ro");
            put("sr", "sr");
            put("sv", "sv");
            put("tr", "tr");

            put("hy", "hy");
            put("et", "et");
            put("ba", "ba");
            put("kk", "kk");
            put("no", "no");
            put("tt", "tt");

            put("uz_c", "uz");
            put("he", "he");
            put("hr", "hr");
            put("th", "th");
            put("hi", "hi");
            put("gu", "gu");
            put("ar", "ar");
            put("be", "be");
            put("sr-l", "srl");
            put("hu", "hu");
            put("sw", "sw");
            put("bn", "bn");
            put("bn-bd", "bn");
            put("bg", "bg");
            put("is", "is");
            put("sk", "sk");
            put("sl", "sl");
            put("af", "af");
            put("eu", "eu");
            put("vi", "vi");
            put("gl", "gl");
            put("id", "id");

            put("ca", "ca");
            put("lo", "lo");
            put("mk", "mk");
            put("mn", "mn");
            put("ne", "ne");
            put("tel", "tel");
            put("si", "si");
        }
    };

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.language_list_fragment, container, false );
        context = view.getContext();
        languageItems = new ArrayList<>();
        initData();
        adapter = new DictionaryAdapter( view.getContext(), languageItems );
        adapter.setHeightItem(heightItem);
        listView = (ListView) view.findViewById( R.id.listView );
        listView.setAdapter( adapter );
        // The flag is cleared right after it is read, so the hint appears only once per request.
        if (ShowHint) showToast(context.getString(R.string.hint_enable_suggetion));
        ShowHint = false;
        return view;
    }

    /**
     * Reuses one Toast and only swaps its text, so quick repeated calls update the message on
     * screen instead of queueing new toasts.
     */
    void showToast(String message){
        if (toast != null) toast.setText(message);
        else toast = Toast.makeText( context, message, Toast.LENGTH_SHORT);
        // On large screens the toast is moved 500 px up from the bottom edge.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
        }
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The items and the adapter are rebuilt on each resume, so every return to the screen
        // reads fresh data; listView comes from onCreateView, which runs before onResume.
        languageItems = new ArrayList<>();
        initData();
        adapter = new DictionaryAdapter( listView.getContext(), languageItems );
        MainFragment instanceFragment = MainFragment.getInstanceFragment();
        if (instanceFragment != null){
            int heightItem = instanceFragment.getHeightItem();
            // The larger of the two heights wins; for example, with 120 stored here and 150 from
            // MainFragment, rows become 150 px.
            if (heightItem > this.heightItem) this.heightItem = heightItem;
        }
        adapter.setHeightItem(this.heightItem);
        listView.setAdapter(adapter);
    }

    void initData(){
        Resources res = context.getResources();
        String[] values = res.getStringArray(R.array.localeListValues);
        Set<String> languageSet = new HashSet<>();
        for (String value : values) {
            String dictionary = localeToDictionary.get(value);
            // Set.add returns false for a code already present, so only the first locale that maps
            // to a given dictionary creates a row, and rows follow the resource order.
            if (dictionary != null && languageSet.add(dictionary)){
                String language = LocaleHelper.getFullLocale(value);
                // These four codes are shared by several locale variants, so their label comes
                // from a fixed locale rather than whichever variant came first; "fr" uses a
                // literal name.
                if (dictionary.equals("fr")){
                    language = "Français";
                } else if (dictionary.equals("ru")){
                    language = LocaleHelper.getFullLocale("ru");
                } else if (dictionary.equals("en")){
                    language = LocaleHelper.getFullLocale("en");
                } else if (dictionary.equals("nl")){
                    language = LocaleHelper.getFullLocale("nl");
                }
                // Every row is created enabled and not yet installed.
                languageItems.add(new DictionaryAdapter.LanguageItem(language, dictionary, false, true));
            }
        }
    }

    public void setHeightItem(int heightItem) {
        this.heightItem = heightItem;
        // Before onCreateView has run there is no adapter, so the height is only stored and
        // applied when the adapter is created.
        if (adapter != null){
            adapter.setHeightItem(heightItem);
            adapter.notifyDataSetChanged();
        }
    }
}
