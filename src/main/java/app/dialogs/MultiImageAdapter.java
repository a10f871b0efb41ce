/*
 * Shows one thumbnail per FieldItem. An empty photoFile gives the gallery placeholder; any other
 * value is decoded from the MyApp.instance.labelW folder. Tapping a thumbnail stores its row in
 * MyApp.instance.indexU and starts the single-selection picker with request 1010, so the result
 * handler knows which slot to replace.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;
import com.syteto.videophotocollage.rewall.photoselection.GetPhotosActivity;

import java.util.ArrayList;

import editor.text.FieldItem;

/** The collage slots' photos as rendered; a tap picks another photo for that slot (request 1010). */
public final class MultiImageAdapter extends RecyclerView.Adapter<MultiImageAdapter.Holder> {
    public final Context context;
    public final ArrayList<FieldItem> items;

    public MultiImageAdapter(Context context, ArrayList<FieldItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FieldItem item = items.get(position);
        // An empty photoFile means the slot has no photo yet. Otherwise the path is labelW and the
        // file name joined as they stand, and the full file is decoded on the UI thread.
        if (item.photoFile.equals("")) holder.image.setImageResource(R.drawable.ic_gallery_pickphoto);
        else holder.image.setImageBitmap(BitmapFactory.decodeFile(MyApp.instance.labelW + item.photoFile));
        holder.image.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so it stays right
            // after rows move. It can be NO_POSITION (-1) if the row is being removed.
            MyApp.instance.indexU = holder.getBindingAdapterPosition();
            Intent intent = new Intent(context, GetPhotosActivity.class);
            intent.putExtra("is_single_selection", true);
            ((Activity) context).startActivityForResult(intent, 1010);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_multi_pic);
        }
    }
}
