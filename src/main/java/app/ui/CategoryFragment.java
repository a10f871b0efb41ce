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

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.Package.Categories;
import com.syteto.videophotocollage.Package.CategoriesRecord;
import com.syteto.videophotocollage.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ads.client.g2_2;
import ads.client.h2_2;
import ads.client.i3_2;

import app.core.r30;
import app.core.xm;

import app.ads.AdConfigUtils;
import app.adapter.CategoryAdapter;
import app.wallpaper.ApiClient;
import app.wallpaper.AppConstants;

/**
 * Category list screen. When the category native ad unit is enabled, it preloads native ads and
 * interleaves ad placeholder rows.
 */
public class CategoryFragment extends Fragment {

    /**
     * Static, so the ads outlive this fragment instance; the list is cleared before each new
     * request.
     */
    public static ArrayList<r7.b_2> nativeAds = new ArrayList<>();

    public boolean adLoading = false;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    public CategoryAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.rv_category);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        this.swipeRefresh = inflate.findViewById(R.id.swiperefresh);
        this.swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
        this.recyclerView.setLayoutManager(gridLayoutManager);

        // An empty unit id means the ad unit is disabled, and no ads are requested.
        if (!AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                .getString(R.string.Nativecategory)).equals("")) {
            String s = AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                    .getString(R.string.Nativecategory));
            if (!s.equals("")) {
                adLoading = false;
                CategoryFragment.nativeAds.clear();
                f7.d_2.a_2 builder = new f7.d_2.a_2(getContext(), s);
                builder.b(new com.applovin.exoplayer2.a.c0_2(this, 2));
                f7.r_2.a_2 videoOptionsBuilder = new f7.r_2.a_2();
                videoOptionsBuilder.a = true;
                f7.r_2 videoOptions = new f7.r_2(videoOptionsBuilder);
                try {
                    builder.b.T(new xm(4, false, -1, false, 1, new i3_2(videoOptions), false, 0, 0, false));
                } catch (RemoteException e) {
                    r30.h("Failed to specify native ad options", e);
                }
                builder.c(new NativeAdListener());
                f7.d_2 nativeLoader = builder.a();
                g2_2 requestBuilder = new g2_2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                h2_2 request = new h2_2(requestBuilder);
                // The counter must be a numeric string; Integer.parseInt throws otherwise, and
                // nothing here catches it.
                int parseInt = Integer.parseInt(AdConfigUtils.getAdCounter(getContext(),
                        getResources().getString(R.string.Native_Ads)));
                try {
                    nativeLoader.c.L0(nativeLoader.a.a(nativeLoader.b, request), parseInt);
                } catch (RemoteException e) {
                    r30.e("Failed to load ads.", e);
                }
            }
        }
        return inflate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches categories in the background into MyApp.instance.categoriesRecords. The adapter is
     * notified afterwards on the main thread.
     */
    public final class LoadCategoriesTask extends AsyncTask {

        public String response;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] voidArr) {
            String[] strArr = (String[]) voidArr;
            this.response = ApiClient.postData(getContext(), AppConstants.wallpaperCat);
            try {
                nc.h_2 gson = new nc.h_2();
                Type type = new CategoriesTypeToken().b;
                // Network or parse failures are caught below, so the list stays as it was (empty
                // right after a refresh).
                Categories categories = (Categories) gson.c(this.response, type);
                if (AdConfigUtils.getEnabledAdUnitId(getContext(), getResources()
                        .getString(R.string.Nativecategory)).equals("")) {
                    // Ad unit disabled: records are appended as they are, with no ad rows.
                    MyApp.instance.categoriesRecords.addAll(categories.getRecords());
                } else {
                    // Threshold is the number of categories between ad rows. Example: threshold 3
                    // with 7 records gives C C C Ad C C C Ad C. There is never a trailing ad.
                    int parseInt = Integer.parseInt(AdConfigUtils.getAdThreshold(getContext(),
                            getResources().getString(R.string.Nativecategory)));
                    ArrayList<CategoriesRecord> list = new ArrayList<>(categories.getRecords());
                    int count = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // A threshold of 0 gives a single leading ad row. A negative threshold
                        // gives none.
                        if (count == parseInt) {
                            CategoriesRecord adRecord = new CategoriesRecord();
                            adRecord.setAdItem(true);
                            MyApp.instance.categoriesRecords.add(adRecord);
                            count = 0;
                        }
                        count++;
                        CategoriesRecord record = list.get(i);
                        MyApp.instance.categoriesRecords.add(record);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            // With no adapter there is nothing to notify; the records stay in the shared list.
            RecyclerView.Adapter adapter = CategoryFragment.this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The spinner stops whether or not the load succeeded.
            CategoryFragment.this.swipeRefresh.setRefreshing(false);
        }
    }
}
