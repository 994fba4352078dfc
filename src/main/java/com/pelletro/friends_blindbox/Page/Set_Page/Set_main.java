/*
 * Settings page with one switch whose state is stored as the application boolean under the key
 * issaveb. Each change of the switch writes the key, and onResume reads it back so the switch
 * shows the stored value whenever the page returns to the front.
 */
package com.pelletro.friends_blindbox.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.pelletro.friends_blindbox.Friends_blindBoxApplication;
import com.pelletro.friends_blindbox.R;
import com.pelletro.friends_blindbox.Utils.BaseActivity;
import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mSetTurntableTitlebar;
    private MySwitchView mSaveb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
    }

    public void init() {
        mSetTurntableTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetTurntableTitlebar.setOnItemClickListener(this);

        mSaveb = findViewById(R.id.saveb);
        // Only state changes are acted on; plain item clicks do nothing.
        mSaveb.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean checked) {
                Friends_blindBoxApplication.getInstance().setBooleanData("issaveb", checked);
            }
        });


    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the value here rather than in init keeps the switch in step with the stored
        // value if it changed while the page was in the background.
        mSaveb.setChecked(Friends_blindBoxApplication.getInstance().getBooleanData("issaveb"));
    }
}
