/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window; with exit true, closing it runs onExit and ends the program
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        runAction("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container container() { return frame.getContentPane(); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle(String.valueOf(value));
      case "layout" -> frame.getContentPane().setLayout(toLayout(value));
      case "visible" -> {
        // Shown once the elements being built are in place, so that the window opens at its size
        boolean visible = toBoolean(value);
        SwingUtilities.invokeLater(() -> frame.setVisible(visible));
      }
      case "background" -> frame.getContentPane().setBackground(toColor(value));
      case "exit" -> exit = toBoolean(value);
      case "size" -> frame.setSize(toPair(value)[0], toPair(value)[1]);
      case "location" -> frame.setLocation(toPair(value)[0], toPair(value)[1]);
      default -> { }
    }
  }
}
