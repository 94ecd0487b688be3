package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alvenor.mlautoread.R;

/**
 * A screen of help text on the floating tab, with a back button.
 */
public class HelpSwipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ((TextView) findViewById(R.id.id_help_text)).setText(getHelpText());
        initTitleBar(null);
    }

    protected int getHelpText() {
        return R.string.help_swip;
    }
}
