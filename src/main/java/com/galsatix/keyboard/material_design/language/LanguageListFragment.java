/*
 * Lists input languages through LanguageAdapter, rebuilding the items from the localeList and
 * localeListValues resource arrays each time the fragment resumes. The checked state comes from
 * Settings.localesList, and checked languages are then moved ahead of unchecked ones. onStop drops
 * the item list, and initData recreates it and gives it back to the adapter, so the adapter and
 * the fragment always share the same list. onPause closes any open download prompt.
 */
package com.galsatix.keyboard.material_design.language;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obnevik.keyboard.R;
import com.galsatix.keyboard.Settings;

import java.util.ArrayList;
import java.util.Arrays;

public class LanguageListFragment extends Fragment {
    LanguageAdapter adapter;
    ArrayList<LanguageAdapter.LanguageItem> languageItems;
    ListView listView;
    Context context;
    int heightItem;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.language_list_fragment, container, false );
        context = view.getContext();
        // The list starts empty; onResume fills it through updateData.
        languageItems = new ArrayList<>();
        adapter = new LanguageAdapter( view, languageItems );
        adapter.setHeightItem(heightItem);
        listView = (ListView) view.findViewById( R.id.listView );
        listView.setAdapter( adapter );
        return view;
    }

    public void setHeightItem(int heightItem) {
        this.heightItem = heightItem;
        if (adapter != null){
            adapter.setHeightItem(heightItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateData();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.closeDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next initData sees null and builds a new list for both the fragment and the adapter.
        languageItems = null;
    }

    public void updateData() {
        initData();
        sortData();
        adapter.notifyDataSetChanged();
    }

    void initData(){
        // onStop sets the list to null, so it is recreated here when needed and handed to the
        // adapter.
        if (languageItems == null) {
            languageItems = new ArrayList<>();
            adapter.listLanguages = languageItems;
        }
        languageItems.clear();
        Resources res = getResources();
        ArrayList<String> languages = new ArrayList<>(
                Arrays.asList(res.getStringArray(R.array.localeList)));
        ArrayList<String> values = new ArrayList<>(
                Arrays.asList(res.getStringArray(R.array.localeListValues))
        );
        int size = languages.size();
        // The display names and the values are paired by index, so the two resource arrays must be
        // the same length and in the same order.
        for (int i = 0; i < size; i++) {
            LanguageAdapter.LanguageItem item = new LanguageAdapter.LanguageItem(languages.get(i), values.get(i),
                    Settings.localesList.contains(values.get(i)));
            if (item.value.equals("zh-pn")){
                // A new item always starts with hasDictionary false, so a saved "zh-pn" selection
                // shows as unchecked here.
                if (item.isChecked && !item.hasDictionary) item.isChecked = false;
            }
            languageItems.add(item);
        }
    }

    /**
     * Bubble pass that swaps only an unchecked item sitting just before a checked one, so checked
     * items rise to the top and each group keeps its order: [A off, B on, C on] becomes [B, C, A].
     */
    void sortData(){
        for (int i = 0; i < languageItems.size() - 1; i++)
            for (int j = 0; j < languageItems.size() - i - 1; j++)
                if (!languageItems.get(j).isChecked && languageItems.get(j + 1).isChecked){
                    LanguageAdapter.LanguageItem item = languageItems.get(j);
                    languageItems.set(j, languageItems.get(j + 1));
                    languageItems.set(j + 1, item);
                }
    }
}
