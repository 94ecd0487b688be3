/*
 * A NumberPicker that shows its values as two digits and converts between its int value and text
 * such as "07".
 */
package com.alvenor.mlautoread.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.MathUtils;

import java.util.Locale;

/**
 * A two-digit picker for one part of a time: hours 0–23 (id_picker_hour), else minutes or seconds
 * 0–59.
 */
public class TextConfigNumberPicker extends NumberPicker implements NumberPicker.Formatter {

    public TextConfigNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        // getId already holds the XML id at this point because the super constructor applied
        // attrs, so the range is chosen once, at construction.
        setMaxValue(getId() == R.id.id_picker_hour ? 23 : 59);
        setFormatter(this);
    }

    @Override
    public String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public void showValue(String value) {
        // "07" parses to 7; text that is not a number throws NumberFormatException.
        setValue(MathUtils.parseInt(value));
    }

    public String getNowValue() {
        // Formats through format, so 7 comes back as "07", the same form showValue accepts.
        return format(getValue());
    }
}
