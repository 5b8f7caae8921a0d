/*
 * Search screen with an idle state and a results state. When idle, it shows saved search history
 * and popular keywords fetched once from the keyword API. Submitting a query, by the keyboard
 * search action or by tapping a history entry, adds it to the persisted history, switches to the
 * results view and rebuilds a four-tab ViewPager2 for that query. The TabLayout and pager mirror
 * each other by position. crTab carries the last selected tab into the next query, and clearing
 * the text resets it to the first tab and returns to the idle view.
 */
package com.talnora.liputan6.android.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.PopularWordAdapter;
import com.talnora.liputan6.android.adapter.SearchHistoryAdapter;
import com.talnora.liputan6.android.adapter.pager.SearchPagerAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickSearchHistory;
import com.talnora.liputan6.android.databinding.ActivitySearchBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search extends BaseActivity implements ClickSearchHistory {
    ActivitySearchBinding binding;
    /**
     * The same historyList instance is handed to SearchHistoryAdapter, so changes here show up
     * after notifyDataSetChanged. Every change is saved through QTSHelp.setHistoryList.
     */
    ArrayList<String> historyList, popularList;
    SearchHistoryAdapter historyAdapter;
    PopularWordAdapter popularWordAdapter;
    SearchPagerAdapter searchPagerAdapter;

    /**
     * Index of the selected results tab; setupTab reopens the pager on it, and an empty query
     * resets it to 0.
     */
    int crTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        init();

        binding.btCancel.setOnClickListener(view -> finish());
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on any edit, including setText from clickHistory; only a blank text
                // switches back to the idle sections.
                if (editable.toString().trim().length() == 0) {
                    crTab = 0;
                    binding.llSearch.setVisibility(View.GONE);
                    binding.llPopular.setVisibility(View.VISIBLE);
                    binding.llHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Only the IME search action is consumed; other actions return false so default handling
        // continues. A blank query only hides the keyboard.
        binding.edtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String src = textView.getText().toString().trim();
                if (!src.equals("")) {
                    // Duplicates are skipped, so history keeps first-entry order with new queries
                    // appended at the end.
                    if (!historyList.contains(src)) {
                        historyList.add(src);
                        QTSHelp.setHistoryList(historyList, this);
                        historyAdapter.notifyDataSetChanged();
                    }
                    startSearch();
                    setupTab();
                }

                QTSHelp.hideKeyboard(textView);
                return true;
            }

            return false;
        });
        binding.btClearHistory.setOnClickListener(view -> {
            // The list is emptied and saved, and the section is hidden rather than redrawn.
            historyList.clear();
            QTSHelp.setHistoryList(historyList, this);
            binding.llHistory.setVisibility(View.GONE);
        });
        // This listener and the tab listener below drive each other by position, and both record
        // the position in crTab.
        binding.vpSearch.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabSlider.selectTab(binding.tabSlider.getTabAt(position));
                crTab = position;
            }
        });
        binding.tabSlider.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.vpSearch.setCurrentItem(tab.getPosition());
                crTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void init() {
        // Posted so the index tracking event runs after the current main-thread work, once
        // onCreate has returned.
        new Handler().post(() -> QTSHelp.trackEvSvSearch(Search.this, "Index"));

        // A null stored list means nothing was saved yet, so history starts empty.
        if (QTSHelp.getHistoryList(this) != null) historyList = QTSHelp.getHistoryList(this);
        else historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(historyList, this);
        binding.rcvHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvHistory.setAdapter(historyAdapter);
        QTSHelp.rcvNoAnimator(binding.rcvHistory);

        binding.llHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);

        popularList = new ArrayList<>();
        popularWordAdapter = new PopularWordAdapter(popularList, this);
        binding.rcvPopular.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvPopular.setAdapter(popularWordAdapter);
        getPopularKw();

        // Tabs are matched to pager pages only by index, so this order must match the pages
        // SearchPagerAdapter builds.
        binding.tabSlider.addTab(binding.tabSlider.newTab().setText("Artikel"));
        binding.tabSlider.addTab(binding.tabSlider.newTab().setText("Foto"));
        binding.tabSlider.addTab(binding.tabSlider.newTab().setText("Video"));
        binding.tabSlider.addTab(binding.tabSlider.newTab().setText("Tag"));
    }

    /**
     * A new adapter is built for each query from the trimmed search text. An offscreen limit of 4
     * keeps all four pages alive, and the pager then opens on crTab.
     */
    private void setupTab() {
        String src = binding.edtSearch.getText().toString().trim();
        searchPagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), getLifecycle(), src);
        binding.vpSearch.setAdapter(searchPagerAdapter);
        binding.vpSearch.setOffscreenPageLimit(4);

        binding.vpSearch.setCurrentItem(crTab);

        QTSHelp.trackEvSvSearch(Search.this, src);
    }

    private void startSearch() {
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.llHistory.setVisibility(View.GONE);
        binding.llPopular.setVisibility(View.GONE);
    }

    private void getPopularKw() {
        APIUtils.getL6KwAPI().popularKeyword().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(String.valueOf(response.body()));
                        JSONArray array = json.optJSONArray("keywords");
                        // Keywords are appended in server order; a missing or empty array leaves
                        // the list empty, which hides the popular section below.
                        if (array != null && array.length() > 0) {
                            for (int arr = 0; arr < array.length(); arr++) {
                                String kw = (String) array.get(arr);
                                popularList.add(kw);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                popularWordAdapter.notifyDataSetChanged();
                // Reached on any HTTP response, successful or not; a transport failure only shows
                // a toast and leaves the section as it was.
                binding.llPopular.setVisibility(popularList.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(Search.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void deleteHistory(int position) {
        binding.llHistory.setVisibility(historyList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clickHistory(String src) {
        if (!historyList.contains(src)) {
            historyList.add(src);
            QTSHelp.setHistoryList(historyList, this);
            historyAdapter.notifyDataSetChanged();
        }

        binding.edtSearch.setText(src);
        binding.edtSearch.setSelection(src.length());

        QTSHelp.hideKeyboard(binding.getRoot());

        startSearch();
        setupTab();
    }
}
