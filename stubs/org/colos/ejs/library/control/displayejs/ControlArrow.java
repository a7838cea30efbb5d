// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// an arrow from x, y along sizex, sizey; when enabled the user drags its tail, when
// enabledSecondary its head.
package org.colos.ejs.library.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlArrow extends ControlDrawable {
  public ControlArrow() {
    super(new InteractiveArrow());
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    Color _color = color("color", Color.BLACK);
    _g.setColor(_color);
    _g.setStroke(new BasicStroke((float) number("stroke", 1)));
    arrow(_g, _panel, number("x", 0), number("y", 0), number("sizex", 0), number("sizey", 0), _color);
  }

  public int grab(DrawingPanel2D _panel, int _px, int _py) {
    double _x = number("x", 0), _y = number("y", 0);
    if (bool("enabledSecondary", false)
        && near(_panel, _px, _py, _x + number("sizex", 0), _y + number("sizey", 0))) {
      return 2;
    }
    return bool("enabled", false) && near(_panel, _px, _py, _x, _y) ? 1 : 0;
  }

  public void move(double _x, double _y, int _part) {
    if (_part == 2) {
      write("sizex", _x - number("x", 0));
      write("sizey", _y - number("y", 0));
    } else {
      write("x", _x);
      write("y", _y);
    }
  }
}
