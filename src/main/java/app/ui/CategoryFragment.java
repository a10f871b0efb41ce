/*
 * Shows categories in a one-column grid and preloads native ads for them. onCreateView sets up the
 * list and swipe-refresh, and when a native ad unit is enabled it destroys the ads held in the
 * static nativeAds list and requests a fresh batch. A refresh through CategoryRefreshListener
 * starts LoadCategoriesTask. That task fetches and parses the category JSON off the main thread
 * and inserts an ad placeholder record after every threshold entries. Back on the main thread it
 * appends the result to the app-wide MyApp.instance.categoriesRecords list that the adapter
 * displays.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.gson.Gson;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Categories;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ads.AdConfigUtils;
import app.adapter.CategoryAdapter;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

public class CategoryFragment extends Fragment {

    /**
     * Static, so one list is shared by every instance of this fragment; each onCreateView with ads
     * enabled destroys and empties it before loading again.
     */
    public static ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public boolean adLoading = false;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Stays null until the first refresh, when CategoryRefreshListener creates it over
     * MyApp.instance.categoriesRecords; code that notifies it checks for null first.
     */
    public CategoryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rv_category);
        this.recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid lay out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.swipeRefresh = inflate.findViewById(R.id.swiperefresh);
        this.swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        this.recyclerView.setLayoutManager(gridLayoutManager);

        // An empty ad unit id means native ads are off for this screen, so nothing is requested
        // and the static list is left as it is.
        if (!AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                .getString(R.string.Nativecategory)).equals("")) {
            String s = AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                    .getString(R.string.Nativecategory));
            if (!s.equals("")) {
                adLoading = false;
                // Earlier ads are destroyed before the list is cleared, because clearing alone
                // would drop the references without releasing the ads.
                for (NativeAd oldAd : CategoryFragment.nativeAds) {
                    oldAd.destroy();
                }
                CategoryFragment.nativeAds.clear();
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), s);
                // Registers the native-ad callback object, constructed with this fragment and the
                // value 2.
                builder.forNativeAd(new com.applovin.exoplayer2.a.c0_2(this, 2));
                // Video creatives in these ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                builder.withAdListener(new NativeAdListener());
                AdLoader nativeLoader = builder.build();
                AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                // Number of ads asked for in one load; the stored counter string must parse as an
                // int, or Integer.parseInt throws out of onCreateView.
                int parseInt = Integer.parseInt(AdConfigUtils.getAdCounter(getContext(),
                        getResources().getString(R.string.Native_Ads)));
                nativeLoader.loadAds(request, parseInt);
            }
        }
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inner class so it can reach the fragment's context, resources and adapter; results collect
     * in loaded on the background thread and reach the shared list only in onPostExecute on the
     * main thread.
     */
    public final class LoadCategoriesTask extends AsyncTask {

        public String response;

        private final ArrayList<CategoriesRecord> loaded = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] voidArr) {
            String[] strArr = (String[]) voidArr;
            // Blocking network call, which is why it runs in doInBackground.
            this.response = ApiClient.postData(getContext(), AppConstants.wallpaperCat);
            try {
                Gson gson = new Gson();
                Type type = new CategoriesTypeToken().getType();
                Categories categories = (Categories) gson.fromJson(this.response, type);
                // Without an enabled ad unit, the records are copied unchanged.
                if (AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                        .getString(R.string.Nativecategory)).equals("")) {
                    loaded.addAll(categories.getRecords());
                } else {
                    // The threshold is the number of records between ad placeholders. With
                    // threshold 3 and records A to G the result is A B C ad D E F ad G. A
                    // placeholder only ever comes before a record, never at the end. A threshold
                    // of 0 gives a single placeholder at the very start.
                    int parseInt = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(),
                            getResources().getString(R.string.Nativecategory)));
                    ArrayList<CategoriesRecord> list = new ArrayList<>(categories.getRecords());
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (count == parseInt) {
                            // The placeholder carries no category data; setAdItem(true) marks it
                            // as an ad item rather than a category.
                            CategoriesRecord adRecord = new CategoriesRecord();
                            adRecord.setAdItem(true);
                            loaded.add(adRecord);
                            count = 0;
                        }
                        count++;
                        CategoriesRecord record = list.get(i);
                        loaded.add(record);
                    }
                }
            } catch (Exception e) {
                // A null or malformed response, a null record list or a non-numeric threshold
                // lands here; whatever was already added to loaded is still published in
                // onPostExecute.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            // Appends rather than replaces; the refresh listener clears this list before starting
            // the task, so each refresh rebuilds it from empty.
            MyApp.instance.categoriesRecords.addAll(loaded);
            RecyclerView.Adapter adapter = CategoryFragment.this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Stops the spinner even when the load failed.
            CategoryFragment.this.swipeRefresh.setRefreshing(false);
        }
    }
}
