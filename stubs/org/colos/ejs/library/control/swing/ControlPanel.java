// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a panel that holds other elements in its layout.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  public ControlPanel() {
    super(new JPanel());
  }
}
