/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library;

/**
 * What a Simulation drives: start values, one step of the evolution and the fixed relations
 */
public interface Model {
  /** Puts every variable back to its start value, fixed relations included */
  void reset();

  /** Advances the evolution by one step */
  void step();

  /** Runs the fixed relations */
  void update();
}
