/*
 * Binds a list of Chu_Recyle01 items to rows inflated from chulayout02. Each row shows a
 * Glide-loaded image and a text label on a container that uses one background resource shared by
 * all rows. Text size, text color and an optional row height in dp are kept in adapter fields and
 * reapplied on every bind, so a setter affects only rows bound after the call. One listener, set
 * through setOnclick, receives the row position and the clicked view.
 */
package com.pelletro.friends_blindbox.Tools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.friends_blindbox.R;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;

import java.util.List;

public class ChuAdapter02 extends RecyclerView.Adapter<ChuAdapter02.MyViewHolder>{
    private List<Chu_Recyle01> itemlists;
    /**
     * Always true, since no setter changes it, so every holder stays eligible for recycling.
     */
    private boolean isRecylable=true;
    /**
     * TextView.setTextSize(float) reads this value as sp.
     */
    private float textsize = 15;
    private int textcolor = Color.BLACK;
    /**
     * Row height in dp. The default of 0 keeps the height from the layout file.
     */
    private int linsize ;
    /**
     * Drawable resource ID set as the background of every row container.
     */
    private int bacresoucres;
    private Context context;

    public ChuAdapter02(Context con,int bacresoucres, List<Chu_Recyle01> items) {
        super();
        this.itemlists = items;
        this.context = con;
        this.bacresoucres = bacresoucres;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chulayout02, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.setTextViewContent(itemlists.get(position),bacresoucres);
        holder.setIsRecyclable(isRecylable);
        holder.mChulayout02T1.setTextSize(textsize);
        holder.mChulayout02T1.setTextColor(textcolor);
        if (linsize!=0){
            // Converts dp to pixels: linsize 50 at density 3.0 gives 150 px. The new params also
            // discard any margins or weight set in the layout file.
            LinearLayout.LayoutParams linearParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (linsize * context.getResources().getDisplayMetrics().density));
            holder.mChulayout02Lin01.setLayoutParams(linearParams);
        }
        holder.mChulayout02Lin01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from bind time. The call is skipped while no listener is set.
                if (onclick!=null)
                    onclick.click(position,v);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mChulayout02Img;
        private TextView mChulayout02T1;
        private LinearLayout mChulayout02Lin01;

        public MyViewHolder(View itemView) {
            super(itemView);
            mChulayout02Img = itemView.findViewById(R.id.chulayout02_img);
            mChulayout02T1 = itemView.findViewById(R.id.chulayout02_t1);
            mChulayout02Lin01 = itemView.findViewById(R.id.chulayout02_lin01);
        }

        public void setTextViewContent(Chu_Recyle01 chu_recyle01 ,int bacresoucres) {
            // Glide loads getImg1() asynchronously, while the text and the background are set at
            // once.
            Glide.with(itemView).load(chu_recyle01.getImg1()).into(mChulayout02Img);
            mChulayout02T1.setText(chu_recyle01.getT1());
            mChulayout02Lin01.setBackgroundResource(bacresoucres);
        }
    }
    public interface onChu_Recyle01Listner {
        void click(int position);
        void longclick();
        void checkclick(boolean select,int position);
    }

    //单击事件接口
    public interface onclick{
        void click(int position, View view);
    }
    //将外部的接口传进来
    private onclick onclick;
    public void setOnclick(onclick onclick){
        this.onclick = onclick;
    }

    /**
     * No notify call follows, so rows already on screen keep their old look until they are
     * rebound.
     */
    public void setTextsize(float textsize){
        this.textsize = textsize;
    }
    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public void setLinsize(int linsize) {
        this.linsize = linsize;
    }

    @Override
    public int getItemCount() {
        return itemlists.size();
    }
}
