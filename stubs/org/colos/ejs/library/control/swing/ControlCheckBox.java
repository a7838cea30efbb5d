// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a check box that shows a boolean variable and writes the user's choice back.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    JCheckBox _box = (JCheckBox) _object;
    _box.addActionListener(_event -> {
      write("variable", _box.isSelected());
      fire("action");
    });
  }

  protected void apply(String _name) {
    if ("variable".equals(_name)) {
      ((JCheckBox) _object).setSelected(bool(_name, false));
    } else {
      super.apply(_name);
    }
  }
}
