// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the base of an EJS model, with the hooks its simulation calls.
package org.colos.ejs.library;

public abstract class Model {
  public Simulation _simulation;

  public abstract void _resetModel();

  public abstract void _initialization();

  public abstract void _evolution();

  public abstract void _constraints();

  public void _reset() {
    _simulation.reset();
  }

  public void _initialize() {
    _simulation.initialize();
  }

  public void _play() {
    _simulation.play();
  }

  public void _onExit() {
    _simulation.pause();
  }
}
