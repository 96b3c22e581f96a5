/*
 * Builds the Swing and 2D drawing view for a car-with-load simulation and keeps it in step with
 * the model, a `carwithload` object reached through the simulation. The constructor first resets
 * the model and then builds every element in `createControl` on the Swing event thread. It turns
 * updates back into the simulation on only after two `update()` calls, and finally registers a
 * listener for each variable name. `propagateValues` copies each public model field into the
 * view's value table under the same name, and `read(String)` copies one named value back, so a
 * name must match across both methods, the listeners and the element properties. `reset` restores
 * only the fixed, literal element properties and then defers to the superclass.
 */
package users.ntnu.fkh.carwithload_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * This class is the view of an Open Source Physics program
 */
class carwithloadView extends EjsControl implements View {
  /**
   * Kept so `propagateValues` can read the play and pause state, and so element labels can be
   * looked up through `translateString`.
   */
  private carwithloadSimulation _simulation = null;
  /**
   * Set once in the constructor from `getModel()`; `read` and `propagateValues` access its public
   * fields directly rather than through accessors.
   */
  private carwithload _model = null;

  // Generated variables
  public Component Frame;
  /**
   * The drawing surface, with world coordinates fixed to `xmin`..`xmax` by `ymin`..`ymax` because
   * autoscaling is off and `square` keeps the aspect ratio equal.
   */
  public DrawingPanel2D DrawingPanel;
  /**
   * Set of vertical segments, one per element up to `n`, placed at the x values in the `X` array
   * and hanging from `ymax` with height `bh`.
   */
  public ElementSet background;
  /**
   * Thick horizontal segment (stroke 8) starting at `xmin` at height `yb`, with a width computed
   * by a model method.
   */
  public InteractiveArrow baseline;
  /**
   * Wheel drawn at `tx2`, `ty` and rotated by `cta`; dragging it calls a model method.
   */
  public InteractiveParticle tireb;
  /**
   * Wheel drawn at `tx1`, `ty`, sharing size and angle with `tireb`, so both wheels always turn
   * together.
   */
  public InteractiveParticle tirea;
  /**
   * Rectangle at (`x`, `y`) of size `w` by `h`, filled with the color object `clr`; not draggable.
   */
  public InteractiveParticle body;
  /**
   * Box for the first load at `mx1`; its height is `m1`, so changing that value resizes the box.
   */
  public InteractiveParticle massA;
  /**
   * Box for the second load at `mx2`, with height `m2`.
   */
  public InteractiveParticle massB;
  /**
   * Vertical red arrow at `tx1` rising from `yb` with length `t1`.
   */
  public InteractiveArrow Arrowtb;
  /**
   * Vertical red arrow at `tx2` rising from `yb` with length `t2`.
   */
  public InteractiveArrow Arrowta;
  /**
   * Draggable vertical arrow on the first load with length `m1d`.
   */
  public InteractiveArrow Arrowm1;
  public InteractiveArrow Arrowm2;
  /**
   * Draggable vertical arrow on the body at (`x`, `y`) with length `md`.
   */
  public InteractiveArrow Arrowbody;
  /**
   * Horizontal red arrows on the body and on each load, with lengths given by model methods; none
   * can be dragged.
   */
  public InteractiveArrow ab;
  public InteractiveArrow a1;
  public InteractiveArrow a2;
  /**
   * Text labels whose strings come from the `t_*` model fields.
   */
  public InteractiveText Textma;
  public InteractiveText Textmb;
  public InteractiveText Textm;
  public InteractiveText TextTa;
  public InteractiveText TextTb;
  public JPanel Panel2;
  /**
   * Slider bound to the model variable `a`.
   */
  public JSlider Slidera;
  public JPanel Panel;
  public JButton reset;
  public JButton init;
  /**
   * Progress bar whose value and minimum come from model methods and whose maximum is `Vmax`.
   */
  public JProgressBar BarVx;
  public JButton playpause;

