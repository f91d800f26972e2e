/*
 * Backs the input-language list: each row carries a checkbox, and tapping a row toggles that
 * language and immediately saves the full checked set. Saving writes a semicolon-separated string
 * to default shared preferences and replaces Settings.localesList, which LanguageListFragment
 * reads when it rebuilds its items. If the user unchecks the last language, the first row is
 * checked again so at least one language stays selected. An unchecked "zh-pn" entry without a
 * dictionary opens a download prompt instead of toggling, and the prompt can send the user to the
 * store page.
 */
package com.galsatix.keyboard.material_design.language;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.R;

import com.galsatix.keyboard.Settings;
import com.galsatix.keyboard.AppHelper;
import com.galsatix.keyboard.material_design.DesignUtils;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

public class LanguageAdapter extends BaseAdapter {

    View rootView;
    Context context;
    LayoutInflater lInflater;
    ArrayList<LanguageItem> listLanguages;
    onLanguageClickListener listener;
    private int heightItem;

    LanguageAdapter(View rootView, ArrayList<LanguageItem> languages) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        listLanguages = languages;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listLanguages.size();
    }

    @Override
    public Object getItem(int position) {
        return listLanguages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHeightItem(int heightItem) {
        // The height is stored as given; unlike DictionaryAdapter, there is no fallback for small
        // values.
        this.heightItem = heightItem / 1;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // используем созданные, но не используемые view
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(com.obnevik.keyboard.R.layout.language_item, parent, false);
        }

        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightItem));

        LanguageItem p = getLanguage(position);

        // заполняем View в пункте списка данными языка: название, ...
        view.findViewById(com.obnevik.keyboard.R.id.icLanguage).setVisibility(View.INVISIBLE);
        ((TextView) view.findViewById(com.obnevik.keyboard.R.id.nameLanguage)).setText(p.name);
        ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(p.isChecked);
        view.setTag(position);
        // Tagging with the position and attaching the shared listener on every bind keeps recycled
        // views pointing at their current entry.
        view.setOnClickListener(onClickListener);

        return view;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isChecked = getLanguage((int) v.getTag()).isChecked;
            LanguageItem languageItem = getLanguage((int) v.getTag());
            // Checking "zh-pn" without a dictionary shows the download prompt and leaves the item
            // unchanged; unchecking it, or checking it once a dictionary is present, goes through
            // the normal toggle.
            if (languageItem.value.equals("zh-pn") && !languageItem.hasDictionary && !isChecked){
                showDialog("zh");

            } else {
                // The model and the visible checkbox are flipped together, then the whole
                // selection is persisted.
                getLanguage((int) v.getTag()).isChecked = !isChecked;
                ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(!isChecked);
                updateInputLanguages();
            }
        }
    };
    /**
     * Holds the dialog that is currently shown, if any, so closeDialog and the button handlers can
     * dismiss it.
     */
    MaterialDialog materialDialog = null;

    public void setListener(onLanguageClickListener listener) {
        this.listener = listener;
    }

    // язык по позиции
    LanguageItem getLanguage(int position) {
        return ((LanguageItem) getItem(position));
    }

    void showDialog(final String lang){
        String close = DesignUtils.getUpperLocaleString(context, com.obnevik.keyboard.R.string.buttonClose);
        // Any earlier prompt is dismissed first, so at most one is ever referenced by
        // materialDialog.
        if (materialDialog != null){
            materialDialog.dismiss();
        }
        materialDialog = new MaterialDialog(context, rootView)
                .setTitle(com.obnevik.keyboard.R.string.title_download_pinyin)
                .setMessage(com.obnevik.keyboard.R.string.message_download_pinyin)
                .setPositiveButton(com.obnevik.keyboard.R.string.download_pinyin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        openMarket(lang);
                    }
                })
                .setNegativeButton(close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                    }
                });
        materialDialog.setCenter();
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();
    }

    public void closeDialog(){
        if (materialDialog != null) materialDialog.dismiss();
    }

    /**
     * Builds the store URI from the language code, logs an analytics event, and opens the page.
     */
    void openMarket(String lang){
        String url = "market://details?id=com.obnevik.keyboard.dictionary." + lang;
        Log.i("main", "dictionary " + url);
        AppHelper.logEventParam("Suggesion", "OpenMarket", lang);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            // When no installed app can handle the URI, ActivityNotFoundException is caught and
            // only a warning is logged.
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Log.w("main", "no activity to open " + url, e);
        }
    }

    /**
     * Collects every checked value in list order, each followed by ";"; for example, checked "en"
     * and "ru" give "en;ru;".
     */
    void updateInputLanguages() {
        StringBuffer sb = new StringBuffer();
        ArrayList<String> localesList = new ArrayList<>();
        boolean isChecked = false;
        for (int i = 0; i < getCount(); i++) {
            LanguageItem item = (LanguageItem) getItem(i);
            if (item.isChecked) {
                sb.append(item.value).append(";");
                localesList.add(item.value);
                isChecked = true;
            }
        }
        // When nothing is checked, the first row is re-checked and saved alone with no trailing
        // ";"; this requires the list to hold at least one item.
        if (!isChecked){
            String firstLang = getFirstLang();
            sb.append(firstLang);
            localesList.add(firstLang);
            ((LanguageItem)getItem(0)).isChecked = true;
            notifyDataSetChanged();
        }
        saveInputLanguages(sb.toString(), localesList);
    }

    String getFirstLang(){
        return ((LanguageItem)getItem(0)).value;
    }

    void saveInputLanguages(String value, ArrayList<String> localesList) {
        // commit writes synchronously, so the preference is on disk before Settings.localesList is
        // replaced.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefLocaleList", value).commit();
        Settings.localesList = localesList;
    }

    public static class LanguageItem {
        String name;
        String value;
        boolean isChecked;
        /**
         * Starts false and changes only through setHasDictionary; the "zh-pn" checks in the click
         * handler and in LanguageListFragment depend on it.
         */
        boolean hasDictionary;

        public LanguageItem(String name, String value, boolean isChecked) {
            this.name = name;
            this.value = value;
            this.isChecked = isChecked;
            this.hasDictionary = false;
        }

        public void setHasDictionary(boolean hasDictionary) {
            this.hasDictionary = hasDictionary;
        }
    }

    public interface onLanguageClickListener {
        void onClick(String languageCode, boolean isChecked);
    }
}
