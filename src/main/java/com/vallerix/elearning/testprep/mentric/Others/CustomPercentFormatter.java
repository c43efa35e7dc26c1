/*
 * Formats chart values with grouped thousands and one decimal, blanking zeros; pie labels get a
 * trailing " %" only when the attached chart has percent values enabled.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class CustomPercentFormatter extends ValueFormatter {

    public DecimalFormat mFormat;
    private PieChart pieChart;


    public CustomPercentFormatter() {
        // The pattern groups by thousands and keeps exactly one decimal, so 1234.56 becomes
        // "1,234.6".
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    public CustomPercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        // Zero returns an empty label so that zero-sized slices draw no text.
        if (value == 0) {
            return "";
        }
        return mFormat.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // With no chart reference this branch is never taken, so the no-argument constructor
        // yields plain numbers from this method.
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        } else {
            // percentage not enabled
            if (value == 0) {
                return "";
            }
            return mFormat.format(value);
        }
    }
}
