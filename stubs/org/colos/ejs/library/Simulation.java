// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// joins a model and its view, and plays the model with a Swing timer.
package org.colos.ejs.library;

import javax.swing.Timer;

public abstract class Simulation {
  protected Model _model;
  protected View _view;
  private final Timer _timer = new Timer(40, _e -> step());

  protected Simulation(Model _model) {
    this._model = _model;
  }

  public Model getModel() {
    return _model;
  }

  public String translateString(String _key, String _default) {
    return _default; // no translations are shipped
  }

  public boolean isPlaying() {
    return _timer.isRunning();
  }

  public boolean isPaused() {
    return !_timer.isRunning();
  }

  public void play() {
    _timer.start();
  }

  public void pause() {
    _timer.stop();
  }

  private void step() {
    _model._evolution();
    _model._constraints();
    _view.update();
  }

  public void reset() {
    _model._resetModel();
    _view.reset();
    initialize();
  }

  public void initialize() {
    _model._initialization();
    _model._constraints();
    _view.initialize();
    _view.update();
  }

  public void updateAfterModelAction() {
    _model._constraints();
    _view.update();
  }

  public void apply(String _variable) {
    _view.read(_variable);
  }
}
