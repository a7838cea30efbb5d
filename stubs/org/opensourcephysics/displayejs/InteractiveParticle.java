// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the object of a ControlParticle, which draws it and lets the user drag it.
package org.opensourcephysics.displayejs;

public class InteractiveParticle {
}
