// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a progress bar that shows a variable between minimum and maximum, with a format text.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.JProgressBar;
import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  public ControlBar() {
    super(new JProgressBar());
    ((JProgressBar) _object).setStringPainted(true);
  }

  protected void apply(String _name) {
    JProgressBar _bar = (JProgressBar) _object;
    switch (_name) {
      case "minimum":
        _bar.setMinimum((int) number(_name, 0));
        break;
      case "maximum":
        _bar.setMaximum((int) number(_name, 100));
        break;
      case "variable":
      case "format":
        double _value = number("variable", 0);
        _bar.setValue((int) Math.round(_value));
        if (text("format") != null) {
          _bar.setString(new DecimalFormat(text("format")).format(_value));
        }
        break;
      default:
        super.apply(_name);
    }
  }
}
