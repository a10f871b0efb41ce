/*
 * Lets the user filter the app's categories by name and open one. On create, every non-ad record
 * from MyApp's categoriesRecords is copied into allCategories, and each text change rebuilds the
 * adapter's list from that copy with a case-insensitive substring match. The keyboard's search
 * action and a tapped result both call performSearch, which starts SearchQueryRunnable on a new
 * thread and logs the keyword. A tapped result then opens CategoryListActivity for that category.
 */
package com.syteto.videophotocollage.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.renderer.utils.SearchEditText;

import java.util.ArrayList;

import app.wallpaper.AppConstants;
import app.callbacks.SearchQueryRunnable;
import app.adapter.SearchAdapter;
import app.ads.OnCloseListener;

public class SearchActivity extends AppCompatActivity implements OnCloseListener {
    public ImageView backImage, clearImage;
    public SearchEditText searchEditText;
    public RecyclerView resultList;
    public String keyword;
    public TextView noDataText;
    public SearchAdapter resultAdapter;
    /**
     * Holds the trimmed form of the last keyword sent. performSearch compares it with the
     * untrimmed text, so "cats " typed after "cats" is sent again.
     */
    public String lastSearchQuery = "";
    public ArrayList<CategoriesRecord> allCategories = new ArrayList<>();
    /**
     * A one-shot override set by onClose; performSearch consumes it and resets it to empty, so the
     * next search reads the text field again.
     */
    public  String selectedCategoryName = "";

    /**
     * Empty keywords are never sent, and neither is a keyword equal to the last one sent. The
     * background query starts only when a search API is configured, but the analytics event is
     * logged either way.
     */
    public final void performSearch() {
        if (searchEditText != null) {
            String keyword;
            if(!selectedCategoryName.equals(""))
            {
                keyword = selectedCategoryName;
                selectedCategoryName = "";
            }
            else {
                keyword = searchEditText.getText().toString();
            }
            if (!keyword.equals("") && !lastSearchQuery.equals(keyword)) {
                Log.e("lylog", keyword.trim());
                lastSearchQuery = keyword.trim();
                if (AppConstants.wallpaperSearchedApi != null && !AppConstants.wallpaperSearchedApi.equals("")) {
                    new Thread(new SearchQueryRunnable(SearchActivity.this, keyword)).start();
                }
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                FirebaseAnalytics.getInstance(SearchActivity.this).logEvent("search_keyword", bundle);
            }
        }
    }

    @Override
    public void onClose(View item) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);



        Intent myView = new Intent(SearchActivity.this,CategoryListActivity.class);
        selectedCategoryName = ((CategoriesRecord) item.getTag()).getName();
        performSearch();
        myView.putExtra("cat_name", ((CategoriesRecord) item.getTag()).getName());
        myView.putExtra("cat_id", ((CategoriesRecord) item.getTag()).getId());
        startActivity(myView);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        backImage = findViewById(R.id.imgBack);
        noDataText = findViewById(R.id.txtNoData);
        clearImage = findViewById(R.id.imgClear);
        searchEditText = findViewById(R.id.ed_Search);
        resultList = findViewById(R.id.rvSearch);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged, which refilters to the full list; the visibility
                // calls here show the list right away.
                searchEditText.getText().clear();
                resultList.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            }
        });
        // Ad placeholders are left out, so only real categories can be matched and tapped.
        for(int i=0; i<MyApp.instance.categoriesRecords.size(); i++){
            if(! MyApp.instance.categoriesRecords.get(i).isAdItem){
                allCategories.add(MyApp.instance.categoriesRecords.get(i));
            }
        }
        resultAdapter = new SearchAdapter(SearchActivity.this, allCategories, this);
        resultList.setAdapter(resultAdapter);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // The empty-state text replaces the list when there are no categories at all.
        if (resultAdapter.getItemCount() != 0) {
            resultList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other editor actions return false so
                // their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnKeyPreIme(new BackKeyListener(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text. Every change, including a
                // clear, refilters the list.
                if (searchEditText.getText().toString().equalsIgnoreCase("")) {
                    clearImage.setVisibility(View.GONE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
                updateList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, without setting a result.
        finish();
    }

    /** The back key while the keyboard is up closes the search screen as the back arrow does. */
    public final void closeSearch() {
        onBackPressed();
    }

    /** Hands the search field's back key (before the keyboard takes it) to the activity. */
    public static final class BackKeyListener implements SearchEditText.KeyPreImeListener {
        public final SearchActivity activity;

        public BackKeyListener(SearchActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Runs on every keystroke and always filters from the full allCategories. Both sides are
     * lowercased, so "ART" matches "Abstract Art" and "Smart", and empty text matches every name.
     */
    private void updateList(String searchText) {

        ArrayList<CategoriesRecord> filteredList = new ArrayList<>();
        for(CategoriesRecord item : allCategories)
        {
                    if (item.getName().toLowerCase().contains(searchText.toLowerCase()))
                    {
                        filteredList.add(item);
                    }

        }

        // The adapter gets a fresh list each time, so allCategories itself is never changed by
        // filtering.
        resultAdapter.items = filteredList;
        resultAdapter.notifyDataSetChanged();

        if (resultAdapter.getItemCount() != 0) {
            resultList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

    }
}
