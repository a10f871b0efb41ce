/*
 * Backs a RecyclerView with the shared list MyApp.instance.listenersA, so each drag or swipe
 * changes that list directly and then tells the view which rows moved or went. Each row loads its
 * entry's path with Glide into the row's image.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.util.Collections;

/** The chosen photos (MyApp.listenersA) in order; drag moves one, a swipe removes it. */
public final class ImageArrangeAdapter extends RecyclerView.Adapter<ImageArrangeAdapter.Holder> {
    public final Activity activity;

    public ImageArrangeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Swaps only the entries at from and to, so the list and the notified move stay in step. A
     * negative position, such as RecyclerView's NO_POSITION (-1), is ignored.
     */
    public void onItemMove(int from, int to) {
        if (from < 0 || to < 0) return;
        Collections.swap(MyApp.instance.listenersA, from, to);
        notifyItemMoved(from, to);
    }

    public void onItemDismiss(int position) {
        if (position < 0) return;
        // The shared list shrinks before the removal is announced, so getItemCount already gives
        // the new size when the view asks.
        MyApp.instance.listenersA.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrange_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(MyApp.instance.listenersA.get(position).path).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return MyApp.instance.listenersA.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_arrange);
        }
    }
}
