/*
 * Binds a list of photo slots into thumbnail rows for a RecyclerView. The slot whose position
 * equals the static PhotoItem.currentIndex gets a frame, and that thumbnail is remembered in
 * selectedImageView. Tapping a thumbnail moves both the frame and the shared index to it. Tapping
 * its close icon does the same, then clears the matching GalleryData.items entry and asks the
 * hosting GetPhotosActivity to refresh its count and image grid before rebinding every row. The
 * close path requires the adapter's context to be that activity.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

import com.bumptech.glide.request.RequestOptions;
import gallery.GalleryData;
import gallery.PhotoItem;

import java.util.ArrayList;
import java.util.Objects;

public final class SelectedPicsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PhotoItem> items;
    // Thumbnail that currently shows the selection frame
    public ImageView  selectedImageView;

    public final class SelectedViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeButton,photoImage;
        public SelectedViewHolder(View view) {
            super(view);
            this.closeButton = (ImageView) view.findViewById(R.id.img_scroll_close);
            this.photoImage = (ImageView) view.findViewById(R.id.img_scroll_selected);
        }
    }

    /**
     * items2 may be null; getItemCount then reports zero rows until setItems supplies a list.
     */
    public SelectedPicsAdapter(Context ctx, ArrayList<PhotoItem> items2) {
        this.items = items2;
        this.context = ctx;
        LayoutInflater.from(ctx);
    }

    /**
     * Replaces only the list reference and rebinds all rows, so the frame lands on whichever row
     * matches PhotoItem.currentIndex during that rebind.
     */
    public final void setItems(ArrayList<PhotoItem> items2) {
        this.items = items2;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder d = (SelectedViewHolder) holder;
        // The frame is re-derived from the shared static index on each bind, and the last framed
        // row bound becomes selectedImageView.
        if (PhotoItem.currentIndex == position) {
            d.photoImage.setBackgroundResource(R.drawable.bg_90rotate);
            selectedImageView = d.photoImage;
        } else {
            d.photoImage.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
        // Slots marked selected load their path as a bitmap sized to 200x200 and show the close
        // icon; other slots show the placeholder and hide the icon.
        if (items.get(position).selected) {
            RequestOptions requestOptions = new RequestOptions().override(200, 200);
            Glide.with(context).asBitmap().apply(requestOptions).load(items.get(position).path).into(d.photoImage);
            d.closeButton.setVisibility(View.VISIBLE);
        } else {
            d.photoImage.setImageResource(R.drawable.ic_gallery_pickphoto);
            d.closeButton.setVisibility(View.GONE);
        }
        // position is captured at bind time and stays fixed in this listener until the row is
        // bound again.
        d.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Unframing the previous thumbnail first keeps a single frame: moving from slot 0
                // to slot 2 resets slot 0's background, then frames slot 2.
                if (selectedImageView != null) {
                    selectedImageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                }
                PhotoItem.currentIndex = position;
                selectedImageView = d.photoImage;
                selectedImageView.setBackgroundResource(R.drawable.bg_90rotate);
            }
        });
        d.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (selectedImageView != null) {
                    selectedImageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                }
                PhotoItem.currentIndex = position;
                selectedImageView = d.photoImage;
                selectedImageView.setBackgroundResource(R.drawable.bg_90rotate);
                // Empty this slot and refresh the activity's lists
                GetPhotosActivity activity = (GetPhotosActivity) context;
                int pos = position;
                Objects.requireNonNull(activity);
                // The adapter position indexes GalleryData.items directly, so both lists must line
                // up slot for slot.
                GalleryData.items.get(pos).selected = false;
                GalleryData.items.get(pos).path = "";
                activity.updateSelectionCount();
                activity.imageAdapter.updateItems(activity.imagePaths);
                // Rebinding every row redraws the emptied slot with the placeholder and moves the
                // frame to the current index.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scroll_selected_pics, parent, false);
        return new SelectedViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        ArrayList<PhotoItem> list = this.items;
        return list != null ? list.size() : 0;
    }
}
