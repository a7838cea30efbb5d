// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a particle of size sizex, sizey at x, y; when enabled the user drags it.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlParticle extends ControlDrawable {
  public ControlParticle() {
    super(new InteractiveParticle());
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    _g.setColor(color("color", Color.RED));
    oval(_g, _panel, number("x", 0), number("y", 0));
  }

  public int grab(DrawingPanel2D _panel, int _px, int _py) {
    boolean _on = Math.abs(_panel.toX(_px) - number("x", 0)) <= number("sizex", 0) / 2
      && Math.abs(_panel.toY(_py) - number("y", 0)) <= number("sizey", 0) / 2;
    return bool("enabled", false) && _on ? 1 : 0;
  }

  public void move(double _x, double _y, int _part) {
    write("x", _x);
    write("y", _y);
  }
}
