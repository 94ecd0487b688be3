package com.alvenor.mlautoread.Activity;

import com.alvenor.mlautoread.R;

/**
 * A screen of help text on timed tasks.
 */
public class TimeHelpActivity extends HelpSwipActivity {

    @Override
    protected int getHelpText() {
        return R.string.help_time;
    }
}
