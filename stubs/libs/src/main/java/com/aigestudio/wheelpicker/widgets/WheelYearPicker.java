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

/** A wheel of the years from a start year to an end year, both included. */
public class WheelYearPicker extends WheelPicker {
    private int yearStart;
    private int yearEnd;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearFrame(year - 100, year + 100);
        setSelectedYear(year);
    }

    /** Shows the years start..end, keeping the current year when it is still inside. */
    public void setYearFrame(int start, int end) {
        int current = getData().isEmpty() ? start : getCurrentYear();
        yearStart = Math.min(start, end);
        yearEnd = Math.max(start, end);
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) years.add(year);
        setData(years);
        setSelectedYear(current);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(Math.max(yearStart, Math.min(yearEnd, year)) - yearStart);
    }

    public int getCurrentYear() {
        return yearStart + getCurrentItemPosition();
    }
}
