/*
 * Handles a tap on a slider banner by acting on the SliderItem's type code inside the host's
 * MainActivity. Type "1" switches the bottom tab, "4" opens the data as a link, "2" starts an app
 * activity named by the category name, and "5" opens a category list. Nothing happens when the
 * host has no callback activity, when the type is any other value, or when the field that type
 * needs is null or empty. The callback is cast to MainActivity, so it must be one.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.CategoryListActivity;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.Package.SliderItem;
import com.syteto.videophotocollage.R;
import app.wallpaper.BaseActivity;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter host;
    public final SliderItem item;

    public SliderClickListener(SliderAdapter host, SliderItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity baseActivity = this.host.callback;
        if (baseActivity != null) {
            MainActivity mainActivity = (MainActivity) baseActivity;
            if (item.getType().equals("1")) {
                if (item.getData() != null && !item.getData().equals("")) {
                    int data = Integer.parseInt(item.getData());
                    // Only indexes up to 4 are passed to the tab bar; larger values are ignored.
                    if (data <= 4) {
                        mainActivity.tabBar.selectTabAt(data, false);
                    }
                }
            } else if (item.getType().equals("4")) {
                if (item.getData() != null && !item.getData().equals("")) {
                    try {
                        // Opens the data string as a URI with a view intent; if no installed app
                        // can handle it, a toast is shown instead.
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getData())).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.dont_have_google_paly), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (item.getType().equals("2")) {
                if (item.getCategory_name() != null && !item.getCategory_name().equals("")) {
                    // The category name names an activity class inside the app's Activity package
                    String packagetruth = mainActivity.getPackageName();
                    // For a category name Foo this yields the app package followed by
                    // .Activity.Foo, which is loaded by reflection and started for result with
                    // request code 80.
                    String className = packagetruth + ".Activity." + item.getCategory_name();
                    Class<?> calledClass = null;
                    try {
                        calledClass = Class.forName(className);
                        mainActivity.startActivityForResult(new Intent(mainActivity, calledClass), 80);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else if (item.getType().equals("5") && item.getData() != null && !item.getData().equals("")) {
                // cat_id comes from the data field and cat_name from the category name.
                Intent intent = new Intent(mainActivity, CategoryListActivity.class);
                intent.putExtra("cat_name", item.getCategory_name());
                intent.putExtra("cat_id", item.getData());
                mainActivity.startActivity(intent);
            }
        }
    }
}
