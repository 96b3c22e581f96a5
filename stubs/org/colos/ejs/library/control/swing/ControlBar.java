/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/**
 * A bar that shows a value between a minimum and a maximum, written with its format
 */
public class ControlBar extends ControlElement {
  private final JProgressBar bar = new JProgressBar(0, ControlSlider.STEPS);
  private double value, minimum, maximum = 1;
  private DecimalFormat format;

  public ControlBar() {
    bar.setStringPainted(true);
  }

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> this.value = toDouble(value);
      case "minimum" -> minimum = toDouble(value);
      case "maximum" -> maximum = toDouble(value);
      case "format" -> format = new DecimalFormat(String.valueOf(value));
      default -> { return; }
    }
    bar.setValue(ControlSlider.toSteps(this.value, minimum, maximum));
    if (format != null) bar.setString(format.format(this.value));
  }
}
