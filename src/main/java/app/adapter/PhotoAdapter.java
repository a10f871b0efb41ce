/*
 * Lists local image files as thumbnails and, on a tap, opens the chosen file in a download-detail
 * screen, first showing an ad when the app-wide download ad loader exists. A tap records the file
 * in selectedFile. It then either registers this adapter as the loader's action listener and shows
 * the ad with request id 17, the id openScreen answers, or calls openScreen(17) directly.
 * openScreen sends the file's absolute path along with isDownload true.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import com.bumptech.glide.Glide;
import com.syteto.videophotocollage.Activity.WallpaperDetailDownloadActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdLoader.AdActionListener {
    public final Activity activity;
    /**
     * Holds Object entries, but binding and taps cast each one to File, so every entry must be a
     * File.
     */
    public final ArrayList<Object> files;
    public File selectedFile;

    public PhotoAdapter(ArrayList<Object> files, Activity activity) {
        this.files = files;
        this.activity = activity;
    }

    @Override
    public void openScreen(int requestId) {
        // Only id 17 opens the screen, and selectedFile must already point at the tapped file when
        // this runs.
        if (requestId == 17) {
            Intent intent = new Intent(this.activity, WallpaperDetailDownloadActivity.class);
            intent.putExtra("full_image_url", selectedFile.getAbsolutePath());
            intent.putExtra("isDownload", true);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            // Binding also writes selectedFile, so until a tap sets it, the field tracks the last
            // bound row.
            selectedFile = (File) files.get(position);
            Glide.with(activity).load(selectedFile.getAbsolutePath()).into(photoViewHolder.imageView);
            photoViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-read on tap because later binds overwrite selectedFile with other rows.
                    selectedFile = (File) files.get(position);
                    Objects.requireNonNull(PhotoAdapter.this);
                    AdLoader adLoader = MyApp.instance.downloadAdLoader;
                    // Without a loader, the detail screen opens at once through the same request
                    // id.
                    if (adLoader != null) {
                        PhotoAdapter photoAdapter = PhotoAdapter.this;
                        adLoader.actionListener = photoAdapter;
                        adLoader.showAd(photoAdapter.activity, 17);
                        return;
                    }
                    PhotoAdapter.this.openScreen(17);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imv_wallpaper);
        }
    }
}
