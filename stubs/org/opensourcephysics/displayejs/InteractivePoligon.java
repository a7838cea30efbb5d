// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the object of a ControlPoligon, which draws it.
package org.opensourcephysics.displayejs;

public class InteractivePoligon {
}
