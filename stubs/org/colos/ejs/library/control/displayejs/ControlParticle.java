/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A particle; the user's drag writes its x and y
 */
public class ControlParticle extends ControlDrawable {
  public ControlParticle() {
    super(new InteractiveParticle());
    element.onDrag = () -> userChanged("dragaction", "x", element.x, "y", element.y);
  }

  @Override
  protected void set(String property, Object value) {
    if ("angle".equals(property)) ((InteractiveParticle) element).angle = toDouble(value);
    else super.set(property, value);
  }
}
