/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library;

import javax.swing.Timer;

/**
 * Plays, pauses and resets a model and keeps its view up to date
 */
public abstract class Simulation {
  private Model model;
  private View view;
  /** About 20 steps a second while playing, run on the event dispatch thread */
  private final Timer timer = new Timer(50, e -> step());

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  private void step() {
    model.step();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    view.update();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** No translations ship with this program, so the text is always the fallback */
  public String translateString(String key, String fallback) { return fallback; }
}
