/*
 * Shows each file in a full-size ImageView inside a horizontal RecyclerView. A PagerSnapHelper
 * makes every swipe settle on one page. The counter is set for the start position and again
 * whenever scrolling stops, from the page the helper settled on. A missing path list counts as
 * empty.
 */
package com.pelletro.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen viewer of the pictures at the given file paths: one picture per page, swiped
 * sideways, starting at the given position, with "n/total" shown at the bottom.
 */
public class ImagePagerActivity extends AppCompatActivity {
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_POSITION = "position";

    private ArrayList<String> mPaths;
    private TextView mIndex;

    /**
     * The last two arguments are taken for the callers' sake; this viewer shows local files
     * only and needs no further options.
     */
    public static void start(Activity activity, ArrayList<String> paths, int position, int type, boolean flag) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, this hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pager_activity);

        mPaths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The position is clamped into 0..size-1: 7 with 5 paths becomes 4. With no paths, min
        // gives -1 and max lifts it to 0.
        position = Math.max(0, Math.min(position, mPaths.size() - 1));

        mIndex = findViewById(R.id.pager_index);
        RecyclerView list = findViewById(R.id.pager_list);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(new PagerAdapter());
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snapping makes each fling stop on a single page, so the RecyclerView behaves as a pager.
        snapHelper.attachToRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The counter updates only when scrolling stops, so it changes once per swipe
                // rather than during the drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = snapHelper.findSnapView(manager);
                    if (page != null) {
                        showIndex(manager.getPosition(page));
                    }
                }
            }
        });
        // Jumps to the start page without animation; the counter is set directly below rather than
        // waiting for a scroll to stop.
        manager.scrollToPosition(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // An empty list shows nothing rather than 1/0.
        mIndex.setText(mPaths.isEmpty() ? "" : (position + 1) + "/" + mPaths.size());
    }

    private class PagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // The item matches its parent in both directions, so it fills the list and snapping
            // aligns a whole page.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Glide loads the file off the main thread; binding to the item view lets a rebound
            // holder replace the stale request.
            Glide.with(holder.itemView).load(new File(mPaths.get(position))).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mPaths.size();
        }
    }
}
