// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the value an EjsControl keeps under a variable's name.
package org.colos.ejs.library.control;

public class Value {
  Object object;

  public Object getObject() {
    return object;
  }
}
