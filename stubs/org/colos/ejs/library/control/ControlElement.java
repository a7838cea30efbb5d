// Stand-in for the EJS / Open Source Physics library, which no registry serves:
// the base of the view's elements: properties, their current values, the properties that
// every Swing element shares, and the user's changes and actions.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.BoxLayout;

public abstract class ControlElement {
  protected EjsControl _control;
  protected final Object _object;
  private final Map<String, String> _properties = new LinkedHashMap<>();

  protected ControlElement(Object _object) {
    this._object = _object;
  }

  public Object getObject() {
    return _object;
  }

  public ControlElement setProperty(String _name, String _value) {
    _properties.put(_name, _value);
    apply(_name);
    return this;
  }

  // Takes the current value of each property linked to a variable or a method.
  protected void update() {
    for (Map.Entry<String, String> _property : _properties.entrySet()) {
      if (_control.isLinked(_property.getValue())) {
        apply(_property.getKey());
      }
    }
  }

  protected void clear() {
  }

  protected void apply(String _name) {
    Component _component = (Component) _object;
    switch (_name) {
      case "parent":
        Container _parent = _control.getElement(text(_name)).container();
        String _position = text("position");
        _parent.add(_component, _position == null ? BorderLayout.CENTER
          : Character.toUpperCase(_position.charAt(0)) + _position.substring(1));
        _parent.revalidate();
        break;
      case "layout":
        container().setLayout(layout(text(_name)));
        break;
      case "background":
        _component.setBackground(color(_name, null));
        break;
      case "enabled":
        _component.setEnabled(bool(_name, true));
        break;
      case "visible":
        _component.setVisible(bool(_name, true));
        break;
      default: // accepted, not needed here
    }
  }

  protected Container container() {
    return (Container) _object;
  }

  private LayoutManager layout(String _text) {
    String[] _part = _text.split("[:,]");
    int[] _n = new int[_part.length];
    for (int _i = 1; _i < _part.length; _i++) {
      _n[_i] = Integer.parseInt(_part[_i].trim());
    }
    // Only hbox and grid layouts are built in this stub; any other layout text, such as vbox or
    // flow, which EJS also accepts, falls back to a BorderLayout.
    switch (_part[0]) {
      case "hbox":
        return new BoxLayout(container(), BoxLayout.X_AXIS);
      case "grid":
        return new GridLayout(_n[1], _n[2], _n[3], _n[4]);
      default:
        return _n.length > 2 ? new BorderLayout(_n[1], _n[2]) : new BorderLayout();
    }
  }

  protected Object value(String _name) {
    return _control.resolve(_properties.get(_name));
  }

  protected String text(String _name) {
    Object _value = value(_name);
    return _value == null ? null : _value.toString();
  }

  protected double number(String _name, double _default) {
    Object _value = value(_name);
    return _value instanceof Number ? ((Number) _value).doubleValue()
      : _value == null ? _default : Double.parseDouble(_value.toString());
  }

  protected boolean bool(String _name, boolean _default) {
    Object _value = value(_name);
    return _value == null ? _default : Boolean.parseBoolean(_value.toString());
  }

  protected double[] array(String _name) {
    return (double[]) value(_name);
  }

  // A colour by name (RED, lightGray) or as r,g,b.
  protected Color color(String _name, Color _default) {
    String _text = text(_name);
    if (_text == null) {
      return _default;
    }
    String[] _rgb = _text.split(",");
    if (_rgb.length == 3) {
      return new Color(Integer.parseInt(_rgb[0].trim()), Integer.parseInt(_rgb[1].trim()),
        Integer.parseInt(_rgb[2].trim()));
    }
    try {
      return (Color) Color.class.getField(_text.trim()).get(null);
    } catch (ReflectiveOperationException _exc) {
      return _default;
    }
  }

  // The user changed the variable linked to property _name.
  protected void write(String _name, Object _value) {
    if (_control._updateSimulation) {
      _control.variableChanged(_properties.get(_name), _value);
    }
  }

  protected void run(String _action) {
    String _method = _properties.get(_action);
    if (_method != null) {
      _control.invoke(_method);
    }
  }

  // The element's own action, then its second action.
  public void fire(String _action) {
    if (_control._updateSimulation) {
      run(_action);
      run("_ejs_SecondAction_");
    }
  }
}
