/*
 * Shows a list of Bitmaps as full-width, center-cropped image rows built from the
 * activity_viewpager2_item layout. Row height comes from Friends_blindBoxApplication.mWidth, read
 * once when the adapter is created, and is applied as raw pixels on every bind. Callers replace
 * the backing list through one of the two setData methods and receive a row position on click
 * through setOnClick.
 */
package com.pelletro.friends_blindbox.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.R;

import java.util.List;

public class ChuIMG2 extends RecyclerView.Adapter<ChuIMG2.MyViewHolder>{
    /**
     * Read when the adapter is constructed, so later changes to mWidth do not reach it.
     */
    private int linsize = Friends_blindBoxApplication.mWidth;
    private List<Bitmap> itemlists;
    private Context context;

    public ChuIMG2(Context con, List<Bitmap> items) {
        super();
        this.itemlists = items;
        this.context = con;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_viewpager2_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.setTextViewContent(itemlists.get(position));
        // 动态修改布局参数, 将width 设置成MATCH_PARENT, height 设置为linsize
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, linsize);

        // Replaces the container's params on every bind, so a recycled row always gets the same
        // height.
        holder.relativeLayout.setLayoutParams(params);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and does nothing until setOnClick
                // has been called.
                if (onClick!=null)
                    onClick.click(position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.activity_viewpager2_img);
            relativeLayout = itemView.findViewById(R.id.activity_viewpager2_rl1);
        }

        public void setTextViewContent(Bitmap bitmap) {
            // CENTER_CROP scales the bitmap to fill the view, keeps its aspect ratio and trims the
            // overflow.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
        }
    }

    //单击事件接口
    public interface onClick{
        void click(int position);
    }
    //将外部的接口传进来
    private onClick onClick;
    public void setOnClick(onClick onClick){
        this.onClick = onClick;
    }

    /**
     * Redraws only the row at position, so it fits the case where the new list differs from the
     * old one at that index alone.
     */
    public void setData(List<Bitmap> list,int position){
        this.itemlists=list;
        notifyItemChanged(position);
    }

    /**
     * Redraws all rows, which is needed when items are added, removed or reordered.
     */
    public void setData(List<Bitmap> list){
        this.itemlists=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }
}
