/*
 * Lets the user pick and order the news tabs, with categories loaded from the server and topics
 * from a fixed list. init builds three lists: selectedList, read from QTSHelp.getDefaultTab and
 * shown in a draggable list; categoryList, filled asynchronously by getCategory; and tagList,
 * built in code. The public methods addTab, removeTab and startDragging keep the chosen flags in
 * those lists in step with selectedList. They enforce a minimum of 4 selected tabs by disabling
 * the remove buttons, and a maximum of 10 by disabling selection. Save writes selectedList back
 * through QTSHelp.setDefaultTab and finishes with result code QTSConstrains.TAB_CODE.
 */
package com.talnora.liputan6.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.ChooseTabAdapter;
import com.talnora.liputan6.android.adapter.SelectedTabAdapter;
import com.talnora.liputan6.android.databinding.ActivityCategoryPersonalBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.TabMenu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPersonal extends AppCompatActivity {

    ActivityCategoryPersonalBinding binding;
    /**
     * Created when the activity object is constructed and used only by getCategory.
     */
    APIService api = APIUtils.getAPIMaverick();
    ChooseTabAdapter chooseCategoryAdapter, chooseTagAdapter;
    private ItemTouchHelper itemTouchHelper;
    SelectedTabAdapter tabAdapter;
    List<TabMenu> categoryList, tagList, selectedList;
    /**
     * Server categories whose Title exactly equals one of these strings, case included, are left
     * out of the choices.
     */
    String[] excludeCategories = new String[]{"Pilkada", "Jateng", "Jatim", "Liputan Khusus", "Pilpres", "Haji", "Ramadan", "Properti", "On Off"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_personal);
        init();
        binding.btBack.setOnClickListener(view -> finish());
        // Drags may go in all four directions so rows can move anywhere in the list; swipe
        // directions are 0, so onSwiped is never triggered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Both positions are absolute adapter positions. The model is reordered first so
                // the notified move matches the data, and returning true lets the drag continue
                // into later targets.
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                tabAdapter.moveItem(fromPosition, toPosition);
                tabAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Dims only the row being dragged; clearView restores full opacity when the drag
                // or its animation ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setAlpha(0.5f);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1.0f);
            }
        };
        binding.btSave.setOnClickListener(view -> {
            // Saves selectedList in its current order, including any reordering done by dragging.
            QTSHelp.setDefaultTab(selectedList, this);
            setResult(QTSConstrains.TAB_CODE);
            finish();
        });
        // Created after init, so startDragging must not be called before onCreate reaches this
        // point. The helper is attached only to the selected list, not to the choice lists.
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.rcvSelected);
    }

    private void init() {
        selectedList = QTSHelp.getDefaultTab(this);
        tabAdapter = new SelectedTabAdapter(selectedList, this);
        QTSHelp.rcvNoAnimator(binding.rcvSelected);
        binding.rcvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvSelected.suppressLayout(true);
        binding.rcvSelected.setAdapter(tabAdapter);
        // Checks for exactly 4, the minimum, so a list that starts at 4 cannot have a tab removed.
        if (selectedList.size() == 4) {
            tabAdapter.toggleBtRemove(false);
        }

        // Starts empty; getCategory clears and refills this same list object when the server
        // replies.
        categoryList = new ArrayList<>();
        chooseCategoryAdapter = new ChooseTabAdapter(categoryList, this);
        QTSHelp.rcvNoAnimator(binding.rcvCategory);
        // A row-direction flexbox wraps the choice chips onto new lines and aligns them to the
        // start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rcvCategory.setLayoutManager(layoutManager);
        binding.rcvCategory.suppressLayout(true);
        binding.rcvCategory.setAdapter(chooseCategoryAdapter);
        getCategory();

        tagList = new ArrayList<>();
        // fixed list of topics
        tagList.add(new TabMenu("Manchester City", 1, false));
        tagList.add(new TabMenu("Inter Milan", 1, false));
        tagList.add(new TabMenu("Real Madrid", 1, false));
        tagList.add(new TabMenu("Arsenal", 1, false));
        tagList.add(new TabMenu("Barcelona", 1, false));
        tagList.add(new TabMenu("Manchester United", 1, false));
        tagList.add(new TabMenu("Liverpool", 1, false));
        tagList.add(new TabMenu("Inter Milan", 1, false));
        tagList.add(new TabMenu("Chelsea", 1, false));
        tagList.add(new TabMenu("Liga Inggris", 1, false));
        tagList.add(new TabMenu("Liga Champions", 1, false));
        tagList.add(new TabMenu("Korea", 1, false));
        tagList.add(new TabMenu("Kpop", 1, false));
        tagList.add(new TabMenu("Day6", 1, false));
        tagList.add(new TabMenu("Prabowo Subianto", 1, false));
        tagList.add(new TabMenu("DPR RI", 1, false));
        tagList.add(new TabMenu("IKN Nusantara", 1, false));
        tagList.add(new TabMenu("AI", 1, false));
        tagList.add(new TabMenu("Gadget", 1, false));
        tagList.add(new TabMenu("Startup", 1, false));
        tagList.add(new TabMenu("Film", 1, false));
        tagList.add(new TabMenu("Anime", 1, false));
        tagList.add(new TabMenu("Misteri", 1, false));
        tagList.add(new TabMenu("Tips Kesehatan", 1, false));
        tagList.add(new TabMenu("Parenting", 1, false));
        tagList.add(new TabMenu("Seks", 1, false));
        tagList.add(new TabMenu("Mobil Listrik", 1, false));
        // Marks each topic as chosen when selectedList has a tab of the same name. Only names are
        // compared, not types, and both duplicate "Inter Milan" entries get the same flag.
        for (TabMenu tabMenu : tagList) {
            tabMenu.setSelected(selectedList.stream().anyMatch(tabMenu1 -> tabMenu.getName().equals(tabMenu1.getName())));
        }
        chooseTagAdapter = new ChooseTabAdapter(tagList, this);
        QTSHelp.rcvNoAnimator(binding.rcvTag);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        binding.rcvTag.setLayoutManager(layoutManager2);
        binding.rcvTag.suppressLayout(true);
        binding.rcvTag.setAdapter(chooseTagAdapter);
        // At exactly 10 the topic chips become unselectable and both notes show the limit message.
        // The category adapter is switched later, in the getCategory callback.
        if (selectedList.size() == 10) {
            chooseTagAdapter.toggleSelectTab(false);
            binding.tvNoteCate.setText(getString(R.string.kategori_berita_terpilih_telah_mencapai_batas_maksimal_kurangi_untuk_menambah_yang_baru));
            binding.tvNoteTopic.setText(getString(R.string.topik_berita_terpilih_telah_mencapai_batas_maksimal_kurangi_untuk_menambah_yang_baru));
        }
    }

    /**
     * index must be a valid position in categoryList, because category tabs (type 0) are marked by
     * position. Topic tabs are marked by name, so every entry with that name changes; adding
     * "Inter Milan" marks both of its entries.
     */
    public void addTab(TabMenu tabMenu, int index) {
        selectedList.add(tabMenu);
        if (tabMenu.getType() == 0) {
            categoryList.get(index).setSelected(true);
            chooseCategoryAdapter.notifyItemChanged(index);
        } else {
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).getName().equals(tabMenu.getName())) {
                    tagList.get(i).setSelected(true);
                    chooseTagAdapter.notifyItemChanged(i);
                }
            }
        }
        // Reaching 10 disables selection in both choice lists and switches both notes to the limit
        // message.
        if (selectedList.size() == 10) {
            chooseCategoryAdapter.toggleSelectTab(false);
            chooseTagAdapter.toggleSelectTab(false);
            binding.tvNoteCate.setText(getString(R.string.kategori_berita_terpilih_telah_mencapai_batas_maksimal_kurangi_untuk_menambah_yang_baru));
            binding.tvNoteTopic.setText(getString(R.string.topik_berita_terpilih_telah_mencapai_batas_maksimal_kurangi_untuk_menambah_yang_baru));
        }
        // At 5 the list has just moved past the minimum of 4, so the remove buttons are turned
        // back on with toggleBtRemove; any other size gets a full refresh to show the new row.
        if (selectedList.size() == 5) {
            tabAdapter.toggleBtRemove(true);
        } else {
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * List.remove(Object) matches through TabMenu.equals. The choice lists are then cleared by
     * name for both types, since the removed tab carries no index.
     */
    public void removeTab(TabMenu tabMenu) {
        selectedList.remove(tabMenu);
        if (tabMenu.getType() == 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).getName().equals(tabMenu.getName())) {
                    categoryList.get(i).setSelected(false);
                    chooseCategoryAdapter.notifyItemChanged(i);
                }
            }
        } else {
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).getName().equals(tabMenu.getName())) {
                    tagList.get(i).setSelected(false);
                    chooseTagAdapter.notifyItemChanged(i);
                }
            }
        }
        // Dropping to 9 leaves the maximum, so selection is re-enabled in both lists and the notes
        // return to their normal prompts.
        if (selectedList.size() == 9) {
            chooseCategoryAdapter.toggleSelectTab(true);
            chooseTagAdapter.toggleSelectTab(true);
            binding.tvNoteCate.setText(getString(R.string.klik_untuk_menambah_kategori_ke_tab_menu));
            binding.tvNoteTopic.setText(getString(R.string.klik_untuk_menambahkan_topik_ke_tab_menu));
        }
        // Reaching the minimum of 4 disables the remove buttons; any other size gets a full
        // refresh so the removed row disappears.
        if (selectedList.size() == 4) {
            tabAdapter.toggleBtRemove(false);
        } else {
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets code holding this activity start a drag on a row, for example from a handle, without a
     * long press.
     */
    public void startDragging(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Posts publisher_id with the current token to the master-category endpoint. The callback
     * rebuilds categoryList, skipping excluded titles and marking titles already in selectedList
     * as chosen.
     */
    private void getCategory() {
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("publisher_id", APIUtils.publisher_id);
        api.getDataMaverick(QTSHelp.getNewToken(CategoryPersonal.this), "mvk-app-master-category", postParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject mainObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray dataArray = mainObject.optJSONArray("data");
                        // Cleared before refilling so a repeated call does not duplicate entries.
                        // A successful reply with no data array leaves the list empty.
                        categoryList.clear();
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = (JSONObject) dataArray.get(i);
                                if (!Arrays.asList(excludeCategories).contains(object.optString("Title"))) {
                                    if (selectedList.stream().anyMatch(tabMenu -> object.optString("Title").equals(tabMenu.getName()))) {
                                        categoryList.add(new TabMenu(object.optString("Title"), 0, true));
                                    } else {
                                        categoryList.add(new TabMenu(object.optString("Title"), 0, false));
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject jsonObject;
                    try {
                        // On an error status the error body is parsed as JSON and its message
                        // field is shown; parse or read failures are only logged.
                        jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(CategoryPersonal.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for both success and error replies. At 10 tabs the category adapter is
                // switched to non-selectable; otherwise it is refreshed to show the newly filled
                // list. The spinner is hidden either way.
                if (selectedList.size() == 10) {
                    chooseCategoryAdapter.toggleSelectTab(false);
                }else {
                    chooseCategoryAdapter.notifyDataSetChanged();
                }
                binding.pbLoadCate.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(CategoryPersonal.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                // On a network failure the list is not refreshed, so the categories stay as they
                // were, empty on the first load, and only the 10-tab limit is applied.
                if (selectedList.size() == 10) {
                    chooseCategoryAdapter.toggleSelectTab(false);
                }
                binding.pbLoadCate.setVisibility(View.GONE);
            }
        });
    }
}
