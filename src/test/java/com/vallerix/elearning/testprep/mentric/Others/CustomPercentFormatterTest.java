/*
 * Pins CustomPercentFormatter's output: grouped thousands, one decimal, a trailing " %", and an
 * empty string for zero.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;

public class CustomPercentFormatterTest {

    @Test
    public void formattedValueHasGroupingOneDecimalAndPercentAndZeroIsBlank() {
        CustomPercentFormatter formatter = new CustomPercentFormatter();
        assertEquals("1,234.6 %", formatter.getFormattedValue(1234.56f));
        assertEquals("0.5 %", formatter.getFormattedValue(0.5f));
        assertEquals("", formatter.getFormattedValue(0f));
    }

    @Test
    public void pieLabelHasPercentOnlyWhenTheChartUsesPercentValues() {
        PieChart chart = new PieChart();
        CustomPercentFormatter formatter = new CustomPercentFormatter(chart);
        // The chart is switched after the formatter is built, so the percent setting must be read
        // at each label, not at construction.
        chart.setUsePercentValues(true);
        assertEquals("42.5 %", formatter.getPieLabel(42.5f, new PieEntry()));
        chart.setUsePercentValues(false);
        assertEquals("42.5", formatter.getPieLabel(42.5f, new PieEntry()));
        assertEquals("", formatter.getPieLabel(0f, new PieEntry()));
        // A formatter built without a chart labels pie values without the percent sign.
        assertEquals("1,200.0", new CustomPercentFormatter().getPieLabel(1200f, new PieEntry()));
    }
}
