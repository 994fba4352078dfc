// Stand-in for the maker's library com.brabevel.yyviewsdklibrary (not in this repository): the
// screens' title bar.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

/**
 * A bar with the back button "返回", the title in the middle and a menu button, which shows only
 * when the layout sets app:tb_menu. The title comes from app:tb_title or setTitle.
 */
public class TitleBarView extends LinearLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }

    private final TextView title;
    private onItemClickListener listener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        if (getBackground() == null) {
            setBackgroundResource(R.color.maincolor);
        }
        LayoutInflater.from(context).inflate(R.layout.stub_titlebar, this, true);
        title = findViewById(R.id.stub_titlebar_title);
        TextView back = findViewById(R.id.stub_titlebar_back);
        TextView menu = findViewById(R.id.stub_titlebar_menu);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        title.setText(a.getString(R.styleable.TitleBarView_tb_title));
        String menuText = a.getString(R.styleable.TitleBarView_tb_menu);
        a.recycle();
        if (!TextUtils.isEmpty(menuText)) {
            menu.setText(menuText);
            menu.setVisibility(VISIBLE);
        }

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick(v);
                }
            }
        });
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
