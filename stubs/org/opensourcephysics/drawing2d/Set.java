// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the object of a ControlArrowSet2D, which draws the arrows.
package org.opensourcephysics.drawing2d;

public class Set {
}
