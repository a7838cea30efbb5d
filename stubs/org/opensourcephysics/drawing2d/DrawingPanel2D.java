// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a panel that shows the world box xmin..xmax, ymin..ymax (with one scale for both axes
// when square) and draws its elements in order.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlDrawable;

public class DrawingPanel2D extends JPanel {
  public final List<ControlDrawable> children = new ArrayList<>();
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;

  public double scaleX() {
    double _scale = getWidth() / (xmax - xmin);
    return square ? Math.min(_scale, getHeight() / (ymax - ymin)) : _scale;
  }

  public double scaleY() {
    double _scale = getHeight() / (ymax - ymin);
    return square ? Math.min(_scale, getWidth() / (xmax - xmin)) : _scale;
  }

  public double toPixX(double _x) {
    return getWidth() / 2.0 + (_x - (xmin + xmax) / 2) * scaleX();
  }

  public double toPixY(double _y) {
    return getHeight() / 2.0 - (_y - (ymin + ymax) / 2) * scaleY();
  }

  public double toX(int _px) {
    return (xmin + xmax) / 2 + (_px - getWidth() / 2.0) / scaleX();
  }

  public double toY(int _py) {
    return (ymin + ymax) / 2 - (_py - getHeight() / 2.0) / scaleY();
  }

  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    for (ControlDrawable _child : children) {
      Graphics2D _g2 = (Graphics2D) _g.create();
      _g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      _child.draw(_g2, this);
      _g2.dispose();
    }
  }
}
