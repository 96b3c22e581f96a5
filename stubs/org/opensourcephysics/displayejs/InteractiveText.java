/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A text centred on its point; position NORTH draws it above the point, SOUTH below
 */
public class InteractiveText extends InteractiveElement {
  public String text = "";

  public InteractiveText() {
    color = Color.black;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    FontMetrics metrics = g.getFontMetrics();
    int py = panel.yToPix(y);
    if ("NORTH".equals(position)) py -= metrics.getDescent();
    else if ("SOUTH".equals(position)) py += metrics.getAscent();
    else py += (metrics.getAscent() - metrics.getDescent()) / 2;
    g.setColor(color);
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2, py);
  }
}
