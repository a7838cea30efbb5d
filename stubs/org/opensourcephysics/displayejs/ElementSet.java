// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the object of a ControlParticleSet, which draws the particles.
package org.opensourcephysics.displayejs;

/**
 * Empty here, unlike the library class, which draws the particles.
 */
public class ElementSet {
}
