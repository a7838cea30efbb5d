// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// what a simulation asks of its view.
package org.colos.ejs.library;

public interface View {
  void update();

  void initialize();

  void reset();

  void read(String _variable);
}
