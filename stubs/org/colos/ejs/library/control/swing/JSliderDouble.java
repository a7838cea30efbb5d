// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the Swing slider of a ControlSlider (which maps its double value to hundredths).
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
}
