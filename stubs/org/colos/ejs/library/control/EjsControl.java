/*
 * Stand-in for the Easy Java Simulations runtime, which no registry serves: written for this
 * program from what its view, model and simulation call.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.View;

/**
 * A table of named view variables and the elements bound to them
 */
public class EjsControl {
  /** [target.]method() or method("text") */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");

  private final Object simulation;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** What getValue gives: the variable's current object */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Object simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Model to view: no listener runs */
  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public Object getObject(String name) { return values.get(name); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public String getString(String name) { return String.valueOf(values.get(name)); }

  boolean hasVariable(String name) { return values.containsKey(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** The action runs, on this control unless it names a target, when the user changes the variable */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  void variableChanged(String variable) {
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action, this);
  }

  /** Copies the variable into the model, unless updates of the simulation are off */
  public void apply(String variable) {
    if (updateSimulation && this instanceof View) ((View) this).read(variable);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Runs a call that names no target on the simulation */
  Object call(String call) { return invoke(call, simulation); }

  private Object invoke(String call, Object defaultTarget) {
    Matcher parts = CALL.matcher(call.trim());
    if (!parts.matches()) throw new IllegalArgumentException("Not a method call: " + call);
    Object target = parts.group(1) == null ? defaultTarget : targets.get(parts.group(1));
    Object[] arguments = parts.group(3) == null ? new Object[0] : new Object[] {parts.group(3)};
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(parts.group(2)) && method.getParameterCount() == arguments.length) {
        try {
          method.setAccessible(true);
          return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
          throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(call, e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(call, e);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }

  /** Copies the model to the variables, then every element shows its bound properties */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  /** The view copies its model's variables here */
  public void propagateValues() {
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The view restores its elements' constant properties itself; the table keeps nothing else to reset */
  public void reset() {
  }

  /** Nothing to prepare: the table fills on the first update() */
  public void initialize() {
  }

  /** Nothing in this program loads resources from the codebase, so it is not kept */
  public void setUserCodebase(URL codebase) {
  }

  /** The stand-in gives its elements no menus */
  public void addElementsMenuEntries() {
  }
}
