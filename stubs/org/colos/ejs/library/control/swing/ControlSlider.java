// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a slider for a double variable, in steps of 0.01, titled by its format; dragaction runs
// while it is dragged, action when it is let go.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private boolean _taking; // true while the slider takes the variable's value

  public ControlSlider() {
    super(new JSliderDouble());
    JSliderDouble _slider = (JSliderDouble) _object;
    _slider.addChangeListener(_event -> {
      if (!_taking) {
        write("variable", _slider.getValue() / 100.0);
        fire(_slider.getValueIsAdjusting() ? "dragaction" : "action");
      }
    });
  }

  private int steps(String _name) {
    return (int) Math.round(number(_name, 0) * 100);
  }

  protected void apply(String _name) {
    JSliderDouble _slider = (JSliderDouble) _object;
    _taking = true;
    switch (_name) {
      case "minimum":
        _slider.setMinimum(steps(_name));
        break;
      case "maximum":
        _slider.setMaximum(steps(_name));
        break;
      case "variable":
      case "format":
        _slider.setValue(steps("variable"));
        if (text("format") != null) {
          _slider.setBorder(BorderFactory.createTitledBorder(
            new DecimalFormat(text("format")).format(number("variable", 0))));
        }
        break;
      default:
        super.apply(_name);
    }
    _taking = false;
  }
}
