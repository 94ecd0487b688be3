package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenor.mlautoread.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * A screen of help text on the floating tab, with a back button.
 */
public class HelpSwipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ((TextView) findViewById(R.id.id_help_text)).setText(getHelpText());
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
    }

    protected int getHelpText() {
        return R.string.help_swip;
    }
}
