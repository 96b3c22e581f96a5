/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An arrow from its point by sizex, sizey; style SEGMENT draws no head. The user drags its head.
 */
public class InteractiveArrow extends InteractiveElement {
  public Color secondaryColor = Color.blue;
  public float stroke = 1;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.drawLine(x0, y0, x1, y1);
    g.setStroke(new BasicStroke(1));
    double length = Math.hypot(x1 - x0, y1 - y0);
    if ("SEGMENT".equals(style) || length < 1) return;
    double ux = (x1 - x0) / length, uy = (y1 - y0) / length, head = Math.min(8, length / 2);
    Polygon tip = new Polygon();
    tip.addPoint(x1, y1);
    tip.addPoint((int) Math.round(x1 - head * ux + head / 2 * uy), (int) Math.round(y1 - head * uy - head / 2 * ux));
    tip.addPoint((int) Math.round(x1 - head * ux - head / 2 * uy), (int) Math.round(y1 - head * uy + head / 2 * ux));
    g.setColor(secondaryColor);
    g.fillPolygon(tip);
  }

  @Override
  public boolean isHit(DrawingPanel2D panel, int px, int py) {
    return Math.hypot(px - panel.xToPix(x + sizex), py - panel.yToPix(y + sizey)) <= 6;
  }

  @Override
  public void dragTo(double wx, double wy) {
    sizex = wx - x;
    sizey = wy - y;
  }
}
