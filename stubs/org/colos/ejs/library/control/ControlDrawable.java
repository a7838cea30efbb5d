// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the base of the elements that a DrawingPanel2D draws and lets the user drag.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class ControlDrawable extends ControlElement {
  protected ControlDrawable(Object _object) {
    super(_object);
  }

  protected void apply(String _name) {
    if ("parent".equals(_name)) {
      ((DrawingPanel2D) _control.getElement(text(_name)).getObject()).children.add(this);
    }
  }

  public abstract void draw(Graphics2D _g, DrawingPanel2D _panel);

  // 0: the mouse at pixel (_px,_py) is not on the element, 1: on it, 2: on its second point.
  public int grab(DrawingPanel2D _panel, int _px, int _py) {
    return 0;
  }

  // The user drags the part that grab() gave to world point (_x,_y).
  public void move(double _x, double _y, int _part) {
  }

  protected static boolean near(DrawingPanel2D _panel, int _px, int _py, double _x, double _y) {
    return Math.abs(_panel.toPixX(_x) - _px) <= 4 && Math.abs(_panel.toPixY(_y) - _py) <= 4;
  }

  protected void oval(Graphics2D _g, DrawingPanel2D _panel, double _x, double _y) {
    double _w = number("sizex", 0) * _panel.scaleX(), _h = number("sizey", 0) * _panel.scaleY();
    _g.fill(new Ellipse2D.Double(_panel.toPixX(_x) - _w / 2, _panel.toPixY(_y) - _h / 2, _w, _h));
  }

  protected static void arrow(Graphics2D _g, DrawingPanel2D _panel, double _x, double _y,
      double _dx, double _dy, Color _head) {
    double _x1 = _panel.toPixX(_x), _y1 = _panel.toPixY(_y);
    double _x2 = _panel.toPixX(_x + _dx), _y2 = _panel.toPixY(_y + _dy);
    _g.draw(new Line2D.Double(_x1, _y1, _x2, _y2));
    double _a = Math.atan2(_y2 - _y1, _x2 - _x1);
    Path2D _path = new Path2D.Double();
    _path.moveTo(_x2, _y2);
    _path.lineTo(_x2 - 9 * Math.cos(_a - 0.4), _y2 - 9 * Math.sin(_a - 0.4));
    _path.lineTo(_x2 - 9 * Math.cos(_a + 0.4), _y2 - 9 * Math.sin(_a + 0.4));
    _path.closePath();
    _g.setColor(_head);
    _g.fill(_path);
  }
}
