/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for a variable between a minimum and a maximum; with closest it snaps to the nearest
 * of its ticks, and its format shows the value above it
 */
public class ControlSlider extends ControlElement {
  /** The Swing slider's and bar's whole range, mapped onto minimum..maximum */
  static final int STEPS = 1000;

  private final JSlider slider = new JSlider(0, STEPS, 0);
  private final TitledBorder border = new TitledBorder("");
  private double value, minimum, maximum = 1;
  private int ticks;
  private boolean closest;
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(e -> {
      double moved = minimum + (maximum - minimum) * slider.getValue() / STEPS;
      if (closest && ticks > 1) {
        double tick = (maximum - minimum) / (ticks - 1);
        moved = minimum + Math.round((moved - minimum) / tick) * tick;
      }
      if (moved != value) {
        value = moved;
        showFormat();
        userChanged("dragaction", "variable", moved);
      }
    });
  }

  static int toSteps(double value, double minimum, double maximum) {
    return (int) Math.round((value - minimum) / (maximum - minimum) * STEPS);
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable", "value" -> this.value = toDouble(value);
      case "minimum" -> minimum = toDouble(value);
      case "maximum" -> maximum = toDouble(value);
      case "ticks" -> ticks = (int) toDouble(value);
      case "closest" -> closest = toBoolean(value);
      case "format" -> format = new DecimalFormat(String.valueOf(value));
      default -> { return; }
    }
    if (ticks > 1) slider.setMajorTickSpacing(STEPS / (ticks - 1));
    slider.setPaintTicks(ticks > 1);
    slider.setSnapToTicks(closest);
    slider.setValue(toSteps(this.value, minimum, maximum));
    showFormat();
  }

  private void showFormat() {
    if (format != null) border.setTitle(format.format(value));
    slider.repaint();
  }
}
