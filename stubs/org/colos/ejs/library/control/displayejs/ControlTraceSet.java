// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// elementnumber traces; at every update, one in skippoints+1, trace i takes the point
// (x[i],y[i]) while active[i]; drawn as a line where connected[i], else as dots.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.colos.ejs.library.control.ControlDrawable;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlTraceSet extends ControlDrawable {
  private final List<List<double[]>> _traces = new ArrayList<>();
  private int _updates;

  public ControlTraceSet() {
    super(new TraceSet());
  }

  protected void update() {
    int _n = (int) number("elementnumber", 1);
    while (_traces.size() < _n) {
      _traces.add(new ArrayList<>());
    }
    if (_updates++ % ((int) number("skippoints", 0) + 1) != 0) {
      return;
    }
    double[] _x = array("x"), _y = array("y");
    boolean[] _active = (boolean[]) value("active");
    for (int _i = 0; _i < _n; _i++) {
      if (_active[_i]) {
        _traces.get(_i).add(new double[] {_x[_i], _y[_i]});
      }
    }
  }

  protected void clear() {
    _traces.clear();
    _updates = 0;
  }

  public void draw(Graphics2D _g, DrawingPanel2D _panel) {
    boolean[] _connected = (boolean[]) value("connected");
    _g.setColor(color("color", Color.BLACK));
    for (int _i = 0; _i < _traces.size(); _i++) {
      Path2D _path = new Path2D.Double();
      for (double[] _point : _traces.get(_i)) {
        double _px = _panel.toPixX(_point[0]), _py = _panel.toPixY(_point[1]);
        if (!_connected[_i]) {
          _g.fill(new Rectangle2D.Double(_px - 1, _py - 1, 2, 2));
        } else if (_path.getCurrentPoint() == null) {
          _path.moveTo(_px, _py);
        } else {
          _path.lineTo(_px, _py);
        }
      }
      _g.draw(_path);
    }
  }
}
