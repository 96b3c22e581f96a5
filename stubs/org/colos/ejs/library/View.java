/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library;

/**
 * What a Simulation and its controls call on a view
 */
public interface View {
  /** Restores the elements' constant properties */
  void reset();

  /** Copies the model to the view and refreshes every element */
  void update();

  /** Copies the named view variable into the model */
  void read(String name);
}
