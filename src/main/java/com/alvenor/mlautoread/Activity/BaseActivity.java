package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alvenor.mlautoread.AD.MyApp;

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
}
