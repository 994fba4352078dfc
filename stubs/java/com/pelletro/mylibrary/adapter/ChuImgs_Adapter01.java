// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): its grid
// adapter of pictures with check boxes.
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Grid cells showing the picture file at each row's path, with a check box (drawn with the given
 * drawable) in check mode. A tap calls click; a long tap turns check mode on with nothing ticked
 * and calls longclick; ticking a box calls checkclick.
 */
public class ChuImgs_Adapter01 extends RecyclerView.Adapter<ChuImgs_Adapter01.Holder> {

    public interface onChu_Recyle01Listner {
        void click(int position);

        void checkclick(boolean checked, int position);

        void longclick();
    }

    private final Context context;
    private final int checkDrawableRes;
    private List<Chu_Recyle01> items;
    private boolean showChecks;
    private boolean[] checks;
    private onChu_Recyle01Listner listener;

    public ChuImgs_Adapter01(Context context, int checkDrawableRes, List<Chu_Recyle01> items) {
        this.context = context;
        this.checkDrawableRes = checkDrawableRes;
        this.items = items;
        this.checks = new boolean[items.size()];
    }

    public void setClick(onChu_Recyle01Listner listener) {
        this.listener = listener;
    }

    /**
     * New rows in the current check mode; ticks stay on the positions that still exist.
     */
    public void setData(List<Chu_Recyle01> items) {
        this.items = items;
        this.checks = Arrays.copyOf(checks, items.size());
        notifyDataSetChanged();
    }

    /**
     * New rows; check boxes shown or not, all ticked or none.
     */
    public void setData(List<Chu_Recyle01> items, boolean showChecks, boolean allChecked) {
        this.items = items;
        this.showChecks = showChecks;
        this.checks = new boolean[items.size()];
        Arrays.fill(checks, allChecked);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stub_img_cell, parent, false));
        if (checkDrawableRes != 0) {
            holder.check.setButtonDrawable(checkDrawableRes);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Glide.with(context).load(new File(items.get(position).getPath())).into(holder.img);
        holder.check.setVisibility(showChecks ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checks[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showChecks = true;
                Arrays.fill(checks, false);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.longclick();
                }
                return true;
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                boolean checked = holder.check.isChecked();
                if (p >= 0 && p < checks.length) {
                    checks[p] = checked;
                }
                if (listener != null) {
                    listener.checkclick(checked, p);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.stub_cell_img);
            check = itemView.findViewById(R.id.stub_cell_check);
        }
    }
}
