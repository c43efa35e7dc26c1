// Stand-in for MPAndroidChart's PieChart: keeps only its use-percent-values flag; draws nothing.
package com.github.mikephil.charting.charts;

public class PieChart {

    private boolean usePercentValues;

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }
}
