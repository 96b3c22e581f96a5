/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * What the drawable controls share: point, size, colour, style, position and enabled
 */
public abstract class ControlDrawable extends ControlElement {
  protected final InteractiveElement element;

  protected ControlDrawable(InteractiveElement element) {
    this.element = element;
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "sizex" -> element.sizex = toDouble(value);
      case "sizey" -> element.sizey = toDouble(value);
      case "enabled" -> element.enabled = toBoolean(value);
      case "color" -> element.color = toColor(value);
      case "style" -> element.style = String.valueOf(value);
      case "elementposition" -> element.position = String.valueOf(value);
      default -> { }
    }
  }
}
