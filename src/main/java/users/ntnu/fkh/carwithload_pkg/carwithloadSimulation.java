package users.ntnu.fkh.carwithload_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

/**
 * This class is the simulation of an Open Source Physics program
 */
class carwithloadSimulation extends Simulation {

  /**
   * Constructor carwithloadSimulation
   *
   * @param _model carwithload
   * @param _name String
   * @param _frame Frame
   */
  public carwithloadSimulation(carwithload _model, String _name, Frame _frame) {
    // The model's methods ask for the play state while the view is being built.
    _model._simulation = this;
    setModel(_model);
    // carwithload's constructor reads this view back through getView and casts it to
    // carwithloadView.
    setView(new carwithloadView(this, _name, _frame));
  }
}
