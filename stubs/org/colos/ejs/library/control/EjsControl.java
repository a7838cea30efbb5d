// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// keeps named values, targets and elements, links element properties to values and
// methods, and runs the method texts of listeners and actions by reflection.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class EjsControl {
  private final Map<String, Value> _values = new HashMap<>();
  private final Map<String, Object> _targets = new HashMap<>();
  private final Map<String, ControlElement> _elements = new LinkedHashMap<>();
  private final Map<String, String> _listeners = new HashMap<>();
  boolean _updateSimulation = true;

  public EjsControl(Object _simulation, String _name, Frame _frame) {
  }

  public abstract void propagateValues();

  public void setValue(String _name, Object _value) {
    _values.computeIfAbsent(_name, _key -> new Value()).object = _value;
  }

  public Value getValue(String _name) {
    return _values.get(_name);
  }

  public double getDouble(String _name) {
    return ((Number) getValue(_name).object).doubleValue();
  }

  public int getInt(String _name) {
    return ((Number) getValue(_name).object).intValue();
  }

  public boolean getBoolean(String _name) {
    return (Boolean) getValue(_name).object;
  }

  public String getString(String _name) {
    return (String) getValue(_name).object;
  }

  public void addTarget(String _name, Object _target) {
    _targets.put(_name, _target);
  }

  public void addListener(String _variable, String _method) {
    _listeners.put(_variable, _method);
  }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element._control = this;
    _elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) {
    return _elements.get(_name);
  }

  public void setUpdateSimulation(boolean _update) {
    _updateSimulation = _update;
  }

  /**
   * This stub ignores the codebase; in EJS, the control uses it to find resources such as images.
   */
  public void setUserCodebase(URL _codebase) {
  }

  public void addElementsMenuEntries() {
  }

  public void update() {
    propagateValues();
    for (ControlElement _element : _elements.values()) {
      _element.update();
    }
  }

  public void initialize() {
    for (ControlElement _element : _elements.values()) {
      _element.clear();
    }
  }

  public void reset() {
    initialize();
  }

  // A property text: a variable's name or %name% (that variable), %target.method()% (its
  // result), "text" (that text), else a constant.
  Object resolve(String _text) {
    if (_text == null) {
      return null;
    }
    String _t = _text.trim();
    if (_t.length() > 1 && _t.startsWith("%") && _t.endsWith("%")) {
      _t = _t.substring(1, _t.length() - 1);
      if (_t.endsWith(")")) {
        return invoke(_t);
      }
    } else if (_t.length() > 1 && _t.startsWith("\"") && _t.endsWith("\"")) {
      return _t.substring(1, _t.length() - 1);
    }
    Value _value = _values.get(_t);
    return _value == null ? _t : _value.object;
  }

  boolean isLinked(String _text) {
    return _text.startsWith("%") || _values.containsKey(_text.trim());
  }

  // Runs a method text such as _model.method() or apply("x"); no prefix: the _simulation target.
  Object invoke(String _text) {
    String _t = _text.trim();
    int _open = _t.indexOf('('), _dot = _t.lastIndexOf('.', _open);
    Object _target = _targets.get(_dot < 0 ? "_simulation" : _t.substring(0, _dot));
    String _name = _t.substring(_dot + 1, _open).trim();
    String _arg = _t.substring(_open + 1, _t.lastIndexOf(')')).replace("\"", "").trim();
    try {
      for (Method _method : _target.getClass().getMethods()) {
        if (_method.getName().equals(_name) && _method.getParameterCount() == (_arg.isEmpty() ? 0 : 1)) {
          return _arg.isEmpty() ? _method.invoke(_target) : _method.invoke(_target, _arg);
        }
      }
    } catch (ReflectiveOperationException _exc) {
      throw new IllegalStateException(_text, _exc);
    }
    throw new IllegalArgumentException("No method for " + _text);
  }

  // The user changed the variable that a property's text links to.
  void variableChanged(String _text, Object _value) {
    String _name = _text.replace("%", "").trim();
    setValue(_name, _value);
    String _listener = _listeners.get(_name);
    if (_listener != null) {
      invoke(_listener);
    }
  }
}
