/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

/**
 * A text at a point
 */
public class ControlText extends ControlDrawable {
  public ControlText() {
    super(new InteractiveText());
  }

  @Override
  protected void set(String property, Object value) {
    if ("text".equals(property)) ((InteractiveText) element).text = String.valueOf(value);
    else super.set(property, value);
  }
}
