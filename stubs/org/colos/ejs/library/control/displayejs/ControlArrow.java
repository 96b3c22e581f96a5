/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * An arrow; the user's drag of its head writes its sizex and sizey
 */
public class ControlArrow extends ControlDrawable {
  public ControlArrow() {
    this(new InteractiveArrow());
  }

  protected ControlArrow(InteractiveArrow arrow) {
    super(arrow);
    arrow.onDrag = () -> userChanged("dragaction", "sizex", arrow.sizex, "sizey", arrow.sizey);
  }

  @Override
  protected void set(String property, Object value) {
    InteractiveArrow arrow = (InteractiveArrow) element;
    switch (property) {
      case "secondaryColor" -> arrow.secondaryColor = toColor(value);
      case "stroke" -> arrow.stroke = (float) toDouble(value);
      default -> super.set(property, value);
    }
  }
}
