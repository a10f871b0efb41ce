/*
 * Checks the search screen against the stub wallpaper server. Categories are first loaded into the
 * shared MyApp list. Text typed in the field then filters the adapter's rows. The search action
 * sends a request with the keyword URL-encoded, while an empty keyword sends none and brings back
 * the full list. Tapping a row starts the category list with that category's id.
 */
package com.syteto.videophotocollage.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.google.gson.Gson;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Categories;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** Typing filters the categories; the search key sends the keyword (encoded) to the search API, an empty one nothing; a tap opens the category. */
    @Test
    public void keywordReachesSearchApiAndCategoriesFilter() {
        TestApp.configure();
        WallpaperServer server = TestApp.server();
        // the category list as MainActivity leaves it: the server's categories, with an ad row
        MyApp.instance.categoriesRecords.addAll(new Gson().fromJson(
                ApiClient.postData(RuntimeEnvironment.getApplication(), AppConstants.wallpaperCat), Categories.class).getRecords());
        // The entry is flagged as an ad and carries no other fields.
        CategoriesRecord ad = new CategoriesRecord();
        ad.setAdItem(true);
        // Index 1 places the ad row after the first server category, inside the list rather than
        // at either end.
        MyApp.instance.categoriesRecords.add(1, ad);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // There are three rows before any text is typed, and the same count is expected again once
        // the field is cleared.
        assertEquals(3, search.resultAdapter.getItemCount());

        search.searchEditText.setText("love");
        // The filter follows the text as it changes, before any search action is taken.
        assertEquals(1, search.resultAdapter.getItemCount());
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The request is sent off the main thread, so the server's log is polled for up to 30 s.
        assertTrue(TestApp.await(() -> server.requests().contains("/api/search?keyword=love"), 30000));

        search.searchEditText.setText("rock&roll");
        // No category matches this text, so the empty-state label is shown.
        assertEquals(View.VISIBLE, search.noDataText.getVisibility());
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The ampersand must arrive as %26; sent raw, the query would split into a keyword of rock
        // and a separate roll parameter.
        assertTrue(TestApp.await(() -> server.requests().contains("/api/search?keyword=rock%26roll"), 30000));

        // This is the request count before the empty search, and it must not grow.
        int served = server.requests().size();
        search.searchEditText.setText("");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // There is no request to wait for, so a fixed 1 s idle is used, and the unchanged count
        // below shows that nothing was sent.
        TestApp.idle(1000);
        assertEquals(served, server.requests().size());
        assertEquals(3, search.resultAdapter.getItemCount());

        // Row 0 is the first server category, whose id the stub serves as 1.
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("cat_id"));
    }
}