  /**
   * Constructor carwithloadView
   *
   * @param _simulation carwithloadSimulation
   * @param _name String
   * @param _frame Frame
   */
  public carwithloadView(carwithloadSimulation _simulation, String _name, Frame _frame) {
    
	// The superclass stores the simulation, the view name and the parent frame before any element
	// is added.
	super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast fails with a ClassCastException if the simulation's model is not a `carwithload`.
    _model = (carwithload) _simulation.getModel();
    // Registering these targets lets action strings such as "_model._method_for_reset_action()"
    // and "_model._onExit()" resolve to these two objects by name.
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    
    // The model is reset before the elements exist, so the first `update()` already carries the
    // model's starting values.
    _model.reset();
    
    // After initialize(), the next line turns off updates back into the simulation until the
    // controls exist, so building the view cannot feed partial values back into the model.
    initialize();
    setUpdateSimulation(false);
    // Get the document base from the jnlp.codebase system property
    try {
      // Any exception, including the one raised when the `jnlp.codebase` property is unset and
      // `getProperty` returns null, is swallowed and the user codebase is left unchanged.
      this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    update();
    // Swing components must be created on the event dispatch thread, so the elements are built
    // directly when already on it, and otherwise through `invokeAndWait`.
    if(SwingUtilities.isEventDispatchThread()) {
    	createControl();
    } else try {
    	// `invokeAndWait` blocks until `createControl` has finished, so the menu entries and the
    	// update below see the complete element set; if the build throws or the wait is
    	// interrupted, the exception is ignored and construction continues.
    	SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
    } catch (InvocationTargetException | InterruptedException ignored) {
    	// ignore
    }
    
    addElementsMenuEntries();
    // This second `update()` fills the newly created controls with model values while updates to
    // the simulation are still off.
    update();
    // From here on, user changes in the controls are allowed to flow back into the model.
    setUpdateSimulation(true);
    
	// Add listeners
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("zero","apply(\"zero\")");
    addListener("g","apply(\"g\")");
    addListener("scale","apply(\"scale\")");
    addListener("scale2","apply(\"scale2\")");
    addListener("label","apply(\"label\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_a","apply(\"l_a\")");
    addListener("l_vx","apply(\"l_vx\")");
    addListener("md","apply(\"md\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("w","apply(\"w\")");
    addListener("h","apply(\"h\")");
    addListener("tx1","apply(\"tx1\")");
    addListener("tx2","apply(\"tx2\")");
    addListener("ty","apply(\"ty\")");
    addListener("mx1","apply(\"mx1\")");
    addListener("mx2","apply(\"mx2\")");
    addListener("my","apply(\"my\")");
    addListener("m1d","apply(\"m1d\")");
    addListener("m2d","apply(\"m2d\")");
    addListener("yb","apply(\"yb\")");
    addListener("m","apply(\"m\")");
    addListener("m1","apply(\"m1\")");
    addListener("m2","apply(\"m2\")");
    addListener("t1","apply(\"t1\")");
    addListener("t2","apply(\"t2\")");
    addListener("clr","apply(\"clr\")");
    addListener("a","apply(\"a\")");
    addListener("n","apply(\"n\")");
    addListener("X","apply(\"X\")");
    addListener("VX","apply(\"VX\")");
    addListener("bh","apply(\"bh\")");
    addListener("dx","apply(\"dx\")");
    addListener("cta","apply(\"cta\")");
    addListener("Vmax","apply(\"Vmax\")");
    addListener("t_ma","apply(\"t_ma\")");
    addListener("t_mb","apply(\"t_mb\")");
    addListener("t_m","apply(\"t_m\")");
    addListener("t_ta","apply(\"t_ta\")");
    addListener("t_tb","apply(\"t_tb\")");
  }

  /**
   * Reads nothing; variables are read one at a time by name
   */
  public void read () {
  }

  /**
   * Read the named variable from the view into the model
   *
   * @param _name String
   */
  public void read (String _name) {
    // Each branch is a separate `if`, not an `else if`, but the names are distinct, so at most one
    // branch matches; an unknown name changes nothing.
    if ("range".equals(_name)) {
      // The getter used for each field (`getDouble`, `getString`, `getInt` or `getObject`) matches
      // that model field's type.
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
    }
    if ("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
    }
    if ("zero".equals(_name)) {
      _model.zero = getDouble("zero");
    }
    if ("g".equals(_name)) {
      _model.g = getDouble("g");
    }
    if ("scale".equals(_name)) {
      _model.scale = getDouble("scale");
    }
    if ("scale2".equals(_name)) {
      _model.scale2 = getDouble("scale2");
    }
    if ("label".equals(_name)) {
      // `label` is a String and supplies the text of the play/pause button.
      _model.label = getString("label");
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
    }
    if ("l_play".equals(_name)) {
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
    }
    if ("l_a".equals(_name)) {
      _model.l_a = getString("l_a");
    }
    if ("l_vx".equals(_name)) {
      _model.l_vx = getString("l_vx");
    }
    if ("md".equals(_name)) {
      _model.md = getDouble("md");
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
    }
    if ("w".equals(_name)) {
      _model.w = getDouble("w");
    }
    if ("h".equals(_name)) {
      _model.h = getDouble("h");
    }
    if ("tx1".equals(_name)) {
      _model.tx1 = getDouble("tx1");
    }
    if ("tx2".equals(_name)) {
      _model.tx2 = getDouble("tx2");
    }
    if ("ty".equals(_name)) {
      _model.ty = getDouble("ty");
    }
    if ("mx1".equals(_name)) {
      _model.mx1 = getDouble("mx1");
    }
    if ("mx2".equals(_name)) {
      _model.mx2 = getDouble("mx2");
    }
    if ("my".equals(_name)) {
      _model.my = getDouble("my");
    }
    if ("m1d".equals(_name)) {
      _model.m1d = getDouble("m1d");
    }
    if ("m2d".equals(_name)) {
      _model.m2d = getDouble("m2d");
    }
    if ("yb".equals(_name)) {
      _model.yb = getDouble("yb");
    }
    if ("m".equals(_name)) {
      _model.m = getDouble("m");
    }
    if ("m1".equals(_name)) {
      _model.m1 = getDouble("m1");
    }
    if ("m2".equals(_name)) {
      _model.m2 = getDouble("m2");
    }
    if ("t1".equals(_name)) {
      _model.t1 = getDouble("t1");
    }
    if ("t2".equals(_name)) {
      _model.t2 = getDouble("t2");
    }
    if ("clr".equals(_name)) {
      // `clr` is taken as a plain object because it feeds the `color` property of the body.
      _model.clr = getObject("clr");
    }
    if ("a".equals(_name)) {
      _model.a = getDouble("a");
    }
    if ("n".equals(_name)) {
      // `n` is read as an int because it sets the element count of the `background` segment set.
      _model.n = getInt("n");
    }
    if ("X".equals(_name)) {
      // The cast throws a ClassCastException if the stored value is not a `double[]`.
      double[] source = (double[]) getValue("X").getObject();
      int num = source.length;
      // Values are copied into the model's existing array instead of replacing it, limited to the
      // shorter length. For example, a 10-element source and an 8-element `X` copy 8 values; a
      // 5-element source overwrites only `X[0]`..`X[4]` and leaves the rest unchanged.
      if(num>_model.X.length) num = _model.X.length;
      for(int i=0; i<num; i++) {
        _model.X[i] = source[i];
      }
    }
    if ("VX".equals(_name)) {
      _model.VX = getDouble("VX");
    }
    if ("bh".equals(_name)) {
      _model.bh = getDouble("bh");
    }
    if ("dx".equals(_name)) {
      _model.dx = getDouble("dx");
    }
    if ("cta".equals(_name)) {
      _model.cta = getDouble("cta");
    }
    if ("Vmax".equals(_name)) {
      _model.Vmax = getDouble("Vmax");
    }
    if ("t_ma".equals(_name)) {
      _model.t_ma = getString("t_ma");
    }
    if ("t_mb".equals(_name)) {
      _model.t_mb = getString("t_mb");
    }
    if ("t_m".equals(_name)) {
      _model.t_m = getString("t_m");
    }
    if ("t_ta".equals(_name)) {
      _model.t_ta = getString("t_ta");
    }
    if ("t_tb".equals(_name)) {
      _model.t_tb = getString("t_tb");
    }
  }

  /**
   * Copy the model variables to the view
   */
  @Override
  public void propagateValues () {
    // These two values come from the simulation, not from model fields, and `read` has no branch
    // for them, so they flow only from the simulation to the view.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // The remaining values are pushed in the same order as the `read` branches, each under the
    // exact name the element properties refer to.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("zero", _model.zero);
    setValue("g", _model.g);
    setValue("scale", _model.scale);
    setValue("scale2", _model.scale2);
    setValue("label", _model.label);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_a", _model.l_a);
    setValue("l_vx", _model.l_vx);
    setValue("md", _model.md);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("w", _model.w);
    setValue("h", _model.h);
    setValue("tx1", _model.tx1);
    setValue("tx2", _model.tx2);
    setValue("ty", _model.ty);
    setValue("mx1", _model.mx1);
    setValue("mx2", _model.mx2);
    setValue("my", _model.my);
    setValue("m1d", _model.m1d);
    setValue("m2d", _model.m2d);
    setValue("yb", _model.yb);
    setValue("m", _model.m);
    setValue("m1", _model.m1);
    setValue("m2", _model.m2);
    setValue("t1", _model.t1);
    setValue("t2", _model.t2);
    setValue("clr", _model.clr);
    setValue("a", _model.a);
    setValue("n", _model.n);
    // The whole array is handed over under the name `X`, which supplies the x positions of the
    // `background` segments.
    setValue("X", _model.X);
    setValue("VX", _model.VX);
    setValue("bh", _model.bh);
    setValue("dx", _model.dx);
    setValue("cta", _model.cta);
    setValue("Vmax", _model.Vmax);
    setValue("t_ma", _model.t_ma);
    setValue("t_mb", _model.t_mb);
    setValue("t_m", _model.t_m);
    setValue("t_ta", _model.t_ta);
    setValue("t_tb", _model.t_tb);
  }

  /**
   * Create the control _elements
   */
  private void createControl() {
    // Build the GUI elements
    addElement(new ControlFrame(),"_TOP_SECRET_")
      	.setProperty("waitForReset","true")
		.setProperty("visible","false")
		.setProperty("background","green")
		.setProperty("size","100,100");
    // Elements are added parent first, because each `parent` property names an element that must
    // already exist. A property value that names a variable binds to it, a value wrapped in %
    // takes its value from the model method named inside, and values such as "true" or "red" are
    // constants. Every element here runs `updateAfterModelAction()` as a second action. Closing
    // the frame calls `_model._onExit()` and exits.
    Frame = (java.awt.Component) addElement(new ControlFrame(),"Frame")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("exit","true")
		.setProperty("onExit","_model._onExit()")
		.setProperty("waitForReset","true")
		.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
		.setProperty("layout","border")
		.setProperty("visible","true")
		.setProperty("location","191,11")
		.setProperty("size",_simulation.translateString("View.Frame.size","\"548,329\""))
		.getObject();
    // Each axis limit names a model variable, so changing `xmin`, `xmax`, `ymin` or `ymax`
    // rescales the scene.
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Frame")
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumX","xmin")
		.setProperty("maximumX","xmax")
		.setProperty("minimumY","ymin")
		.setProperty("maximumY","ymax")
		.setProperty("square","true")
		.getObject();
    // `elementnumber` is bound to `n` and `x` to the array `X`, so each segment takes its x from
    // the matching element of `X`; `sizex` is bound to `zero`.
    background = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"background")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("elementnumber","n")
		.setProperty("x","X")
		.setProperty("y","ymax")
		.setProperty("sizex","zero")
		.setProperty("sizey","bh")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.getObject();
    // Only the horizontal size is computed, and `sizey` is the constant 0, so this stays a flat
    // line.
    baseline = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"baseline")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","xmin")
		.setProperty("y","yb")
		.setProperty("sizex","%_model._method_for_baseline_sizex()%")
		.setProperty("sizey","0")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("stroke","8")
		.getObject();
    // Position, size and angle are all bound to variables, so the wheel moves and turns whenever
    // the model changes `tx2`, `ty`, `size` or `cta`; `dragaction` runs its model method while the
    // user drags.
    tireb = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"tireb")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx2")
		.setProperty("y","ty")
		.setProperty("sizex","size")
		.setProperty("sizey","size")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_tireb_dragaction()")
		.setProperty("style","WHEEL")
		.setProperty("angle","cta")
		.setProperty("color","gray")
		.getObject();
    // Same setup as `tireb`, but placed at `tx1` and with an explicit `z` of 0.0.
    tirea = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"tirea")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx1")
		.setProperty("y","ty")
		.setProperty("z","0.0")
		.setProperty("sizex","size")
		.setProperty("sizey","size")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_tirea_dragaction()")
		.setProperty("style","WHEEL")
		.setProperty("angle","cta")
		.setProperty("color","gray")
		.getObject();
    // `enabled` false makes the body display-only; it moves only through `x`, `y`, `w` and `h`.
    body = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"body")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","x")
		.setProperty("y","y")
		.setProperty("sizex","w")
		.setProperty("sizey","h")
		.setProperty("enabled","false")
		.setProperty("style","RECTANGLE")
		.setProperty("color","clr")
		.getObject();
    // The y position is computed by a model method. CENTERED places the rectangle's centre on
    // (`mx1`, y), so a taller `m1` grows equally up and down.
    massA = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"massA")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx1")
		.setProperty("y","%_model._method_for_massA_y()%")
		.setProperty("sizex","size")
		.setProperty("sizey","m1")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_massA_dragaction()")
		.setProperty("style","RECTANGLE")
		.setProperty("elementposition","CENTERED")
		.getObject();
    // Mirrors `massA`, using `mx2`, `m2` and its own y and drag methods.
    massB = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"massB")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx2")
		.setProperty("y","%_model._method_for_massB_y()%")
		.setProperty("z","0.0")
		.setProperty("sizex","size")
		.setProperty("sizey","m2")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_massB_dragaction()")
		.setProperty("style","RECTANGLE")
		.setProperty("elementposition","CENTERED")
		.getObject();
    // `sizex` is the constant 0, so the arrow is purely vertical and its length follows `t1`.
    Arrowtb = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowtb")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx1")
		.setProperty("y","yb")
		.setProperty("sizex","0")
		.setProperty("sizey","t1")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red")
		.getObject();
    // Like `Arrowtb`, but placed at `tx2` with length `t2`.
    Arrowta = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowta")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx2")
		.setProperty("y","yb")
		.setProperty("sizex","0")
		.setProperty("sizey","t2")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red")
		.getObject();
    // Draggable vertical arrow whose base y is computed and whose length is `m1d`; dragging calls
    // a model method.
    Arrowm1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowm1")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx1")
		.setProperty("y","%_model._method_for_Arrowm1_y()%")
		.setProperty("sizex","zero")
		.setProperty("sizey","m1d")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_Arrowm1_dragaction()")
		.setProperty("color","black")
		.setProperty("secondaryColor","black")
		.getObject();
    // Like `Arrowm1`, but for the second load, using `mx2` and `m2d`.
    Arrowm2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowm2")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx2")
		.setProperty("y","%_model._method_for_Arrowm2_y()%")
		.setProperty("sizex","zero")
		.setProperty("sizey","m2d")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_Arrowm2_dragaction()")
		.setProperty("color","black")
		.setProperty("secondaryColor","black")
		.getObject();
    // Starts at the body position (`x`, `y`) with length `md`, and its drag handler is a model
    // method.
    Arrowbody = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowbody")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","x")
		.setProperty("y","y")
		.setProperty("sizex","zero")
		.setProperty("sizey","md")
		.setProperty("enabled","true")
		.setProperty("dragaction","_model._method_for_Arrowbody_dragaction()")
		.setProperty("color","black")
		.setProperty("secondaryColor","black")
		.getObject();
    // `sizey` is bound to `zero` and `sizex` comes from a model method, so this horizontal arrow
    // at the body shows a computed length.
    ab = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"ab")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","x")
		.setProperty("y","y")
		.setProperty("sizex","%_model._method_for_ab_sizex()%")
		.setProperty("sizey","zero")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red")
		.getObject();
    // Horizontal arrow at `mx1`, with both its height and its length computed by model methods.
    a1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"a1")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx1")
		.setProperty("y","%_model._method_for_a1_y()%")
		.setProperty("sizex","%_model._method_for_a1_sizex()%")
		.setProperty("sizey","zero")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red")
		.getObject();
    // Same as `a1`, but for the second load at `mx2`.
    a2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"a2")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx2")
		.setProperty("y","%_model._method_for_a2_y()%")
		.setProperty("sizex","%_model._method_for_a2_sizex()%")
		.setProperty("sizey","zero")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red")
		.getObject();
    // The text comes from `translateString`, whose default "%t_ma%" binds the label to the model
    // field `t_ma`; NORTH places the text above its anchor point.
    Textma = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"Textma")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx1")
		.setProperty("y","%_model._method_for_Textma_y()%")
		.setProperty("enabled","false")
		.setProperty("text",_simulation.translateString("View.Textma.text","%t_ma%"))
		.setProperty("elementposition","NORTH")
		.getObject();
    // Label above the second load, bound by default to `t_mb`.
    Textmb = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"Textmb")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","mx2")
		.setProperty("y","%_model._method_for_Textmb_y()%")
		.setProperty("enabled","false")
		.setProperty("text",_simulation.translateString("View.Textmb.text","%t_mb%"))
		.setProperty("elementposition","NORTH")
		.getObject();
    // Label above the body at `x`, bound by default to `t_m`.
    Textm = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"Textm")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","x")
		.setProperty("y","%_model._method_for_Textm_y()%")
		.setProperty("enabled","false")
		.setProperty("text",_simulation.translateString("View.Textm.text","%t_m%"))
		.setProperty("elementposition","NORTH")
		.getObject();
    // Label at `tx2`, bound by default to `t_ta`; SOUTH places the text below its anchor point.
    TextTa = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"TextTa")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx2")
		.setProperty("y","%_model._method_for_TextTa_y()%")
		.setProperty("enabled","false")
		.setProperty("text",_simulation.translateString("View.TextTa.text","%t_ta%"))
		.setProperty("elementposition","SOUTH")
		.getObject();
    // Label at `tx1`, bound by default to `t_tb`, also placed below its point.
    TextTb = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"TextTb")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("x","tx1")
		.setProperty("y","%_model._method_for_TextTb_y()%")
		.setProperty("enabled","false")
		.setProperty("text",_simulation.translateString("View.TextTb.text","%t_tb%"))
		.setProperty("elementposition","SOUTH")
		.getObject();
    // Bottom strip of the frame, holding the slider in its centre and the button grid on its east
    // side.
    Panel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel2")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","south")
		.setProperty("parent","Frame")
		.setProperty("layout","border")
		.getObject();
    // The range -5 to 5 with 11 ticks puts a tick at each whole number (10 gaps of 1), and
    // `closest` snaps the value to the nearest tick. For example, releasing at 2.4 gives 2. The
    // starting value is 0.0, and the label format comes from `l_a`.
    Slidera = (javax.swing.JSlider) addElement(new ControlSlider(),"Slidera")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Panel2")
		.setProperty("variable","a")
		.setProperty("value","0.0")
		.setProperty("minimum","-5")
		.setProperty("maximum","5")
		.setProperty("format",_simulation.translateString("View.Slidera.format","%l_a%"))
		.setProperty("ticks","11")
		.setProperty("closest","true")
		.setProperty("dragaction","_model._method_for_Slidera_dragaction()")
		.getObject();
    // The grid "0,2" means any number of rows with two columns, so the four children (reset, init,
    // BarVx, playpause) fill two rows in the order they are added.
    Panel = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","east")
		.setProperty("parent","Panel2")
		.setProperty("layout","grid:0,2,0,0")
		.getObject();
    // The button text comes from `l_reset`, and pressing it runs a model method.
    reset = (javax.swing.JButton) addElement(new ControlButton(),"reset")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Panel")
		.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
		.setProperty("action","_model._method_for_reset_action()")
		.getObject();
    // The button text comes from `l_init`, and pressing it runs its own model method.
    init = (javax.swing.JButton) addElement(new ControlButton(),"init")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel")
		.setProperty("text",_simulation.translateString("View.init.text","%l_init%"))
		.setProperty("action","_model._method_for_init_action()")
		.getObject();
    // The bar's value and minimum are computed by model methods, while its maximum follows `Vmax`;
    // `l_vx` supplies the display format.
    BarVx = (javax.swing.JProgressBar) addElement(new ControlBar(),"BarVx")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel")
		.setProperty("variable","%_model._method_for_BarVx_variable()%")
		.setProperty("minimum","%_model._method_for_BarVx_minimum()%")
		.setProperty("maximum","Vmax")
		.setProperty("format",_simulation.translateString("View.BarVx.format","%l_vx%"))
		.getObject();
    // The label follows the model field `label`, the enabled state is computed by a model method,
    // and a third method handles clicks.
    playpause = (javax.swing.JButton) addElement(new ControlButton(),"playpause")
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel")
		.setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
		.setProperty("enabled","%_model._method_for_playpause_enabled()%")
		.setProperty("action","_model._method_for_playpause_action()")
		.getObject();
  }

  /**
   * Reset the visual _elements
   */
  @Override
  public void reset() {
    // Reset elements
    getElement("Frame")
      	.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
		.setProperty("visible","true");
    // Only the literal property values set in `createControl` are restored here; properties bound
    // to variables or methods keep following the model and are not touched.
    getElement("DrawingPanel")
      	.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("square","true");
    getElement("background")
      	.setProperty("enabled","false")
		.setProperty("style","SEGMENT");
    getElement("baseline")
      	.setProperty("sizey","0")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("stroke","8");
    // The draggable elements (tires, masses and the black arrows) get `enabled` true again, and
    // the display-only ones get false.
    getElement("tireb")
      	.setProperty("enabled","true")
		.setProperty("style","WHEEL")
		.setProperty("color","gray");
    getElement("tirea")
      	.setProperty("z","0.0")
		.setProperty("enabled","true")
		.setProperty("style","WHEEL")
		.setProperty("color","gray");
    getElement("body")
      	.setProperty("enabled","false")
		.setProperty("style","RECTANGLE");
    getElement("massA")
      	.setProperty("enabled","true")
		.setProperty("style","RECTANGLE")
		.setProperty("elementposition","CENTERED");
    getElement("massB")
      	.setProperty("z","0.0")
		.setProperty("enabled","true")
		.setProperty("style","RECTANGLE")
		.setProperty("elementposition","CENTERED");
    getElement("Arrowtb")
      	.setProperty("sizex","0")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red");
    getElement("Arrowta")
      	.setProperty("sizex","0")
		.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red");
    getElement("Arrowm1")
      	.setProperty("enabled","true")
		.setProperty("color","black")
		.setProperty("secondaryColor","black");
    getElement("Arrowm2")
      	.setProperty("enabled","true")
		.setProperty("color","black")
		.setProperty("secondaryColor","black");
    getElement("Arrowbody")
      	.setProperty("enabled","true")
		.setProperty("color","black")
		.setProperty("secondaryColor","black");
    getElement("ab")
      	.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red");
    getElement("a1")
      	.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red");
    getElement("a2")
      	.setProperty("enabled","false")
		.setProperty("color","red")
		.setProperty("secondaryColor","red");
    getElement("Textma")
      	.setProperty("enabled","false")
		.setProperty("elementposition","NORTH");
    getElement("Textmb")
      	.setProperty("enabled","false")
		.setProperty("elementposition","NORTH");
    getElement("Textm")
      	.setProperty("enabled","false")
		.setProperty("elementposition","NORTH");
    getElement("TextTa")
      	.setProperty("enabled","false")
		.setProperty("elementposition","SOUTH");
    getElement("TextTb")
      	.setProperty("enabled","false")
		.setProperty("elementposition","SOUTH");
    // Elements with no constant properties to restore are only looked up, which changes nothing.
    getElement("Panel2")
      	;
    // The slider's value goes back to 0.0 and its range, ticks and snapping are restored to the
    // same constants used when it was built.
    getElement("Slidera")
      	.setProperty("value","0.0")
		.setProperty("minimum","-5")
		.setProperty("maximum","5")
		.setProperty("ticks","11")
		.setProperty("closest","true");
    getElement("Panel")
      	;
    getElement("reset")
      	;
    getElement("init")
      	;
    getElement("BarVx")
      	;
    getElement("playpause")
      	;
    // The superclass reset runs last, after every element-level property has been restored.
    super.reset();
  }



}
