/*
 * Groups the data and display settings for one chart series; it has no behavior beyond its two
 * constructors.
 */
package unnamed;

import java.util.Vector;

public final class ChartSeries {
  public String     name;
  public String     label;
  public double[]   values;
  public Vector     points;
  public int        order;
  public boolean    visible;
  public boolean    smooth;
  public boolean    ready;
  public String     color;
  public String     axis;

  //---------------------------- ChartSeries --------------------------------
  public ChartSeries(final String name, final String label, final double[] values,
                     final Vector points, final int order, final boolean visible,
                     final boolean smooth, final String color, final String axis) {
    this.name = name;
    this.label = label;
    this.points = points;
    this.values = values;
    this.order = order;
    this.visible = visible;
    this.smooth = smooth;
    this.color = color;
    this.axis = axis;
    // ready is set to true only here. The no-argument constructor leaves it false and every
    // reference field null, so such an object must be filled in before use.
    ready = true;
  }

  //---------------------------- ChartSeries --------------------------------
  public ChartSeries() {
  }

}
