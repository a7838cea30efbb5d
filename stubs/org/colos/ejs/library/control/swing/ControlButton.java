// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) _object).addActionListener(_event -> fire("action"));
  }

  protected void apply(String _name) {
    if ("text".equals(_name)) {
      ((JButton) _object).setText(text(_name));
    } else {
      super.apply(_name);
    }
  }
}
