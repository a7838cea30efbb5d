// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// elementnumber particles of size sizex, sizey at x[i], y[i].
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlParticleSet extends ControlDrawable {
  public ControlParticleSet() {
    super(new ElementSet());
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    double[] _x = array("x"), _y = array("y");
    _g.setColor(color("color", Color.RED));
    for (int _i = 0; _i < number("elementnumber", 0); _i++) {
      oval(_g, _panel, _x[_i], _y[_i]);
    }
  }
}
