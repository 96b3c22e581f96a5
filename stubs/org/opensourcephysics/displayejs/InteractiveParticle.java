/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A rectangle, or with style WHEEL a circle with spokes turned by angle, centred on its point
 */
public class InteractiveParticle extends InteractiveElement {
  public double angle;

  private int width(DrawingPanel2D panel) { return (int) Math.round(Math.abs(sizex) * panel.scaleX()); }

  private int height(DrawingPanel2D panel) { return (int) Math.round(Math.abs(sizey) * panel.scaleY()); }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int w = width(panel), h = height(panel), cx = panel.xToPix(x), cy = panel.yToPix(y);
    g.setColor(color);
    if ("WHEEL".equals(style)) {
      g.fillOval(cx - w / 2, cy - h / 2, w, h);
      g.setColor(Color.black);
      g.drawOval(cx - w / 2, cy - h / 2, w, h);
      for (int k = 0; k < 4; k++) {
        double spoke = angle + k * Math.PI / 2;
        g.drawLine(cx, cy, cx + (int) Math.round(w / 2.0 * Math.cos(spoke)), cy - (int) Math.round(h / 2.0 * Math.sin(spoke)));
      }
    } else {
      g.fillRect(cx - w / 2, cy - h / 2, w, h);
      g.setColor(Color.black);
      g.drawRect(cx - w / 2, cy - h / 2, w, h);
    }
  }

  @Override
  public boolean isHit(DrawingPanel2D panel, int px, int py) {
    return Math.abs(px - panel.xToPix(x)) <= width(panel) / 2 && Math.abs(py - panel.yToPix(y)) <= height(panel) / 2;
  }
}
