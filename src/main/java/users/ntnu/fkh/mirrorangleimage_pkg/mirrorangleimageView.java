/*
 * Connects a simulation model to a Swing window and a 2D drawing panel, and moves values between
 * the model's public fields and the view's named variables in both directions. The constructor
 * links the view and the model, resets the model, and builds every control through createControl
 * on the Swing event thread. Only after that does it register one listener per variable name.
 * propagateValues pushes model fields out to the view, read(String) copies one named view value
 * back into the model, and blockVariable stops a name from being pushed until read or reset sets
 * its flag again. The per-name flags are the only state those methods share, and each variable
 * name must be handled consistently across the listener list, read, propagateValues, blockVariable
 * and reset.
 */
package users.ntnu.fkh.mirrorangleimage_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Subclasses EjsControl, whose addElement, getElement, getValue and setValue calls it uses
 * throughout, and declares the View interface. The simulation passed to the constructor supplies
 * the model whose fields this class reads and writes.
 */
class mirrorangleimageView extends EjsControl implements View {

  /**
   * Kept for isPlaying and isPaused in propagateValues, and for translateString wherever a title,
   * label or format is set.
   */
  private mirrorangleimageSimulation _simulation;
  /**
   * The simulation's model cast to mirrorangleimage; every read and push goes through its public
   * fields, and the constructor points its _view field back at this instance.
   */
  private mirrorangleimage _model;
  // -------------------------------------------------------------------------
  // Start of variables
  // -------------------------------------------------------------------------

  public Component Frame;
  /**
   * Panel through arrowSet are assigned only inside createControl, so like every object field they
   * hold null until the constructor has run that method.
   */
  public JPanel Panel;
  public JPanel Panel2;
  public JProgressBar Bar;
  public JPanel Panel3;
  public JButton reset;
  public JButton initialize;
  /**
   * The checkbox element named s is bound to the variable show; it is distinct from the model's
   * boolean array also named s, which read and propagateValues handle under the name "s".
   */
  public JCheckBox s;
  public JSliderDouble sliderctaa;
  public JSliderDouble slider;
  /**
   * Parent of every drawable below it; its axis bounds are bound to the model's xmin, xmax, ymin
   * and ymax.
   */
  public DrawingPanel2D DrawingPanel;
  public InteractivePoligon mirror;
  /**
   * TraceSet and TraceSet2 draw from separate arrays: xp and yp for n traces, xi and yi for ni
   * traces.
   */
  public TraceSet TraceSet;
  public TraceSet TraceSet2;
  public InteractiveParticle Particle;
  public InteractiveArrow Arrow;
  /**
   * Placed at the same xp and yp positions as TraceSet and arrowSet2, so one change to those
   * arrays moves all three elements.
   */
  public ElementSet ParticleSet;
  public InteractivePoligon imagetrace;
  public InteractivePoligon imagetrace2;
  public InteractivePoligon mirror2;
  /**
   * arrowSet2 and arrowSet come from the drawing2d package, while the other drawables here come
   * from displayejs.
   */
  public Set arrowSet2;
  public Set arrowSet;
  /**
   * One flag per view variable, where true means propagateValues may push the model's value under
   * that name. blockVariable sets a flag to false, and only read with the same name or reset sets
   * it back to true, so a blocked name is not overwritten from the model in the meantime.
   */
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true,
    __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true,
    __ymax_canBeChanged__ = true, __t_canBeChanged__ = true,
    __dt_canBeChanged__ = true, __size_canBeChanged__ = true,
    __size2_canBeChanged__ = true, __stroke_canBeChanged__ = true,
    __pi_canBeChanged__ = true, __id_canBeChanged__ = true,
    __c0_canBeChanged__ = true, __scale_canBeChanged__ = true,
    __xmax2_canBeChanged__ = true, __ymax2_canBeChanged__ = true,
    __ymin2_canBeChanged__ = true, __xmin2_canBeChanged__ = true,
    __x_canBeChanged__ = true, __y_canBeChanged__ = true, __d_canBeChanged__ = true,
    __c_canBeChanged__ = true, __dx_canBeChanged__ = true, __dy_canBeChanged__ = true,
    __n_canBeChanged__ = true, __xp_canBeChanged__ = true, __yp_canBeChanged__ = true,
    __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __s0_canBeChanged__ = true,
    __dc_canBeChanged__ = true, __vp_canBeChanged__ = true, __cp_canBeChanged__ = true,
    __mcp_canBeChanged__ = true, __sign_canBeChanged__ = true,
    __xpi_canBeChanged__ = true, __ypi_canBeChanged__ = true, __ctaa_canBeChanged__ = true,
    __cta_canBeChanged__ = true, __cs_canBeChanged__ = true, __sc_canBeChanged__ = true,
    __mc_canBeChanged__ = true, __L_canBeChanged__ = true, __nm_canBeChanged__ = true,
    __xm_canBeChanged__ = true, __ym_canBeChanged__ = true, __xm2_canBeChanged__ = true,
    __r_canBeChanged__ = true, __ni_canBeChanged__ = true, __xi_canBeChanged__ = true,
    __yi_canBeChanged__ = true, __vxi_canBeChanged__ = true, __vyi_canBeChanged__ = true,
    __s_canBeChanged__ = true, __connect_canBeChanged__ = true,
    __con_canBeChanged__ = true, __count_canBeChanged__ = true,
    __drag_canBeChanged__ = true, __nc_canBeChanged__ = true, __xn_canBeChanged__ = true,
    __yn_canBeChanged__ = true, __dxn_canBeChanged__ = true, __dyn_canBeChanged__ = true,
    __cc_canBeChanged__ = true, __ncs_canBeChanged__ = true,
    __ncs1_canBeChanged__ = true, __ncs2_canBeChanged__ = true, __xo_canBeChanged__ = true,
    __yo_canBeChanged__ = true, __dxo_canBeChanged__ = true, __dyo_canBeChanged__ = true,
    __c1_canBeChanged__ = true, __c2_canBeChanged__ = true, __vscale_canBeChanged__ = true,
    __xnt_canBeChanged__ = true, __ynt_canBeChanged__ = true,
    __xnt2_canBeChanged__ = true, __ynt2_canBeChanged__ = true,
    __show_canBeChanged__ = true, __l_play_canBeChanged__ = true,
    __l_pause_canBeChanged__ = true, __l_reset_canBeChanged__ = true,
    __l_init_canBeChanged__ = true, __label_canBeChanged__ = true,
    __l_step_canBeChanged__ = true;

  // -------------------------------------------------------------------------
  // End of variables
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  // Start of constructor
  // -------------------------------------------------------------------------

  public mirrorangleimageView(mirrorangleimageSimulation _simulation, String _name,
      Frame _frame) {
    // The parameter type Frame here is java.awt.Frame, not the Component field of the same name
    // declared above.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model is fetched from the simulation and cast; a model of any other class would fail
    // here with ClassCastException.
    _model = (mirrorangleimage) _simulation.getModel();
    // The back link to this view is set before _resetModel and initialize run, so any model code
    // they reach can already use _view.
    _model._view = this;
    // These target names match the prefixes used in the action strings of createControl, such as
    // _model._method_for_reset_action().
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before either update below, so the first update works from reset values.
    _model._resetModel();
    initialize();

    // Simulation updating is switched off while the view is being assembled, and switched back on
    // only after the second update near the end of the constructor.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property; when that property is unset the
    // URL constructor throws, and the catch absorbs it so construction continues.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {
    }
    // This first update runs before createControl has built any element; the second runs after it.
    update();

