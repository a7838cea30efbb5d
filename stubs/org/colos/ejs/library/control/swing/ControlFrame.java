// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// a window; on close it runs onExit, and with exit true it ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  public ControlFrame() {
    super(new JFrame());
    JFrame _frame = (JFrame) _object;
    _frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    _frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent _event) {
        run("onExit");
        if (bool("exit", false)) {
          System.exit(0);
        }
      }
    });
  }

  protected Container container() {
    return ((JFrame) _object).getContentPane();
  }

  protected void apply(String _name) {
    JFrame _frame = (JFrame) _object;
    if ("title".equals(_name)) {
      _frame.setTitle(text(_name));
    } else if ("size".equals(_name) || "location".equals(_name)) {
      String[] _xy = text(_name).split(",");
      int _a = Integer.parseInt(_xy[0].trim()), _b = Integer.parseInt(_xy[1].trim());
      if ("size".equals(_name)) {
        _frame.setSize(_a, _b);
      } else {
        _frame.setLocation(_a, _b);
      }
    } else {
      super.apply(_name);
    }
  }
}
