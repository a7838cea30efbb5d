// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the object of a ControlTraceSet, which keeps and draws the traces.
package org.opensourcephysics.displayejs;

/**
 * Empty here, unlike the library class, which keeps and draws traces.
 */
public class TraceSet {
}