    // Swing components must be built on the event dispatch thread. When already on it,
    // createControl runs directly; otherwise invokeAndWait runs it there and blocks until it
    // finishes, so the element fields are set before the next step.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
      } catch (InvocationTargetException _exc) {
        // A failure inside createControl arrives wrapped in InvocationTargetException; it is
        // printed, and construction goes on with whatever elements were already added.
        _exc.printStackTrace();
      } catch (InterruptedException _exc) {
        // The same applies if the waiting thread is interrupted: the exception is printed and
        // construction continues.
        _exc.printStackTrace();
      }
    }

    // Menu entries for the elements are added only once createControl has built them.
    addElementsMenuEntries();
    update();
    // Updating resumes here, after both updates and before any listener is attached.
    setUpdateSimulation(true);

    // One listener per model variable follows, each pairing a name with the action string
    // apply("name") for that same name. The same names are handled by read, propagateValues,
    // blockVariable and reset, so a new variable needs an entry in each of them plus a flag field.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("pi", "apply(\"pi\")");
    addListener("id", "apply(\"id\")");
    addListener("c0", "apply(\"c0\")");
    addListener("scale", "apply(\"scale\")");
    addListener("xmax2", "apply(\"xmax2\")");
    addListener("ymax2", "apply(\"ymax2\")");
    addListener("ymin2", "apply(\"ymin2\")");
    addListener("xmin2", "apply(\"xmin2\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("d", "apply(\"d\")");
    addListener("c", "apply(\"c\")");
    addListener("dx", "apply(\"dx\")");
    addListener("dy", "apply(\"dy\")");
    addListener("n", "apply(\"n\")");
    // Array variables such as xp are registered exactly like scalars; only read treats them
    // differently, through its copy loops.
    addListener("xp", "apply(\"xp\")");
    addListener("yp", "apply(\"yp\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("s0", "apply(\"s0\")");
    addListener("dc", "apply(\"dc\")");
    addListener("vp", "apply(\"vp\")");
    addListener("cp", "apply(\"cp\")");
    addListener("mcp", "apply(\"mcp\")");
    addListener("sign", "apply(\"sign\")");
    addListener("xpi", "apply(\"xpi\")");
    addListener("ypi", "apply(\"ypi\")");
    addListener("ctaa", "apply(\"ctaa\")");
    addListener("cta", "apply(\"cta\")");
    addListener("cs", "apply(\"cs\")");
    addListener("sc", "apply(\"sc\")");
    addListener("mc", "apply(\"mc\")");
    addListener("L", "apply(\"L\")");
    addListener("nm", "apply(\"nm\")");
    addListener("xm", "apply(\"xm\")");
    addListener("ym", "apply(\"ym\")");
    addListener("xm2", "apply(\"xm2\")");
    addListener("r", "apply(\"r\")");
    addListener("ni", "apply(\"ni\")");
    addListener("xi", "apply(\"xi\")");
    addListener("yi", "apply(\"yi\")");
    addListener("vxi", "apply(\"vxi\")");
    addListener("vyi", "apply(\"vyi\")");
    // This "s" is the model's boolean array, not the checkbox field s, which is bound to show.
    addListener("s", "apply(\"s\")");
    addListener("connect", "apply(\"connect\")");
    addListener("con", "apply(\"con\")");
    addListener("count", "apply(\"count\")");
    addListener("drag", "apply(\"drag\")");
    addListener("nc", "apply(\"nc\")");
    addListener("xn", "apply(\"xn\")");
    addListener("yn", "apply(\"yn\")");
    addListener("dxn", "apply(\"dxn\")");
    addListener("dyn", "apply(\"dyn\")");
    addListener("cc", "apply(\"cc\")");
    addListener("ncs", "apply(\"ncs\")");
    addListener("ncs1", "apply(\"ncs1\")");
    addListener("ncs2", "apply(\"ncs2\")");
    addListener("xo", "apply(\"xo\")");
    addListener("yo", "apply(\"yo\")");
    addListener("dxo", "apply(\"dxo\")");
    addListener("dyo", "apply(\"dyo\")");
    addListener("c1", "apply(\"c1\")");
    addListener("c2", "apply(\"c2\")");
    addListener("vscale", "apply(\"vscale\")");
    addListener("xnt", "apply(\"xnt\")");
    addListener("ynt", "apply(\"ynt\")");
    addListener("xnt2", "apply(\"xnt2\")");
    addListener("ynt2", "apply(\"ynt2\")");
    addListener("show", "apply(\"show\")");
    // The l_ names and label hold strings; read fetches them with getString.
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
  }

  // -------------------------------------------------------------------------
  // End of constructor
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  // Start of methods
  // -------------------------------------------------------------------------

  public void read() {
  }

  /**
   * Copies the single view variable named _name into the matching model field, then sets that
   * name's flag back to true, which undoes any blockVariable on it. Each test is a separate if
   * with no else, but the names are distinct, so at most one branch runs. An unknown name changes
   * nothing, and so does null, because a literal's equals returns false for null.
   */
  public void read(String _name) {
    if ("range".equals(_name)) {
      // Scalar doubles are read with getDouble, and the whole model field is overwritten.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("id".equals(_name)) {
      // id is an int field, so it is read with getInt; the same holds for n, nm, ni, count, nc,
      // ncs, ncs1 and ncs2.
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("c0".equals(_name)) {
      _model.c0 = getDouble("c0");
      __c0_canBeChanged__ = true;
    }
    if ("scale".equals(_name)) {
      _model.scale = getDouble("scale");
      __scale_canBeChanged__ = true;
    }
    if ("xmax2".equals(_name)) {
      _model.xmax2 = getDouble("xmax2");
      __xmax2_canBeChanged__ = true;
    }
    if ("ymax2".equals(_name)) {
      _model.ymax2 = getDouble("ymax2");
      __ymax2_canBeChanged__ = true;
    }
    if ("ymin2".equals(_name)) {
      _model.ymin2 = getDouble("ymin2");
      __ymin2_canBeChanged__ = true;
    }
    if ("xmin2".equals(_name)) {
      _model.xmin2 = getDouble("xmin2");
      __xmin2_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("d".equals(_name)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if ("c".equals(_name)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if ("dx".equals(_name)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if ("dy".equals(_name)) {
      _model.dy = getDouble("dy");
      __dy_canBeChanged__ = true;
    }
    if ("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("xp".equals(_name)) {
      // Arrays are copied element by element into the model's existing array rather than replacing
      // it, so any other reference to that array sees the new values. The cast requires the view
      // value to be a double[]; any other type throws ClassCastException.
      double[] _source = (double[]) getValue("xp").getObject();
      // Only the shorter length is copied. A source of 5 into a model array of 3 copies indices 0
      // to 2 and drops the rest, while a source of 2 into an array of 4 leaves indices 2 and 3 at
      // their earlier values.
      int _size = _source.length;
      if (_size > _model.xp.length) {
        _size = _model.xp.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xp[_i] = _source[_i];
      }
      // The flag is set only after the copy completes; if the cast or the copy throws, the name
      // stays blocked.
      __xp_canBeChanged__ = true;
    }
    if ("yp".equals(_name)) {
      double[] _source = (double[]) getValue("yp").getObject();
      int _size = _source.length;
      if (_size > _model.yp.length) {
        _size = _model.yp.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.yp[_i] = _source[_i];
      }
      __yp_canBeChanged__ = true;
    }
    if ("vx".equals(_name)) {
      double[] _source = (double[]) getValue("vx").getObject();
      int _size = _source.length;
      if (_size > _model.vx.length) {
        _size = _model.vx.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.vx[_i] = _source[_i];
      }
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      double[] _source = (double[]) getValue("vy").getObject();
      int _size = _source.length;
      if (_size > _model.vy.length) {
        _size = _model.vy.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.vy[_i] = _source[_i];
      }
      __vy_canBeChanged__ = true;
    }
    if ("s0".equals(_name)) {
      // s0 is a boolean array, copied with the same length clamp as the double arrays.
      boolean[] _source = (boolean[]) getValue("s0").getObject();
      int _size = _source.length;
      if (_size > _model.s0.length) {
        _size = _model.s0.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.s0[_i] = _source[_i];
      }
      __s0_canBeChanged__ = true;
    }
    if ("dc".equals(_name)) {
      _model.dc = getDouble("dc");
      __dc_canBeChanged__ = true;
    }
    if ("vp".equals(_name)) {
      _model.vp = getDouble("vp");
      __vp_canBeChanged__ = true;
    }
    if ("cp".equals(_name)) {
      _model.cp = getDouble("cp");
      __cp_canBeChanged__ = true;
    }
    if ("mcp".equals(_name)) {
      _model.mcp = getDouble("mcp");
      __mcp_canBeChanged__ = true;
    }
    if ("sign".equals(_name)) {
      _model.sign = getDouble("sign");
      __sign_canBeChanged__ = true;
    }
    if ("xpi".equals(_name)) {
      _model.xpi = getDouble("xpi");
      __xpi_canBeChanged__ = true;
    }
    if ("ypi".equals(_name)) {
      _model.ypi = getDouble("ypi");
      __ypi_canBeChanged__ = true;
    }
    if ("ctaa".equals(_name)) {
      _model.ctaa = getDouble("ctaa");
      __ctaa_canBeChanged__ = true;
    }
    if ("cta".equals(_name)) {
      _model.cta = getDouble("cta");
      __cta_canBeChanged__ = true;
    }
    if ("cs".equals(_name)) {
      _model.cs = getDouble("cs");
      __cs_canBeChanged__ = true;
    }
    if ("sc".equals(_name)) {
      _model.sc = getDouble("sc");
      __sc_canBeChanged__ = true;
    }
    if ("mc".equals(_name)) {
      _model.mc = getDouble("mc");
      __mc_canBeChanged__ = true;
    }
    if ("L".equals(_name)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("nm".equals(_name)) {
      // nm is an int; it is set independently of the xm and ym arrays, whose lengths this method
      // never changes.
      _model.nm = getInt("nm");
      __nm_canBeChanged__ = true;
    }
    if ("xm".equals(_name)) {
      double[] _source = (double[]) getValue("xm").getObject();
      int _size = _source.length;
      if (_size > _model.xm.length) {
        _size = _model.xm.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xm[_i] = _source[_i];
      }
      __xm_canBeChanged__ = true;
    }
    if ("ym".equals(_name)) {
      double[] _source = (double[]) getValue("ym").getObject();
      int _size = _source.length;
      if (_size > _model.ym.length) {
        _size = _model.ym.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.ym[_i] = _source[_i];
      }
      __ym_canBeChanged__ = true;
    }
    if ("xm2".equals(_name)) {
      double[] _source = (double[]) getValue("xm2").getObject();
      int _size = _source.length;
      if (_size > _model.xm2.length) {
        _size = _model.xm2.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xm2[_i] = _source[_i];
      }
      __xm2_canBeChanged__ = true;
    }
    if ("r".equals(_name)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    if ("ni".equals(_name)) {
      _model.ni = getInt("ni");
      __ni_canBeChanged__ = true;
    }
    if ("xi".equals(_name)) {
      double[] _source = (double[]) getValue("xi").getObject();
      int _size = _source.length;
      if (_size > _model.xi.length) {
        _size = _model.xi.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xi[_i] = _source[_i];
      }
      __xi_canBeChanged__ = true;
    }
    if ("yi".equals(_name)) {
      double[] _source = (double[]) getValue("yi").getObject();
      int _size = _source.length;
      if (_size > _model.yi.length) {
        _size = _model.yi.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.yi[_i] = _source[_i];
      }
      __yi_canBeChanged__ = true;
    }
    if ("vxi".equals(_name)) {
      double[] _source = (double[]) getValue("vxi").getObject();
      int _size = _source.length;
      if (_size > _model.vxi.length) {
        _size = _model.vxi.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.vxi[_i] = _source[_i];
      }
      __vxi_canBeChanged__ = true;
    }
    if ("vyi".equals(_name)) {
      double[] _source = (double[]) getValue("vyi").getObject();
      int _size = _source.length;
      if (_size > _model.vyi.length) {
        _size = _model.vyi.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.vyi[_i] = _source[_i];
      }
      __vyi_canBeChanged__ = true;
    }
    if ("s".equals(_name)) {
      // The model's boolean array s is read here under the name "s"; the checkbox element s plays
      // no part in this branch.
      boolean[] _source = (boolean[]) getValue("s").getObject();
      int _size = _source.length;
      if (_size > _model.s.length) {
        _size = _model.s.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.s[_i] = _source[_i];
      }
      __s_canBeChanged__ = true;
    }
    if ("connect".equals(_name)) {
      boolean[] _source = (boolean[]) getValue("connect").getObject();
      int _size = _source.length;
      if (_size > _model.connect.length) {
        _size = _model.connect.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.connect[_i] = _source[_i];
      }
      __connect_canBeChanged__ = true;
    }
    if ("con".equals(_name)) {
      // con is the only int array; its copy follows the same length clamp.
      int[] _source = (int[]) getValue("con").getObject();
      int _size = _source.length;
      if (_size > _model.con.length) {
        _size = _model.con.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.con[_i] = _source[_i];
      }
      __con_canBeChanged__ = true;
    }
    if ("count".equals(_name)) {
      _model.count = getInt("count");
      __count_canBeChanged__ = true;
    }
    if ("drag".equals(_name)) {
      // drag and show are the boolean scalars, read with getBoolean.
      _model.drag = getBoolean("drag");
      __drag_canBeChanged__ = true;
    }
    if ("nc".equals(_name)) {
      _model.nc = getInt("nc");
      __nc_canBeChanged__ = true;
    }
    if ("xn".equals(_name)) {
      double[] _source = (double[]) getValue("xn").getObject();
      int _size = _source.length;
      if (_size > _model.xn.length) {
        _size = _model.xn.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xn[_i] = _source[_i];
      }
      __xn_canBeChanged__ = true;
    }
    if ("yn".equals(_name)) {
      double[] _source = (double[]) getValue("yn").getObject();
      int _size = _source.length;
      if (_size > _model.yn.length) {
        _size = _model.yn.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.yn[_i] = _source[_i];
      }
      __yn_canBeChanged__ = true;
    }
    if ("dxn".equals(_name)) {
      double[] _source = (double[]) getValue("dxn").getObject();
      int _size = _source.length;
      if (_size > _model.dxn.length) {
        _size = _model.dxn.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.dxn[_i] = _source[_i];
      }
      __dxn_canBeChanged__ = true;
    }
    if ("dyn".equals(_name)) {
      double[] _source = (double[]) getValue("dyn").getObject();
      int _size = _source.length;
      if (_size > _model.dyn.length) {
        _size = _model.dyn.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.dyn[_i] = _source[_i];
      }
      __dyn_canBeChanged__ = true;
    }
    if ("cc".equals(_name)) {
      double[] _source = (double[]) getValue("cc").getObject();
      int _size = _source.length;
      if (_size > _model.cc.length) {
        _size = _model.cc.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.cc[_i] = _source[_i];
      }
      __cc_canBeChanged__ = true;
    }
    if ("ncs".equals(_name)) {
      _model.ncs = getInt("ncs");
      __ncs_canBeChanged__ = true;
    }
    if ("ncs1".equals(_name)) {
      _model.ncs1 = getInt("ncs1");
      __ncs1_canBeChanged__ = true;
    }
    if ("ncs2".equals(_name)) {
      _model.ncs2 = getInt("ncs2");
      __ncs2_canBeChanged__ = true;
    }
    if ("xo".equals(_name)) {
      _model.xo = getDouble("xo");
      __xo_canBeChanged__ = true;
    }
    if ("yo".equals(_name)) {
      _model.yo = getDouble("yo");
      __yo_canBeChanged__ = true;
    }
    if ("dxo".equals(_name)) {
      _model.dxo = getDouble("dxo");
      __dxo_canBeChanged__ = true;
    }
    if ("dyo".equals(_name)) {
      _model.dyo = getDouble("dyo");
      __dyo_canBeChanged__ = true;
    }
    if ("c1".equals(_name)) {
      _model.c1 = getDouble("c1");
      __c1_canBeChanged__ = true;
    }
    if ("c2".equals(_name)) {
      _model.c2 = getDouble("c2");
      __c2_canBeChanged__ = true;
    }
    if ("vscale".equals(_name)) {
      _model.vscale = getDouble("vscale");
      __vscale_canBeChanged__ = true;
    }
    if ("xnt".equals(_name)) {
      double[] _source = (double[]) getValue("xnt").getObject();
      int _size = _source.length;
      if (_size > _model.xnt.length) {
        _size = _model.xnt.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xnt[_i] = _source[_i];
      }
      __xnt_canBeChanged__ = true;
    }
    if ("ynt".equals(_name)) {
      double[] _source = (double[]) getValue("ynt").getObject();
      int _size = _source.length;
      if (_size > _model.ynt.length) {
        _size = _model.ynt.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.ynt[_i] = _source[_i];
      }
      __ynt_canBeChanged__ = true;
    }
    if ("xnt2".equals(_name)) {
      double[] _source = (double[]) getValue("xnt2").getObject();
      int _size = _source.length;
      if (_size > _model.xnt2.length) {
        _size = _model.xnt2.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.xnt2[_i] = _source[_i];
      }
      __xnt2_canBeChanged__ = true;
    }
    if ("ynt2".equals(_name)) {
      double[] _source = (double[]) getValue("ynt2").getObject();
      int _size = _source.length;
      if (_size > _model.ynt2.length) {
        _size = _model.ynt2.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.ynt2[_i] = _source[_i];
      }
      __ynt2_canBeChanged__ = true;
    }
    if ("show".equals(_name)) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
    if ("l_play".equals(_name)) {
      // Label strings are stored exactly as getString returns them, with no length or content
      // check here.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if ("l_pause".equals(_name)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if ("l_reset".equals(_name)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if ("l_init".equals(_name)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if ("label".equals(_name)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if ("l_step".equals(_name)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state to the view. The simulation's playing and paused states come first; they
   * have no flag and are sent on every call. Then each model field whose flag is still true is
   * sent, and a blocked name is skipped entirely, so the view is not overwritten from the model
   * until read or reset sets that flag again.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // For example, after blockVariable("range") the flag is false and this push is skipped; a
    // later read("range") copies the view's value into _model.range and restores the flag, so the
    // next call sends range again.
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    // t and dt are sent on every call unless blocked, just like the static settings around them.
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if (__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if (__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if (__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if (__id_canBeChanged__) {
      setValue("id", _model.id);
    }
    if (__c0_canBeChanged__) {
      setValue("c0", _model.c0);
    }
    if (__scale_canBeChanged__) {
      setValue("scale", _model.scale);
    }
    if (__xmax2_canBeChanged__) {
      setValue("xmax2", _model.xmax2);
    }
    if (__ymax2_canBeChanged__) {
      setValue("ymax2", _model.ymax2);
    }
    if (__ymin2_canBeChanged__) {
      setValue("ymin2", _model.ymin2);
    }
    if (__xmin2_canBeChanged__) {
      setValue("xmin2", _model.xmin2);
    }
    if (__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if (__d_canBeChanged__) {
      setValue("d", _model.d);
    }
    if (__c_canBeChanged__) {
      setValue("c", _model.c);
    }
    if (__dx_canBeChanged__) {
      setValue("dx", _model.dx);
    }
    if (__dy_canBeChanged__) {
      setValue("dy", _model.dy);
    }
    if (__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if (__xp_canBeChanged__) {
      // Arrays are passed as the model's own array objects; this method makes no copy of its own.
      setValue("xp", _model.xp);
    }
    if (__yp_canBeChanged__) {
      setValue("yp", _model.yp);
    }
    if (__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if (__s0_canBeChanged__) {
      // The boolean arrays s0, s and connect, and the int array con, go through the same setValue
      // call as the double arrays.
      setValue("s0", _model.s0);
    }
    if (__dc_canBeChanged__) {
      setValue("dc", _model.dc);
    }
    if (__vp_canBeChanged__) {
      setValue("vp", _model.vp);
    }
    if (__cp_canBeChanged__) {
      setValue("cp", _model.cp);
    }
    if (__mcp_canBeChanged__) {
      setValue("mcp", _model.mcp);
    }
    if (__sign_canBeChanged__) {
      setValue("sign", _model.sign);
    }
    if (__xpi_canBeChanged__) {
      setValue("xpi", _model.xpi);
    }
    if (__ypi_canBeChanged__) {
      setValue("ypi", _model.ypi);
    }
    if (__ctaa_canBeChanged__) {
      setValue("ctaa", _model.ctaa);
    }
    if (__cta_canBeChanged__) {
      setValue("cta", _model.cta);
    }
    if (__cs_canBeChanged__) {
      setValue("cs", _model.cs);
    }
    if (__sc_canBeChanged__) {
      setValue("sc", _model.sc);
    }
    if (__mc_canBeChanged__) {
      setValue("mc", _model.mc);
    }
    if (__L_canBeChanged__) {
      setValue("L", _model.L);
    }
    if (__nm_canBeChanged__) {
      // nm, the point count of both mirror polygons, is pushed alongside xm, ym and xm2 but
      // independently of them.
      setValue("nm", _model.nm);
    }
    if (__xm_canBeChanged__) {
      setValue("xm", _model.xm);
    }
    if (__ym_canBeChanged__) {
      setValue("ym", _model.ym);
    }
    if (__xm2_canBeChanged__) {
      setValue("xm2", _model.xm2);
    }
    if (__r_canBeChanged__) {
      setValue("r", _model.r);
    }
    if (__ni_canBeChanged__) {
      setValue("ni", _model.ni);
    }
    if (__xi_canBeChanged__) {
      setValue("xi", _model.xi);
    }
    if (__yi_canBeChanged__) {
      setValue("yi", _model.yi);
    }
    if (__vxi_canBeChanged__) {
      setValue("vxi", _model.vxi);
    }
    if (__vyi_canBeChanged__) {
      setValue("vyi", _model.vyi);
    }
    if (__s_canBeChanged__) {
      setValue("s", _model.s);
    }
    if (__connect_canBeChanged__) {
      setValue("connect", _model.connect);
    }
    if (__con_canBeChanged__) {
      setValue("con", _model.con);
    }
    if (__count_canBeChanged__) {
      setValue("count", _model.count);
    }
    if (__drag_canBeChanged__) {
      setValue("drag", _model.drag);
    }
    if (__nc_canBeChanged__) {
      setValue("nc", _model.nc);
    }
    if (__xn_canBeChanged__) {
      setValue("xn", _model.xn);
    }
    if (__yn_canBeChanged__) {
      setValue("yn", _model.yn);
    }
    if (__dxn_canBeChanged__) {
      setValue("dxn", _model.dxn);
    }
    if (__dyn_canBeChanged__) {
      setValue("dyn", _model.dyn);
    }
    if (__cc_canBeChanged__) {
      setValue("cc", _model.cc);
    }
    if (__ncs_canBeChanged__) {
      // ncs is sent both to the Bar, which displays it, and to arrowSet, which uses it as its
      // element count.
      setValue("ncs", _model.ncs);
    }
    if (__ncs1_canBeChanged__) {
      setValue("ncs1", _model.ncs1);
    }
    if (__ncs2_canBeChanged__) {
      setValue("ncs2", _model.ncs2);
    }
    if (__xo_canBeChanged__) {
      setValue("xo", _model.xo);
    }
    if (__yo_canBeChanged__) {
      setValue("yo", _model.yo);
    }
    if (__dxo_canBeChanged__) {
      setValue("dxo", _model.dxo);
    }
    if (__dyo_canBeChanged__) {
      setValue("dyo", _model.dyo);
    }
    if (__c1_canBeChanged__) {
      setValue("c1", _model.c1);
    }
    if (__c2_canBeChanged__) {
      setValue("c2", _model.c2);
    }
    if (__vscale_canBeChanged__) {
      setValue("vscale", _model.vscale);
    }
    if (__xnt_canBeChanged__) {
      setValue("xnt", _model.xnt);
    }
    if (__ynt_canBeChanged__) {
      setValue("ynt", _model.ynt);
    }
    if (__xnt2_canBeChanged__) {
      setValue("xnt2", _model.xnt2);
    }
    if (__ynt2_canBeChanged__) {
      setValue("ynt2", _model.ynt2);
    }
    if (__show_canBeChanged__) {
      setValue("show", _model.show);
    }
    if (__l_play_canBeChanged__) {
      // Label strings such as l_play are pushed like any other value, so a change to them in the
      // model is sent on the next call.
      setValue("l_play", _model.l_play);
    }
    if (__l_pause_canBeChanged__) {
      setValue("l_pause", _model.l_pause);
    }
    if (__l_reset_canBeChanged__) {
      setValue("l_reset", _model.l_reset);
    }
    if (__l_init_canBeChanged__) {
      setValue("l_init", _model.l_init);
    }
    if (__label_canBeChanged__) {
      setValue("label", _model.label);
    }
    if (__l_step_canBeChanged__) {
      setValue("l_step", _model.l_step);
    }
  }

  /**
   * Marks one variable so that propagateValues stops sending it; it touches neither the model nor
   * the view value. Blocking an unknown or null name does nothing, and blocking a name that is
   * already blocked leaves it blocked. The flag is cleared only by read with the same name or by
   * reset.
   */
  public void blockVariable(String _variableName) {
    if ("range".equals(_variableName)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_variableName)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_variableName)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_variableName)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_variableName)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_variableName)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_variableName)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_variableName)) {
      __size_canBeChanged__ = false;
    }
    if ("size2".equals(_variableName)) {
      __size2_canBeChanged__ = false;
    }
    if ("stroke".equals(_variableName)) {
      __stroke_canBeChanged__ = false;
    }
    if ("pi".equals(_variableName)) {
      __pi_canBeChanged__ = false;
    }
    if ("id".equals(_variableName)) {
      __id_canBeChanged__ = false;
    }
    if ("c0".equals(_variableName)) {
      __c0_canBeChanged__ = false;
    }
    if ("scale".equals(_variableName)) {
      __scale_canBeChanged__ = false;
    }
    if ("xmax2".equals(_variableName)) {
      __xmax2_canBeChanged__ = false;
    }
    if ("ymax2".equals(_variableName)) {
      __ymax2_canBeChanged__ = false;
    }
    if ("ymin2".equals(_variableName)) {
      __ymin2_canBeChanged__ = false;
    }
    if ("xmin2".equals(_variableName)) {
      __xmin2_canBeChanged__ = false;
    }
    // Names are matched by exact string equality, so "x" never blocks "xp", "xmin" or "xpi".
    if ("x".equals(_variableName)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_variableName)) {
      __y_canBeChanged__ = false;
    }
    if ("d".equals(_variableName)) {
      __d_canBeChanged__ = false;
    }
    if ("c".equals(_variableName)) {
      __c_canBeChanged__ = false;
    }
    if ("dx".equals(_variableName)) {
      __dx_canBeChanged__ = false;
    }
    if ("dy".equals(_variableName)) {
      __dy_canBeChanged__ = false;
    }
    if ("n".equals(_variableName)) {
      __n_canBeChanged__ = false;
    }
    if ("xp".equals(_variableName)) {
      __xp_canBeChanged__ = false;
    }
    if ("yp".equals(_variableName)) {
      __yp_canBeChanged__ = false;
    }
    if ("vx".equals(_variableName)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_variableName)) {
      __vy_canBeChanged__ = false;
    }
    if ("s0".equals(_variableName)) {
      __s0_canBeChanged__ = false;
    }
    if ("dc".equals(_variableName)) {
      __dc_canBeChanged__ = false;
    }
    if ("vp".equals(_variableName)) {
      __vp_canBeChanged__ = false;
    }
    if ("cp".equals(_variableName)) {
      __cp_canBeChanged__ = false;
    }
    if ("mcp".equals(_variableName)) {
      __mcp_canBeChanged__ = false;
    }
    if ("sign".equals(_variableName)) {
      __sign_canBeChanged__ = false;
    }
    if ("xpi".equals(_variableName)) {
      __xpi_canBeChanged__ = false;
    }
    if ("ypi".equals(_variableName)) {
      __ypi_canBeChanged__ = false;
    }
    if ("ctaa".equals(_variableName)) {
      __ctaa_canBeChanged__ = false;
    }
    if ("cta".equals(_variableName)) {
      __cta_canBeChanged__ = false;
    }
    if ("cs".equals(_variableName)) {
      __cs_canBeChanged__ = false;
    }
    if ("sc".equals(_variableName)) {
      __sc_canBeChanged__ = false;
    }
    if ("mc".equals(_variableName)) {
      __mc_canBeChanged__ = false;
    }
    if ("L".equals(_variableName)) {
      __L_canBeChanged__ = false;
    }
    if ("nm".equals(_variableName)) {
      __nm_canBeChanged__ = false;
    }
    if ("xm".equals(_variableName)) {
      __xm_canBeChanged__ = false;
    }
    if ("ym".equals(_variableName)) {
      __ym_canBeChanged__ = false;
    }
    if ("xm2".equals(_variableName)) {
      __xm2_canBeChanged__ = false;
    }
    if ("r".equals(_variableName)) {
      __r_canBeChanged__ = false;
    }
    if ("ni".equals(_variableName)) {
      __ni_canBeChanged__ = false;
    }
    if ("xi".equals(_variableName)) {
      __xi_canBeChanged__ = false;
    }
    if ("yi".equals(_variableName)) {
      __yi_canBeChanged__ = false;
    }
    if ("vxi".equals(_variableName)) {
      __vxi_canBeChanged__ = false;
    }
    if ("vyi".equals(_variableName)) {
      __vyi_canBeChanged__ = false;
    }
    // Blocking "s" affects the model's boolean array s, not the checkbox element named s.
    if ("s".equals(_variableName)) {
      __s_canBeChanged__ = false;
    }
    if ("connect".equals(_variableName)) {
      __connect_canBeChanged__ = false;
    }
    if ("con".equals(_variableName)) {
      __con_canBeChanged__ = false;
    }
    if ("count".equals(_variableName)) {
      __count_canBeChanged__ = false;
    }
    if ("drag".equals(_variableName)) {
      __drag_canBeChanged__ = false;
    }
    if ("nc".equals(_variableName)) {
      __nc_canBeChanged__ = false;
    }
    if ("xn".equals(_variableName)) {
      __xn_canBeChanged__ = false;
    }
    if ("yn".equals(_variableName)) {
      __yn_canBeChanged__ = false;
    }
    if ("dxn".equals(_variableName)) {
      __dxn_canBeChanged__ = false;
    }
    if ("dyn".equals(_variableName)) {
      __dyn_canBeChanged__ = false;
    }
    if ("cc".equals(_variableName)) {
      __cc_canBeChanged__ = false;
    }
    if ("ncs".equals(_variableName)) {
      __ncs_canBeChanged__ = false;
    }
    if ("ncs1".equals(_variableName)) {
      __ncs1_canBeChanged__ = false;
    }
    if ("ncs2".equals(_variableName)) {
      __ncs2_canBeChanged__ = false;
    }
    if ("xo".equals(_variableName)) {
      __xo_canBeChanged__ = false;
    }
    if ("yo".equals(_variableName)) {
      __yo_canBeChanged__ = false;
    }
    if ("dxo".equals(_variableName)) {
      __dxo_canBeChanged__ = false;
    }
    if ("dyo".equals(_variableName)) {
      __dyo_canBeChanged__ = false;
    }
    if ("c1".equals(_variableName)) {
      __c1_canBeChanged__ = false;
    }
    if ("c2".equals(_variableName)) {
      __c2_canBeChanged__ = false;
    }
    if ("vscale".equals(_variableName)) {
      __vscale_canBeChanged__ = false;
    }
    if ("xnt".equals(_variableName)) {
      __xnt_canBeChanged__ = false;
    }
    if ("ynt".equals(_variableName)) {
      __ynt_canBeChanged__ = false;
    }
    if ("xnt2".equals(_variableName)) {
      __xnt2_canBeChanged__ = false;
    }
    if ("ynt2".equals(_variableName)) {
      __ynt2_canBeChanged__ = false;
    }
    if ("show".equals(_variableName)) {
      __show_canBeChanged__ = false;
    }
    if ("l_play".equals(_variableName)) {
      __l_play_canBeChanged__ = false;
    }
    if ("l_pause".equals(_variableName)) {
      __l_pause_canBeChanged__ = false;
    }
    if ("l_reset".equals(_variableName)) {
      __l_reset_canBeChanged__ = false;
    }
    if ("l_init".equals(_variableName)) {
      __l_init_canBeChanged__ = false;
    }
    if ("label".equals(_variableName)) {
      __label_canBeChanged__ = false;
    }
    if ("l_step".equals(_variableName)) {
      __l_step_canBeChanged__ = false;
    }
  }

  /**
   * Builds every window element and drawable in a fixed order, always adding a parent before its
   * children, and stores the resulting objects in the public fields. Property values come in three
   * kinds: literals, names of model variables the element is bound to, or calls to _model methods
   * wrapped in percent signs. Action properties name _model methods directly.
   */
  private void createControl() {
    // This first frame is added under its own name, hidden, green and 100 by 100, and is not kept
    // in any field.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").
      setProperty("visible", "false").setProperty("background", "green").
      setProperty("size", "100,100");
    // The main frame uses a border layout at location 23,78, with its title and size taken from
    // translateString and the given defaults; exit is on and onExit calls the model's _onExit.
    Frame = (Component) addElement(new ControlFrame(), "Frame").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("exit", "true").
      setProperty("onExit", "_model._onExit()").
      setProperty("waitForReset", "true").
      setProperty("title", _simulation.translateString("View.Frame.title", "Frame")).
      setProperty("layout", "border").
      setProperty("visible", "true").
      setProperty("location", "23,78").
      setProperty("size", _simulation.translateString("View.Frame.size", "\"550,596\"")).
      getObject();
    // Panel sits at the south edge of the frame; Panel2 goes at its east side, and the two sliders
    // take its center and west.
    Panel = (JPanel) addElement(new ControlPanel(), "Panel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "south").
      setProperty("parent", "Frame").
      setProperty("layout", "border:0,0").
      getObject();
    // Panel2, on the east side of Panel, receives the Bar first and then Panel3.
    Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "east").
      setProperty("parent", "Panel").
      setProperty("layout", "grid:0,1,0,0").
      getObject();
    // The bar is bound to ncs, with a fixed minimum of 1 and a maximum bound to nc; with nc at 20
    // and ncs at 5, it stands at 5 within a range of 1 to 20.
    Bar = (JProgressBar) addElement(new ControlBar(), "Bar").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "Panel2").
      setProperty("variable", "ncs").
      setProperty("minimum", "1").
      setProperty("maximum", "nc").
      setProperty("format", _simulation.translateString("View.Bar.format", "ncs=0")).
      getObject();
    // Panel3 lays out its three children in a horizontal box, in the order they are added: reset,
    // initialize and the checkbox.
    Panel3 = (JPanel) addElement(new ControlPanel(), "Panel3").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "Panel2").
      setProperty("layout", "hbox").
      getObject();
    // The button text is the translated form of the percent-wrapped variable l_reset, so the label
    // follows the model string.
    reset = (JButton) addElement(new ControlButton(), "reset").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "Panel3").
      setProperty("text", _simulation.translateString("View.reset.text", "%l_reset%")).
      setProperty("action", "_model._method_for_reset_action()").
      getObject();
    // Enabled is set to true both here and again in reset.
    initialize = (JButton) addElement(new ControlButton(), "initialize").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "Panel3").
      setProperty("text", _simulation.translateString("View.initialize.text", "%l_init%")).
      setProperty("enabled", "true").
      setProperty("action", "_model._method_for_initialize_action()").
      getObject();
    // The checkbox is bound to the boolean show, not to the array s.
    s = (JCheckBox) addElement(new ControlCheckBox(), "s").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "Panel3").
      setProperty("variable", "show").
      getObject();
    // The angle slider on ctaa runs from 0 to 175. Its enabled state comes from a model method,
    // and it has both a dragaction and an action handler that call the model.
    sliderctaa = (JSliderDouble) addElement(new ControlSlider(), "sliderctaa").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "center").
      setProperty("parent", "Panel").
      setProperty("variable", "ctaa").
      setProperty("minimum", "0.0").
      setProperty("maximum", "175").
      setProperty("format", _simulation.translateString("View.sliderctaa.format", "\"cta=0.0\"")).
      setProperty("enabled", "%_model._method_for_sliderctaa_enabled()%").
      setProperty("dragaction", "_model._method_for_sliderctaa_dragaction()").
      setProperty("action", "_model._method_for_sliderctaa_action()").
      getObject();
    // The speed slider on vp has a fixed minimum of 0.0 but a maximum returned by a model method;
    // reset re-applies only its minimum and format.
    slider = (JSliderDouble) addElement(new ControlSlider(), "slider").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "west").
      setProperty("parent", "Panel").
      setProperty("variable", "vp").
      setProperty("minimum", "0.0").
      setProperty("maximum", "%_model._method_for_slider_maximum()%").
      setProperty("format", _simulation.translateString("View.slider.format", "\"trace speed v=0.00\"")).
      setProperty("enabled", "%_model._method_for_slider_enabled()%").
      setProperty("action", "_model._method_for_slider_action()").
      getObject();
    // With autoscale off on both axes, the visible region is fixed by the bound variables xmin to
    // xmax and ymin to ymax, with square set to true and a gray background.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("position", "center").
      setProperty("parent", "Frame").
      setProperty("autoscaleX", "false").
      setProperty("autoscaleY", "false").
      setProperty("minimumX", "xmin").
      setProperty("maximumX", "xmax").
      setProperty("minimumY", "ymin").
      setProperty("maximumY", "ymax").
      setProperty("square", "true").
      setProperty("background", "GRAY").
      getObject();
    // The mirror polygon draws up to nm points from xm and ym and is closed, so its last point
    // joins its first.
    mirror = (InteractivePoligon) addElement(new ControlPoligon(), "mirror").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("maxpoints", "nm").
      setProperty("x", "xm").
      setProperty("y", "ym").
      setProperty("closed", "true").
      setProperty("color", "WHITE").
      setProperty("stroke", "stroke").
      getObject();
    // n traces follow the xp and yp arrays; active and connected are both bound to the same s0
    // array, and skippoints is 10.
    TraceSet = (TraceSet) addElement(new ControlTraceSet(), "TraceSet").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("elementnumber", "n").
      setProperty("x", "xp").
      setProperty("y", "yp").
      setProperty("skippoints", "10").
      setProperty("active", "s0").
      setProperty("connected", "s0").
      setProperty("color", "200,220,208").
      getObject();
    // ni traces are drawn from xi and yi, with active bound to s and connected bound to connect,
    // so these two settings can differ.
    TraceSet2 = (TraceSet) addElement(new ControlTraceSet(), "TraceSet2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("elementnumber", "ni").
      setProperty("x", "xi").
      setProperty("y", "yi").
      setProperty("active", "s").
      setProperty("norepeat", "false").
      setProperty("connected", "connect").
      setProperty("color", "lightGray").
      getObject();
    // The draggable particle sits at xpi, ypi with size size2; its press, drag and action hooks
    // call model methods.
    Particle = (InteractiveParticle) addElement(new ControlParticle(), "Particle").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("x", "xpi").
      setProperty("y", "ypi").
      setProperty("sizex", "size2").
      setProperty("sizey", "size2").
      setProperty("enabled", "true").
      setProperty("pressaction", "_model._method_for_Particle_pressaction()").
      setProperty("dragaction", "_model._method_for_Particle_dragaction()").
      setProperty("action", "_model._method_for_Particle_action()").
      getObject();
    // The blue arrow starts at x, y and spans dx, dy. Both enabled and enabledSecondary are set,
    // and its press, drag and action hooks go to model methods.
    Arrow = (InteractiveArrow) addElement(new ControlArrow(), "Arrow").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("x", "x").
      setProperty("y", "y").
      setProperty("sizex", "dx").
      setProperty("sizey", "dy").
      setProperty("enabledSecondary", "true").
      setProperty("enabled", "true").
      setProperty("pressaction", "_model._method_for_Arrow_pressaction()").
      setProperty("dragaction", "_model._method_for_Arrow_dragaction()").
      setProperty("action", "_model._method_for_Arrow_action()").
      setProperty("style", "ARROW").
      setProperty("color", "blue").
      setProperty("secondaryColor", "blue").
      setProperty("stroke", "stroke").
      getObject();
    // Particles of size size2 sit at the n xp, yp points; enabled is false, unlike the single
    // Particle.
    ParticleSet = (ElementSet) addElement(new ControlParticleSet(), "ParticleSet").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("elementnumber", "n").
      setProperty("x", "xp").
      setProperty("y", "yp").
      setProperty("sizex", "size2").
      setProperty("sizey", "size2").
      setProperty("enabled", "false").
      setProperty("secondaryColor", "gray").
      setProperty("color", "gray").
      getObject();
    // An open polyline of up to ncs1 points from xnt and ynt, shown according to a model method.
    imagetrace = (InteractivePoligon) addElement(new ControlPoligon(), "imagetrace").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("maxpoints", "ncs1").
      setProperty("x", "xnt").
      setProperty("y", "ynt").
      setProperty("visible", "%_model._method_for_imagetrace_visible()%").
      setProperty("closed", "false").
      setProperty("secondaryColor", "green").
      setProperty("stroke", "stroke").
      getObject();
    // The same as imagetrace, but with ncs2 points from xnt2 and ynt2 and a cyan secondary color.
    imagetrace2 = (InteractivePoligon) addElement(new ControlPoligon(), "imagetrace2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("maxpoints", "ncs2").
      setProperty("x", "xnt2").
      setProperty("y", "ynt2").
      setProperty("visible", "%_model._method_for_imagetrace2_visible()%").
      setProperty("closed", "false").
      setProperty("secondaryColor", "cyan").
      setProperty("stroke", "stroke").
      getObject();
    // The second mirror outline takes x from xm2 but y from the same ym array as mirror, is open
    // rather than closed, and is shown according to a model method.
    mirror2 = (InteractivePoligon) addElement(new ControlPoligon(), "mirror2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("maxpoints", "nm").
      setProperty("x", "xm2").
      setProperty("y", "ym").
      setProperty("visible", "%_model._method_for_mirror2_visible()%").
      setProperty("closed", "false").
      setProperty("secondaryColor", "pink").
      setProperty("stroke", "stroke").
      getObject();
    // Red arrows at each of the n xp, yp points, with components vx and vy and vscale passed as
    // both scale factors.
    arrowSet2 = (Set) addElement(new ControlArrowSet2D(), "arrowSet2").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("numberOfElements", "n").
      setProperty("x", "xp").
      setProperty("y", "yp").
      setProperty("sizeX", "vx").
      setProperty("sizeY", "vy").
      setProperty("scalex", "vscale").
      setProperty("scaley", "vscale").
      setProperty("lineColor", "RED").
      setProperty("fillColor", "RED").
      getObject();
    // ncs black arrows from xn, yn with components dxn and dyn; this is the same ncs count the Bar
    // displays.
    arrowSet = (Set) addElement(new ControlArrowSet2D(), "arrowSet").
      setProperty("_ejs_SecondAction_", "updateAfterModelAction()").
      setProperty("parent", "DrawingPanel").
      setProperty("numberOfElements", "ncs").
      setProperty("x", "xn").
      setProperty("y", "yn").
      setProperty("sizeX", "dxn").
      setProperty("sizeY", "dyn").
      setProperty("lineColor", "BLACK").
      setProperty("fillColor", "BLACK").
      getObject();
  }

  /**
   * Re-applies the literal properties that createControl set, such as titles, formats, limits,
   * colors and enabled states, but not the ones bound to model variables or model methods. It then
   * marks every variable unblocked before handing over to the superclass reset.
   */
  public void reset() {
    getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title", "Frame")).
      setProperty("visible", "true");
    // These lookups set no property; the layout, position and parent of these elements stay as
    // createControl left them.
    getElement("Panel");
    getElement("Panel2");
    // The Bar regains its minimum of 1 and its format; its variable and maximum stay bound to ncs
    // and nc.
    getElement("Bar").setProperty("minimum", "1").
      setProperty("format", _simulation.translateString("View.Bar.format", "ncs=0"));
    getElement("Panel3");
    getElement("reset");
    getElement("initialize").setProperty("enabled", "true");
    getElement("s");
    getElement("sliderctaa").setProperty("minimum", "0.0").
      setProperty("maximum", "175").
      setProperty("format", _simulation.translateString("View.sliderctaa.format", "\"cta=0.0\""));
    // The maximum is not re-set here, so it stays with the model method given in createControl.
    getElement("slider").setProperty("minimum", "0.0").
      setProperty("format", _simulation.translateString("View.slider.format", "\"trace speed v=0.00\""));
    getElement("DrawingPanel").setProperty("autoscaleX", "false").
      setProperty("autoscaleY", "false").
      setProperty("square", "true").
      setProperty("background", "GRAY");
    getElement("mirror").setProperty("closed", "true").
      setProperty("color", "WHITE");
    // skippoints returns to 10 and the trace color to 200,220,208, while the bound arrays and
    // counts are left alone.
    getElement("TraceSet").setProperty("skippoints", "10").
      setProperty("color", "200,220,208");
    getElement("TraceSet2").setProperty("norepeat", "false").
      setProperty("color", "lightGray");
    getElement("Particle").setProperty("enabled", "true");
    // Only the arrow's fixed style, colors and enabled states are restored; its position, size and
    // stroke stay bound to model variables.
    getElement("Arrow").setProperty("enabledSecondary", "true").
      setProperty("enabled", "true").
      setProperty("style", "ARROW").
      setProperty("color", "blue").
      setProperty("secondaryColor", "blue");
    getElement("ParticleSet").setProperty("enabled", "false").
      setProperty("secondaryColor", "gray").
      setProperty("color", "gray");
    getElement("imagetrace").setProperty("closed", "false").
      setProperty("secondaryColor", "green");
    getElement("imagetrace2").setProperty("closed", "false").
      setProperty("secondaryColor", "cyan");
    getElement("mirror2").setProperty("closed", "false").
      setProperty("secondaryColor", "pink");
    getElement("arrowSet2").setProperty("lineColor", "RED").
      setProperty("fillColor", "RED");
    getElement("arrowSet").setProperty("lineColor", "BLACK").
      setProperty("fillColor", "BLACK");
    // Every flag returns to true, so the next propagateValues sends all variables, including any
    // that were blocked before reset.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __c0_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __xmax2_canBeChanged__ = true;
    __ymax2_canBeChanged__ = true;
    __ymin2_canBeChanged__ = true;
    __xmin2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __dy_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __s0_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __vp_canBeChanged__ = true;
    __cp_canBeChanged__ = true;
    __mcp_canBeChanged__ = true;
    __sign_canBeChanged__ = true;
    __xpi_canBeChanged__ = true;
    __ypi_canBeChanged__ = true;
    __ctaa_canBeChanged__ = true;
    __cta_canBeChanged__ = true;
    __cs_canBeChanged__ = true;
    __sc_canBeChanged__ = true;
    __mc_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __nm_canBeChanged__ = true;
    __xm_canBeChanged__ = true;
    __ym_canBeChanged__ = true;
    __xm2_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __ni_canBeChanged__ = true;
    __xi_canBeChanged__ = true;
    __yi_canBeChanged__ = true;
    __vxi_canBeChanged__ = true;
    __vyi_canBeChanged__ = true;
    __s_canBeChanged__ = true;
    __connect_canBeChanged__ = true;
    __con_canBeChanged__ = true;
    __count_canBeChanged__ = true;
    __drag_canBeChanged__ = true;
    __nc_canBeChanged__ = true;
    __xn_canBeChanged__ = true;
    __yn_canBeChanged__ = true;
    __dxn_canBeChanged__ = true;
    __dyn_canBeChanged__ = true;
    __cc_canBeChanged__ = true;
    __ncs_canBeChanged__ = true;
    __ncs1_canBeChanged__ = true;
    __ncs2_canBeChanged__ = true;
    __xo_canBeChanged__ = true;
    __yo_canBeChanged__ = true;
    __dxo_canBeChanged__ = true;
    __dyo_canBeChanged__ = true;
    __c1_canBeChanged__ = true;
    __c2_canBeChanged__ = true;
    __vscale_canBeChanged__ = true;
    __xnt_canBeChanged__ = true;
    __ynt_canBeChanged__ = true;
    __xnt2_canBeChanged__ = true;
    __ynt2_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    // The superclass reset runs last, after every flag has been set back to true.
    super.reset();
  }

}
