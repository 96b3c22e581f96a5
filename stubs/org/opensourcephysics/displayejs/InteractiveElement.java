/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * What the drawables share: a point, a size, a colour and whether the user may drag them
 */
public abstract class InteractiveElement {
  public double x, y, sizex, sizey;
  public boolean enabled;
  public Color color = Color.blue;
  public String style = "", position = "";
  /** Runs after each drag by the user */
  public Runnable onDrag;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Whether a press at this pixel takes the element */
  public boolean isHit(DrawingPanel2D panel, int px, int py) { return false; }

  /** Follows the mouse to this world point */
  public void dragTo(double wx, double wy) {
    x = wx;
    y = wy;
  }
}
