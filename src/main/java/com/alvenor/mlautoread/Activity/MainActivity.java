package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.alvenor.mlautoread.Fragment.FloatFragment;
import com.alvenor.mlautoread.Fragment.TimeFragment;
import com.alvenor.mlautoread.R;

/**
 * The launcher: the floating tab and the timed tab.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private Fragment mFloatFragment;
    private Fragment mTimeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager has already brought the two tabs back.
        mFloatFragment = getSupportFragmentManager().findFragmentByTag("float");
        mTimeFragment = getSupportFragmentManager().findFragmentByTag("time");
        if (mFloatFragment == null) {
            mFloatFragment = new FloatFragment(this);
            mTimeFragment = new TimeFragment(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_content, mFloatFragment, "float")
                    .add(R.id.id_content, mTimeFragment, "time")
                    .commitNow();
        }
        RadioGroup tabs = findViewById(R.id.id_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.id_tab_float);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        boolean isFloat = checkedId == R.id.id_tab_float;
        getSupportFragmentManager().beginTransaction()
                .show(isFloat ? mFloatFragment : mTimeFragment)
                .hide(isFloat ? mTimeFragment : mFloatFragment)
                .commit();
    }
}
