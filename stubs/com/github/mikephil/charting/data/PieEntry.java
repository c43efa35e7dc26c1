// Stand-in for MPAndroidChart's PieEntry: one slice of a pie.
package com.github.mikephil.charting.data;

public class PieEntry {
}
