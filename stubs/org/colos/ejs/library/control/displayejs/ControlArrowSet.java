/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

/**
 * elementnumber arrows at the x values of an array
 */
public class ControlArrowSet extends ControlArrow {
  public ControlArrowSet() {
    super(new ElementSet());
  }

  @Override
  protected void set(String property, Object value) {
    ElementSet set = (ElementSet) element;
    if ("elementnumber".equals(property)) set.number = (int) toDouble(value);
    else if ("x".equals(property) && value instanceof double[]) set.xs = (double[]) value;
    else super.set(property, value);
  }
}
