// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// numberOfElements arrows from x[i], y[i] along sizeX[i]*scalex, sizeY[i]*scaley.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

public class ControlArrowSet2D extends ControlDrawable {
  public ControlArrowSet2D() {
    super(new Set());
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    double[] _x = array("x"), _y = array("y"), _dx = array("sizeX"), _dy = array("sizeY");
    double _scalex = number("scalex", 1), _scaley = number("scaley", 1);
    Color _line = color("lineColor", Color.BLACK), _fill = color("fillColor", Color.BLACK);
    for (int _i = 0; _i < number("numberOfElements", 0); _i++) {
      _g.setColor(_line);
      arrow(_g, _panel, _x[_i], _y[_i], _dx[_i] * _scalex, _dy[_i] * _scaley, _fill);
    }
  }
}
