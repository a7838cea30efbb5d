/*
 * Connects the mirror model to its display by passing the model up, then building its view named
 * "Frame".
 */
package users.ntnu.fkh.mirrorangleimage_pkg;

import org.colos.ejs.library.Simulation;

public class mirrorangleimageSimulation extends Simulation {

  public mirrorangleimageSimulation(mirrorangleimage _model) {
    super(_model);
    _view = new mirrorangleimageView(this, "Frame", null);
  }

}
