/*
 * Stand-in for the Open Source Physics display classes, which no registry serves: written for this
 * program from what its view calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Draws its elements in the order added, between world limits; the mouse drags the topmost
 * enabled element that it presses on
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One scale on both axes */
  public boolean square;
  private final List<InteractiveElement> drawables = new ArrayList<>();
  private InteractiveElement dragged;

  public DrawingPanel2D() {
    setBackground(Color.white);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        dragged = null;
        for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
          InteractiveElement element = drawables.get(i);
          if (element.enabled && element.isHit(DrawingPanel2D.this, e.getX(), e.getY())) dragged = element;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (dragged == null) return;
        dragged.dragTo(pixToX(e.getX()), pixToY(e.getY()));
        if (dragged.onDrag != null) dragged.onDrag.run();
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveElement element) { drawables.add(element); }

  /** Pixels per unit along x */
  public double scaleX() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  /** Pixels per unit along y */
  public double scaleY() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  public int xToPix(double x) { return (int) Math.round(getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scaleX()); }

  public int yToPix(double y) { return (int) Math.round(getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scaleY()); }

  public double pixToX(int px) { return (minimumX + maximumX) / 2 + (px - getWidth() / 2.0) / scaleX(); }

  public double pixToY(int py) { return (minimumY + maximumY) / 2 - (py - getHeight() / 2.0) / scaleY(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : drawables) element.draw(g2, this);
    g2.dispose();
  }
}
