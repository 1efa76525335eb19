/*
 * Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker), which Maven Central does not
 * serve. Part of the working date wheels; only the members the app calls.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the twelve months, January at position 0. The shown labels may be replaced (for
 * example by month names); the month is read from the position.
 */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) months.add(month);
        setData(months);
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    /** Selects a month, 1 to 12. */
    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }

    /** The month at rest on the centre line, 1 to 12. */
    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
