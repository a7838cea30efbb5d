// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a polygon through the first maxpoints points of x, y.
package org.colos.ejs.library.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlPoligon extends ControlDrawable {
  public ControlPoligon() {
    super(new InteractivePoligon());
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    if (!bool("visible", true)) {
      return;
    }
    double[] _x = array("x"), _y = array("y");
    int _n = Math.min((int) number("maxpoints", _x.length), _x.length);
    Path2D _path = new Path2D.Double();
    for (int _i = 0; _i < _n; _i++) {
      if (_i == 0) {
        _path.moveTo(_panel.toPixX(_x[_i]), _panel.toPixY(_y[_i]));
      } else {
        _path.lineTo(_panel.toPixX(_x[_i]), _panel.toPixY(_y[_i]));
      }
    }
    if (_n > 0 && bool("closed", false)) {
      _path.closePath();
    }
    _g.setColor(color("color", color("secondaryColor", Color.BLACK)));
    _g.setStroke(new BasicStroke((float) number("stroke", 1)));
    _g.draw(_path);
  }
}
