/*
 * Runs a wallpaper search for the given query through ApiClient and stores the raw response text
 * in the search activity's keyword field. It then parses that text as JSON and reads its sucess
 * field.
 */
package app.callbacks;

import android.net.Uri;

import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

import com.syteto.videophotocollage.Activity.SearchActivity;

import org.json.JSONObject;

public final class SearchQueryRunnable implements Runnable {

    public final SearchActivity activity;
    public final String query;

    public SearchQueryRunnable(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        SearchActivity searchActivity = activity;
        ApiClient.postData(searchActivity, AppConstants.wallpaperSearchedApi);

        // The query is URI-encoded, so spaces or ampersands stay inside the keyword parameter.
        activity.keyword = ApiClient.postData(searchActivity, AppConstants.wallpaperSearchedApi +
                "?keyword=" + Uri.encode(this.query));

        try {
            String sucess = (new JSONObject(activity.keyword)).getString("sucess");
            if (sucess.equals("true")) {
            }
        } catch (Exception e1) {
            // A response that is not JSON, or has no sucess field, is printed and otherwise
            // ignored.
            e1.printStackTrace();
        }

    }
}
