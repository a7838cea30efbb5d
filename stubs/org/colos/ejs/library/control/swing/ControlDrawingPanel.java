// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a drawing panel with a world box; mouse press, drag and release go to the enabled
// element under the mouse, topmost first.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import org.colos.ejs.library.control.ControlDrawable;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private ControlDrawable _grabbed;
  private int _part;

  public ControlDrawingPanel() {
    super(new DrawingPanel2D());
    DrawingPanel2D _panel = (DrawingPanel2D) _object;
    MouseAdapter _mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent _event) {
        for (int _i = _panel.children.size() - 1; _i >= 0 && _grabbed == null; _i--) {
          _part = _panel.children.get(_i).grab(_panel, _event.getX(), _event.getY());
          _grabbed = _part > 0 ? _panel.children.get(_i) : null;
        }
        if (_grabbed != null) {
          _grabbed.fire("pressaction");
        }
      }

      public void mouseDragged(MouseEvent _event) {
        if (_grabbed != null) {
          _grabbed.move(_panel.toX(_event.getX()), _panel.toY(_event.getY()), _part);
          _grabbed.fire("dragaction");
        }
      }

      public void mouseReleased(MouseEvent _event) {
        if (_grabbed != null) {
          _grabbed.fire("action");
        }
        _grabbed = null;
      }
    };
    _panel.addMouseListener(_mouse);
    _panel.addMouseMotionListener(_mouse);
  }

  protected void update() {
    super.update();
    ((DrawingPanel2D) _object).repaint();
  }

  protected void apply(String _name) {
    DrawingPanel2D _panel = (DrawingPanel2D) _object;
    switch (_name) {
      case "minimumX":
        _panel.xmin = number(_name, -1);
        break;
      case "maximumX":
        _panel.xmax = number(_name, 1);
        break;
      case "minimumY":
        _panel.ymin = number(_name, -1);
        break;
      case "maximumY":
        _panel.ymax = number(_name, 1);
        break;
      case "square":
        _panel.square = bool(_name, false);
        break;
      default:
        super.apply(_name);
    }
  }
}
