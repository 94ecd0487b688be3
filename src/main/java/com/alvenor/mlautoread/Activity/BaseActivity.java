package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Every activity extends this so that each instance is registered with MyApp when it is created.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //搜集其所有的Activity
        MyApp.getInstance().addActivity(this);

    }

    /**
     * The id_title_bar's back closes this screen; its menu runs menu, when there is one.
     */
    protected void initTitleBar(final Runnable menu) {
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
                if (menu != null) {
                    menu.run();
                }
            }
        });
    }
}
