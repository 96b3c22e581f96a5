/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One element of a view: parses its properties, binds them to view variables or model calls and
 * runs its actions. Each control maps the values onto its Swing or drawable object.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "dragaction", "onExit", "_ejs_SecondAction_");

  EjsControl control;
  private String position;
  private final Map<String, String> actions = new HashMap<>();
  /** Property to the view variable, or the model call, whose value it shows */
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private boolean showing;

  /** The Swing or drawable object */
  public abstract Object getObject();

  /** Maps a property's value onto the object; properties it does not know are ignored */
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if ("position".equals(property)) position = value;
    else if ("parent".equals(property)) control.getElement(value).add(this, position);
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) bind(property, value.substring(1, value.length() - 1));
    else if (control.hasVariable(value)) bind(property, value);
    else show(property, constant(value));
    return this;
  }

  private void bind(String property, String binding) {
    bindings.put(property, binding);
    show(property, valueOf(binding));
  }

  private Object valueOf(String binding) {
    return binding.contains("(") ? control.call(binding) : control.getObject(binding);
  }

  private void show(String property, Object value) {
    showing = true;
    try {
      set(property, value);
    } finally {
      showing = false;
    }
  }

  void refresh() {
    bindings.forEach((property, binding) -> show(property, valueOf(binding)));
  }

  /** Adds a child's component; a border layout takes the child's position */
  protected void add(ControlElement child, String position) {
    Container container = container();
    container.add((Component) child.getObject(), position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
    container.revalidate();
  }

  protected Container container() { return (Container) getObject(); }

  /**
   * The user changed properties, given as pairs of name and value: their variables take the
   * values and their listeners run, then the action
   */
  protected void userChanged(String action, Object... pairs) {
    if (showing) return;
    List<String> changed = new ArrayList<>();
    for (int i = 0; i < pairs.length; i += 2) {
      String variable = bindings.get((String) pairs[i]);
      if (variable != null && !variable.contains("(")) {
        control.setValue(variable, pairs[i + 1]);
        changed.add(variable);
      }
    }
    changed.forEach(control::variableChanged);
    runAction(action);
  }

  /** Runs the action, if set, then the second action */
  protected void runAction(String action) {
    if (actions.containsKey(action)) control.call(actions.get(action));
    if (actions.containsKey("_ejs_SecondAction_")) control.call(actions.get("_ejs_SecondAction_"));
  }

  private static Object constant(String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    if ("true".equals(value) || "false".equals(value)) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException e) {
      return value;
    }
  }

  protected static double toDouble(Object value) { return ((Number) value).doubleValue(); }

  protected static boolean toBoolean(Object value) { return (Boolean) value; }

  /** A Color, or the name of one of Color's constants */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField(String.valueOf(value)).get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Not a colour: " + value, e);
    }
  }

  /** "548,329" */
  protected static int[] toPair(Object value) {
    String[] parts = String.valueOf(value).split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** "border" or "grid:rows,columns,hgap,vgap" */
  protected static LayoutManager toLayout(Object value) {
    String layout = String.valueOf(value);
    if (!layout.startsWith("grid:")) return new BorderLayout();
    String[] n = layout.substring(5).split(",");
    return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
  }
}
