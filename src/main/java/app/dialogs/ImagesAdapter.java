/*
 * Shows photo paths as a grid of thumbnails, each with a badge counting how often its path appears
 * in the shared GalleryData.items list, and turns a tap into a selection. The host context must be
 * a GetPhotosActivity, because the click handler casts to it and reads its singleSelection flag,
 * selectionLimit and selectedAdapter. In multi-selection mode a tap writes the path into the
 * PhotoItem at the static PhotoItem.currentIndex and advances that index. Then every row is
 * rebound so the badges refresh. In single-selection mode the path goes back to the caller in an
 * Intent and the activity finishes.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.bumptech.glide.request.RequestOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

import java.util.ArrayList;

import gallery.GalleryData;
import gallery.PhotoItem;

public final class ImagesAdapter extends RecyclerView.Adapter {
    public Context context = null;
    public ArrayList<String> paths;

    public ImagesAdapter(Context _context, ArrayList<String> arrayList) {
        this.paths = arrayList;
        this.context = _context;
        LayoutInflater.from(_context);
    }

    /**
     * Swaps in the new list reference without copying it and redraws every row; a null list is
     * tolerated because getItemCount then reports zero rows.
     */
    public void updateItems(ArrayList<String> getPhotos) {
        this.paths = getPhotos;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_images_layout, parent, false);
        return new ImageViewHolder(inflate);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // Thumbnails are decoded as bitmaps scaled to 200 by 200 pixels, which keeps memory per
        // grid cell small.
        RequestOptions options = new RequestOptions().override(200, 200);
        Glide.with(this.context).asBitmap().apply(options).load(this.paths.get(position)).into(imageViewHolder.imageView);
        String path = this.paths.get(position);
        // Counts matches by path equality across every slot, so a photo assigned to three slots
        // shows "3"; this is a full scan of GalleryData.items for every bound row.
        int selectionCount = 0;
        for (int j = 0; j < GalleryData.items.size(); j++) {
            if (((PhotoItem) GalleryData.items.get(j)).path.equals(path)) {
                selectionCount++;
            }
        }

        if (selectionCount == 0) {
            imageViewHolder.countText.setVisibility(View.GONE);
        } else {
            imageViewHolder.countText.setVisibility(View.VISIBLE);
            imageViewHolder.countText.setText(selectionCount+"");
        }


        imageViewHolder.cardView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                GetPhotosActivity getPhotosActivity = (GetPhotosActivity) ImagesAdapter.this.context;
                String path = (String) ImagesAdapter.this.paths.get(position);
                if (!getPhotosActivity.singleSelection) {
                    ArrayList<PhotoItem> arrayList = GalleryData.items;
                    if (arrayList != null && arrayList.size() > 0) {
                        // The slot at currentIndex is overwritten even if it already holds a path,
                        // then the index moves on but is clamped to the last slot. With
                        // selectionLimit 4 the index goes 0, 1, 2, 3 and then stays at 3, so later
                        // taps keep replacing the fourth slot.
                        PhotoItem photoItem = (PhotoItem) GalleryData.items.get(PhotoItem.currentIndex);
                        photoItem.path = path;
                        photoItem.selected = true;
                        getPhotosActivity.selectedAdapter.setItems(GalleryData.items);
                        PhotoItem.currentIndex++;
                        if (PhotoItem.currentIndex > getPhotosActivity.selectionLimit - 1) {
                            PhotoItem.currentIndex = getPhotosActivity.selectionLimit - 1;
                        }
                        getPhotosActivity.updateSelectionCount();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selected_url", path);
                    // -1 is Activity.RESULT_OK; the chosen path travels under the "selected_url"
                    // extra.
                    getPhotosActivity.setResult(-1, intent);
                    getPhotosActivity.finish();
                }

                // Rebinds every row so each badge count reflects the assignment just made, not
                // only the tapped cell.
                ImagesAdapter.this.notifyDataSetChanged();
            }
        });

    }

    public int getItemCount() {
        ArrayList<String> list = this.paths;
        if (list == null) {
            return 0;
        }
        return list.size();
    }




        public final class ImageViewHolder extends RecyclerView.ViewHolder
        {
        public CardView cardView;
        public TextView countText;
        public ImageView imageView;

            public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageViewFromMediaChooserGridItemRowView);
            this.countText = (TextView) view.findViewById(R.id.txt_selected_item_num);
            this.cardView = (CardView) view.findViewById(R.id.card_view);


        }
    }
}
