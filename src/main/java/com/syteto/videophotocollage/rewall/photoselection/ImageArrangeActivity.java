/*
 * Shows the chosen photos in a three-column grid where a long press lets the user drag a photo to
 * a new place, then reports whether the user confirmed. The adapter is built from this activity
 * and does the reordering at each drag step. onActivityResult replaces the photo at
 * MyApp.cropPosition in listenersA with one whose path is currentTag, then rebuilds the grid. The
 * done button returns -1 (RESULT_OK), while back or the home item returns 0 (RESULT_CANCELED).
 */
package com.syteto.videophotocollage.rewall.photoselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.util.Objects;

import adapters.ImageArrangeAdapter;

import app.imaging.SelectedPhoto;

import views.EmptyRecyclerView;

public class ImageArrangeActivity extends AppCompatActivity {
    /**
     * This class only reads this static path, which becomes the new photo's path on a successful
     * return with code 69.
     */
    public static String currentTag = "";
    public ImageArrangeAdapter adapter;
    public MyApp app;
    public EmptyRecyclerView recyclerView;
    public Toolbar toolbar;
    public TouchCallback touchCallback = new TouchCallback();

    public final class TouchCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public TouchCallback() {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Dragging is allowed in all four directions and the swipe flags are 0, so photos can
            // be moved but not swiped away.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Each step of a drag reports the two adapter positions, for example 0 to 1. Returning
            // true tells ItemTouchHelper that the move was applied.
            ImageArrangeActivity.this.adapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            ImageArrangeActivity.this.adapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
        }
    }

    public final void setupRecyclerView() {
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount, 1, false);
        // Each call makes a new adapter. The touch callback reads the adapter field at every move,
        // so it follows the new adapter without being attached again.
        this.adapter = new ImageArrangeAdapter(this);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // EmptyRecyclerView shows list_empty whenever the adapter has no items.
        this.recyclerView.setEmptyView(findViewById(R.id.list_empty));
        this.recyclerView.setAdapter(this.adapter);
    }

    public final void init() {
        // recyclerView and toolbar must already be found, as onCreate does before calling init.
        setupRecyclerView();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this.touchCallback);
        itemTouchHelper.attachToRecyclerView(this.recyclerView);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // setSupportActionBar has just run with the toolbar, so the action bar is expected to be
        // non-null here.
        supportActionBar.setTitle(getString(R.string.swap_images));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 69) {
            // Removing and then adding at the same index keeps the list size and the order of the
            // other photos. cropPosition must be a valid index, or remove throws.
            this.app.listenersA.remove(MyApp.cropPosition);
            SelectedPhoto selectedPhoto = new SelectedPhoto();
            selectedPhoto.path = currentTag;
            this.app.listenersA.add(MyApp.cropPosition, selectedPhoto);
            // The whole grid is rebuilt with a new adapter instead of updating one cell.
            setupRecyclerView();
        }
    }

    @Override
    public final void onBackPressed() {
        setResult(0, new Intent());
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_imagearrange);
        this.app = MyApp.instance;
        // Fails at once if the application instance is not set yet.
        Objects.requireNonNull(this.app);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = ImageArrangeActivity.this;
                String str = ImageArrangeActivity.currentTag;
                activity.setResult(-1, new Intent());
                activity.finish();
            }
        });
        this.recyclerView = (EmptyRecyclerView) findViewById(R.id.rvVideoAlbum);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        init();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Objects.requireNonNull(this.app);
        if (this.adapter != null) {
            // Rebinds every cell so the grid matches the data after another screen may have
            // changed it.
            this.adapter.notifyDataSetChanged();
        }
    }
}
