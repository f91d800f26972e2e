/*
 * Supplies a ListView with one row per dictionary entry; each row shows a name and a status line,
 * and enabled rows get a click handler that opens the store details page for that dictionary. Rows
 * are inflated once and reused, sized to the height set through setHeightItem, and tagged with
 * their position so that the shared click listener can find the entry again. The constructor keeps
 * a reference to the caller's list rather than a copy, so the caller's later changes show once the
 * adapter is notified.
 */
package com.galsatix.keyboard.material_design.language;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.MainActivity;
import com.galsatix.keyboard.AppHelper;

import java.util.ArrayList;

public class DictionaryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater lInflater;
    ArrayList<LanguageItem> listLanguages;
    onLanguageClickListener listener;
    /**
     * Row height in pixels that getView applies to every row; it stays 0 until setHeightItem is
     * called.
     */
    private int heightItem;

    DictionaryAdapter(Context context, ArrayList<LanguageItem> languages) {
        this.context = context;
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

    /**
     * Values below 5 are treated as unset and replaced by a 54 dp default; for example, on a 480
     * dpi screen that gives 54 * 3 = 162 px.
     */
    public void setHeightItem(int heightItem) {
        if (heightItem < 5) this.heightItem = (int) convertDpToPixel(54, context);
        else this.heightItem = heightItem;
    }

    /**
     * Scales by the ratio of the screen density to the 160 dpi baseline, so 10 dp at 240 dpi gives
     * 15 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / 160f);
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // используем созданные, но не используемые view
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.dictionary_item, parent, false);
        }

        // The height is reapplied on every call because a recycled view may still carry the height
        // from an earlier layout.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightItem));

        LanguageItem p = getLanguage(position);

        // заполняем View в пункте списка данными языка: название, ...
        ((TextView) view.findViewById(R.id.dictionary_item_name)).setText(p.name);

        // Enabled rows say whether the dictionary is installed and become clickable; disabled rows
        // get a hint text and no listener is attached here.
        if (p.isEnabled) {
            ((TextView) view.findViewById(R.id.dictionary_item_info)).setText(
                    p.isChecked ? context.getResources().getString(R.string.title_installed) : context.getResources().getString(R.string.title_click_install));
            view.setOnClickListener(onClickListener);
        } else {
            ((TextView) view.findViewById(R.id.dictionary_item_info)).setText(context.getResources().getString(R.string.hint_in_developed));
        }

        ((TextView) view.findViewById(R.id.dictionary_item_name)).setTextColor(
                context.getResources().getColor(p.isEnabled ? R.color.textColor : R.color.lineColor));

        ((TextView) view.findViewById(R.id.dictionary_item_info)).setTextColor(
                context.getResources().getColor(!p.isEnabled ? R.color.lineColor : R.color.textColor));

        // The position stored here is read back by onClickListener to find the entry for the
        // tapped row.
        view.setTag(position);

        return view;
    }

    /**
     * A single listener serves all rows; the row's tag, set in getView, identifies which entry was
     * tapped.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LanguageItem languageItem = getLanguage((int) v.getTag());
            // Taps on an entry already marked as installed do nothing.
            if (languageItem.isChecked) return;
            String dictionary = languageItem.value;
            // The entry's value is appended to a fixed package prefix to build the store URI.
            String url = "market://details?id=com.obnevik.keyboard.dictionary." + dictionary;
            Log.i("main", "dictionary " + url);
            AppHelper.logEventParam("Suggesion", "OpenMarket", dictionary);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            MainActivity mainActivity = MainActivity.getInstance();
            // The store page is opened only while MainActivity has a live instance; any exception
            // thrown while starting it is swallowed.
            if (mainActivity != null) try {
                mainActivity.startActivity(i);
            } catch (Exception ex) {
            }
        }
    };

    public void setListener(onLanguageClickListener listener) {
        this.listener = listener;
    }

    // язык по позиции
    LanguageItem getLanguage(int position) {
        return ((LanguageItem) getItem(position));
    }

    /**
     * Holds one dictionary row: its display name, its dictionary code, whether it shows as
     * installed, and whether it can be tapped.
     */
    public static class LanguageItem {
        String name;
        String value;
        boolean isChecked;
        boolean isEnabled;

        /**
         * This three-argument form always builds a disabled entry; the four-argument form below
         * sets isEnabled explicitly.
         */
        public LanguageItem(String name, String value, boolean isChecked) {
            this.name = name;
            this.value = value;
            this.isChecked = isChecked;
            this.isEnabled = false;
        }

        public LanguageItem(String name, String value, boolean isChecked, boolean isEnabled) {
            this(name, value, isChecked);
            this.isEnabled = isEnabled;
        }
    }

    public interface onLanguageClickListener {
        void onClick(String languageCode, boolean isChecked);
    }
}
