// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): its list
// adapter of icon / title / arrow rows.
package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.R;

import java.util.Arrays;
import java.util.List;

/**
 * Rows of icon (img1, hidden when 0), title (t1), second text (t2, hidden when empty), a check box
 * in check mode and the arrow (img2, hidden when 0), on the given background. A tap on the row
 * calls click, a long tap longclick, a tap on the icon the image listener (or click when there is
 * none), a tick checkclick.
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.Holder> {

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean checked, int position);
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }

    private final Context context;
    private List<Chu_Recyle01> items;
    private final boolean isRecyclable;
    private final int backgroundRes;
    private int linsize;
    private int titleColor = Color.BLACK;
    private int subColor = Color.GRAY;
    private boolean showChecks;
    private boolean[] checks;
    private onChu_Recyle01Listner listener;
    private OnChu_Recyle01ImgListner02 imgListener;

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> items, boolean isRecyclable, int backgroundRes) {
        this.context = context;
        this.items = items;
        this.isRecyclable = isRecyclable;
        this.backgroundRes = backgroundRes;
        this.checks = new boolean[items.size()];
    }

    /**
     * Row height in dp; 0 keeps the layout's own height.
     */
    public void set_linsize(int dp) {
        this.linsize = dp;
        notifyDataSetChanged();
    }

    /**
     * Colours of the title and of the second text.
     */
    public void textcolor(int titleColor, int subColor) {
        this.titleColor = titleColor;
        this.subColor = subColor;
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

    public void setClick(onChu_Recyle01Listner listener) {
        this.listener = listener;
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 imgListener) {
        this.imgListener = imgListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stub_chu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Chu_Recyle01 item = items.get(position);
        holder.setIsRecyclable(isRecyclable);
        if (backgroundRes != 0) {
            holder.itemView.setBackgroundResource(backgroundRes);
        }
        if (linsize != 0) {
            holder.itemView.getLayoutParams().height = (int) (linsize * context.getResources().getDisplayMetrics().density);
        }
        showImage(holder.icon, item.getImg1());
        showImage(holder.arrow, item.getImg2());
        holder.title.setText(item.getT1());
        holder.title.setTextColor(titleColor);
        holder.sub.setText(item.getT2());
        holder.sub.setTextColor(subColor);
        holder.sub.setVisibility(TextUtils.isEmpty(item.getT2()) ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(showChecks ? View.VISIBLE : View.GONE);
        holder.check.setChecked(position < checks.length && checks[position]);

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
                if (listener != null) {
                    listener.longclick();
                }
                return true;
            }
        });
        if (imgListener != null) {
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgListener.click(holder.getAdapterPosition(), v);
                }
            });
        } else {
            holder.icon.setOnClickListener(null);
            holder.icon.setClickable(false);
        }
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

    private static void showImage(ImageView view, int res) {
        if (res == 0) {
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(res);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final ImageView arrow;
        final TextView title;
        final TextView sub;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.stub_row_icon);
            arrow = itemView.findViewById(R.id.stub_row_arrow);
            title = itemView.findViewById(R.id.stub_row_title);
            sub = itemView.findViewById(R.id.stub_row_sub);
            check = itemView.findViewById(R.id.stub_row_check);
        }
    }
}
