/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A number of like arrows, one at each of the x values, sharing all else
 */
public class ElementSet extends InteractiveArrow {
  public int number;
  public double[] xs = {};

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (int i = 0; i < Math.min(number, xs.length); i++) {
      x = xs[i];
      super.draw(g, panel);
    }
  }
}
