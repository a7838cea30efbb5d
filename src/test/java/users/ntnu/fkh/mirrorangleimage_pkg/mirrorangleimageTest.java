/*
 * Starts the full simulation before each test, with its Swing timer already playing, and closes it
 * afterwards. It then works the simulation the way a user would: mouse events sent to the drawing
 * panel at the pixels of world points, slider values set with or without the adjusting flag, and
 * button clicks. Every check runs on the event thread through onEdt, because the timer's steps run
 * there too, and a read from another thread could see a step half done. The later tests set model
 * fields directly and call mirrors, images or _evolution to check the geometry behind the view.
 */
package users.ntnu.fkh.mirrorangleimage_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each job through the program as main joins it: the view's own elements, then the model's
// variables. Needs a display (xvfb-run).
class mirrorangleimageTest {
  private mirrorangleimage _model;
  private mirrorangleimageView _view;

  @BeforeEach
  void start() throws Exception {
    // Constructing the model builds the simulation, initializes it and starts play, so the timer
    // is already stepping when a test begins.
    _model = new mirrorangleimage();
    _view = _model._view;
    onEdt(() -> ((Window) _view.Frame).validate());
  }

  @AfterEach
  void stop() throws Exception {
    // _onExit pauses the simulation's timer before the frame is disposed, so no further step
    // updates a disposed view.
    _model._onExit();
    onEdt(() -> ((Window) _view.Frame).dispose());
  }

  interface Action {
    void run() throws Exception;
  }

  /**
   * Runs the block on the event thread and waits. A checked exception is carried out through the
   * array and rethrown, while an assertion failure, being an Error, escapes the lambda and reaches
   * the caller wrapped by invokeAndWait.
   */
  static void onEdt(Action _action) throws Exception {
    Exception[] _failure = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        _action.run();
      } catch (Exception _exc) {
        _failure[0] = _exc;
      }
    });
    if (_failure[0] != null) {
      throw _failure[0];
    }
  }

  // The mouse at _dx pixels right of world point (_x,_y) of the drawing panel.
  void mouse(int _id, double _x, double _y, int _dx) {
    int _px = (int) Math.floor(_view.DrawingPanel.toPixX(_x)) + _dx;
    int _py = (int) Math.round(_view.DrawingPanel.toPixY(_y));
    _view.DrawingPanel.dispatchEvent(new MouseEvent(_view.DrawingPanel, _id, 0,
      MouseEvent.BUTTON1_DOWN_MASK, _px, _py, 1, false, MouseEvent.BUTTON1));
  }

  // Drags the particle (grabbed beside the arrow's tail) to (_x,_y), or only presses and drags.
  void dragParticle(double _x, double _y, boolean _release) {
    mouse(MouseEvent.MOUSE_PRESSED, _model.xpi, _model.ypi, 5);
    mouse(MouseEvent.MOUSE_DRAGGED, _x, _y, 0);
    if (_release) {
      mouse(MouseEvent.MOUSE_RELEASED, _x, _y, 0);
    }
  }

  void moveSlider(JSlider _slider, double _value, boolean _release) {
    _slider.setValueIsAdjusting(true);
    // The slider holds hundredths, so 60 degrees is 6000. While the adjusting flag stays set the
    // rays are not restarted, as the angle test checks; clearing the flag gives the release
    // action.
    _slider.setValue((int) Math.round(_value * 100));
    if (_release) {
      _slider.setValueIsAdjusting(false);
    }
  }

  /**
   * After rays(), each ray sits on the object, is active and has no reflections counted yet.
   */
  void assertRaysAtObject() {
    for (int i = 0; i < _model.n; i++) {
      assertEquals(_model.xpi, _model.xp[i], 1e-12);
      assertEquals(_model.ypi, _model.yp[i], 1e-12);
      assertTrue(_model.s0[i]);
      assertEquals(0, _model.con[i]);
    }
  }

  @Test
  void startShowsMirrorsObjectImagesAndPlays() throws Exception {
    onEdt(() -> {
      assertEquals("Frame", ((JFrame) _view.Frame).getTitle());
      assertTrue(_view.Frame.isShowing());
      // With cta at 60 degrees and the object at angle atan2(4,1.5) ≈ 69.4 degrees, sequence 1
      // finds images at 110.6, −50.6 and 230.6 degrees, and sequence 2 at −9.4, 189.4 and −129.4.
      // The two last images coincide, so ncs = 4 + 4 − 2 − 1 = 5.
      assertEquals("ncs=5", _view.Bar.getString());
      assertEquals(60, _view.sliderctaa.getValue() / 100.0, 1e-9);
      assertEquals(_model.L * Math.sin(Math.PI / 3), _model.xm[2], 1e-9);
      assertTrue(_model._simulation.isPlaying());
    });
  }

  @Test
  void raysReflectAndTheirContinuationsGoStraight() throws Exception {
    long _end = System.currentTimeMillis() + 10000;
    boolean[] _reflected = new boolean[1];
    // The timer steps on its own, so the test polls every 100 ms for up to 10 s until some ray has
    // reflected.
    while (!_reflected[0] && System.currentTimeMillis() < _end) {
      Thread.sleep(100);
      onEdt(() -> {
        for (int i = 0; i < _model.n; i++) {
          if (_model.connect[i]) {
            _reflected[0] = true;
            assertEquals(_model.vp, Math.hypot(_model.vx[i], _model.vy[i]), 1e-9);
            // A cross-multiplied slope check: the unreflected copy must stay on the line that
            // leaves the object along its starting velocity.
            assertEquals((_model.xi[i] - _model.xpi) * _model.vyi[i],
              (_model.yi[i] - _model.ypi) * _model.vxi[i], 1e-9);
          }
        }
      });
    }
    assertTrue(_reflected[0]);
  }

  @Test
  void angleSliderMovesMirrorsAndImagesThenRestartsRays() throws Exception {
    onEdt(() -> {
      moveSlider(_view.sliderctaa, 80, false);
      // One step lifts t above zero, so the later check shows that dragging to 90 degrees moved
      // the mirrors without restarting the rays.
      _model._evolution();
      moveSlider(_view.sliderctaa, 90, false);
      assertEquals(90, _model.ctaa, 1e-9);
      // At 90 degrees the end of B, (L sin cta, L cos cta), is (L, 0).
      assertEquals(_model.L, _model.xm[2], 1e-9);
      // At 90 degrees each sequence gives 3 points and their last images coincide, so 3 + 3 − 2 −
      // 1 = 3.
      assertEquals(3, _model.ncs);
      assertEquals("ncs=3", _view.Bar.getString());
      assertTrue(_model.t > 0); // the rays fly on while the slider is dragged
      _view.sliderctaa.setValueIsAdjusting(false);
      assertRaysAtObject();
    });
  }

  @Test
  void speedSliderKeepsDirections() throws Exception {
    onEdt(() -> {
      // Ray 3 starts at c0 + 3·dc = 30 degrees; negating vx turns it to 150. The check below
      // therefore shows that the slider keeps each ray's present direction rather than its start
      // angle.
      _model.vx[3] = -_model.vx[3]; // as if reflected
      double[] _angle = new double[_model.n];
      for (int i = 0; i < _model.n; i++) {
        _angle[i] = Math.atan2(_model.vy[i], _model.vx[i]);
      }
      moveSlider(_view.slider, 3, true);
      assertEquals(3, _model.vp, 1e-9);
      for (int i = 0; i < _model.n; i++) {
        assertEquals(3, Math.hypot(_model.vx[i], _model.vy[i]), 1e-9);
        assertEquals(_angle[i], Math.atan2(_model.vy[i], _model.vx[i]), 1e-9);
        assertEquals(3, Math.hypot(_model.vxi[i], _model.vyi[i]), 1e-9);
      }
    });
  }

  @Test
  void draggingTheParticleMovesObjectAndImagesThenRestartsRays() throws Exception {
    onEdt(() -> {
      dragParticle(2, 5, false);
      assertTrue(_model.drag);
      assertFalse(_view.sliderctaa.isEnabled());
      assertFalse(_view.slider.isEnabled());
      // The 0.05 tolerance covers rounding the drag point to whole pixels.
      assertEquals(2, _model.xpi, 0.05);
      assertEquals(_model.xpi, _model.x, 0);
      assertEquals(_model.ypi, _model.y, 0);
      // Sequence 1 reflects first in A, the y axis, so its first image has x = −xpi.
      assertEquals(-_model.xpi, _model.xn[0], 1e-9); // the image in mirror A
      // (2,5) is inside the mirrors: sin 60·5 − cos 60·2 ≈ 3.33 ≥ 0, and its distance √29 ≈ 5.39
      // is at most L. The release therefore keeps the object and only restarts the rays.
      mouse(MouseEvent.MOUSE_RELEASED, 2, 5, 0);
      assertFalse(_model.drag);
      assertTrue(_view.sliderctaa.isEnabled());
      assertRaysAtObject();
    });
  }

  @Test
  void draggingTheArrowTailMovesTheObjectAndItsHeadTurnsIt() throws Exception {
    onEdt(() -> {
      // A press exactly on the tail, without the 5-pixel offset that dragParticle uses, moves x
      // and y; the arrow's drag action then copies them to the object.
      mouse(MouseEvent.MOUSE_PRESSED, _model.x, _model.y, 0);
      mouse(MouseEvent.MOUSE_DRAGGED, 2, 3, 0);
      mouse(MouseEvent.MOUSE_RELEASED, 2, 3, 0);
      assertEquals(2, _model.x, 0.05);
      assertEquals(_model.x, _model.xpi, 0);
      assertEquals(_model.y, _model.ypi, 0);
      // Pressing at the head, the tail plus (dx,dy), takes the arrow's second point. Dragging it
      // to 2 right of the tail gives dx = 2 and dy = 0, so d = 2 and c = 0.
      mouse(MouseEvent.MOUSE_PRESSED, _model.x + _model.dx, _model.y + _model.dy, 0);
      mouse(MouseEvent.MOUSE_DRAGGED, _model.x + 2, _model.y, 0);
      assertEquals(2, _model.d, 0.1);
      assertEquals(0, _model.c, 0.05);
      assertEquals(_model.x, _model.xpi, 0); // the tail stays
      // The image in A mirrors the angle: ca = π − 0 = π, so dxn[0] = 2 cos π = −dx and dyn[0] ≈ 0
      // = dy.
      assertEquals(-_model.dx, _model.dxn[0], 1e-9); // the image arrow in mirror A turns too
      assertEquals(_model.dy, _model.dyn[0], 1e-9);
    });
  }

  @Test
  void checkBoxShowsHowImagesAreBuilt() throws Exception {
    onEdt(() -> {
      _view.s.doClick();
      assertTrue(_model.show);
      assertTrue(_model._method_for_imagetrace_visible() && _model._method_for_mirror2_visible());
      _view.s.doClick();
      assertFalse(_model.show);
      assertFalse(_view.s.isSelected());
    });
  }

  @Test
  void resetPutsEverythingBack() throws Exception {
    onEdt(() -> {
      moveSlider(_view.sliderctaa, 90, true);
      dragParticle(2, 5, true);
      _view.s.doClick();
      _view.reset.doClick();
      // Reset reruns _resetModel, so the defaults return: angle 60, object at (1.5,4) and show
      // off.
      assertEquals(60, _model.ctaa, 0);
      assertEquals(6000, _view.sliderctaa.getValue());
      assertEquals(1.5, _model.xpi, 0);
      assertEquals(4, _model.y, 0);
      assertFalse(_model.show);
      assertEquals("ncs=5", _view.Bar.getString());
      assertRaysAtObject();
    });
  }

  @Test
  void initializeRestartsRaysWithThePresentAngleAndObject() throws Exception {
    onEdt(() -> {
      moveSlider(_view.sliderctaa, 90, true);
      for (int k = 0; k < 50; k++) {
        _model._evolution();
      }
      _view.initialize.doClick();
      // Initialize reruns only mirrors and rays, so the angle set before stays while the time and
      // rays restart.
      assertEquals(90, _model.ctaa, 0);
      assertEquals(0, _model.t, 0);
      assertRaysAtObject();
    });
  }

  @Test
  void closingTheWindowStopsTheAnimation() throws Exception {
    onEdt(() -> {
      _view.getElement("Frame").setProperty("exit", "false"); // keeps the test's JVM
      Window _frame = (Window) _view.Frame;
      _frame.dispatchEvent(new WindowEvent(_frame, WindowEvent.WINDOW_CLOSING));
      assertFalse(_model._simulation.isPlaying());
    });
  }

  // ---- the rules the jobs rest on

  @Test
  void imageCountFollowsTheAngle() throws Exception {
    double _off = Math.atan2(4, 1.5); // the initial object, off every bisector below
    // When 360 divided by the angle is even (60, 45, 90), the count is that quotient less one.
    // When it is odd (72, 120), the count is the quotient for an object off the bisector and one
    // less on it. That is why 120 at π/6, the bisector of arms at 90 and −30 degrees, expects 2.
    double[][] _cases = {{60, _off, 5}, {72, _off, 5}, {120, _off, 3}, {120, Math.PI / 6, 2},
      {45, _off, 7}, {90, _off, 3}};
    onEdt(() -> {
      for (double[] _case : _cases) {
        _model.ctaa = _case[0];
        _model.x = 4 * Math.cos(_case[1]);
        _model.y = 4 * Math.sin(_case[1]);
        _model.mirrors();
        _model.images();
        assertEquals((int) _case[2], _model.ncs, "angle " + _case[0]);
      }
      // at 90 degrees: (-x,y) in A, (x,-y) in B, and (-x,-y) once
      assertEquals(-_model.x, _model.xnt[1], 1e-9);
      assertEquals(_model.y, _model.ynt[1], 1e-9);
      assertEquals(-_model.y, _model.ynt2[1], 1e-9);
    });
  }

  @Test
  void raysReflectByTheLawOfReflectionOnEachArmOnly() throws Exception {
    onEdt(() -> {
      double _b = Math.PI / 2 - _model.cta; // mirror B's angle from the x axis
      // ray 0 towards A, ray 1 towards B, ray 2 past the end of A, ray 3 out of the box
      double[][] _rays = {{0.02, 3, -1, 0.5}, {4 * Math.cos(_b) - 0.02 * Math.sin(_b),
        4 * Math.sin(_b) + 0.02 * Math.cos(_b), Math.sin(_b), -Math.cos(_b) + 0.3},
        {0.02, _model.L + 0.5, -1, 0}, {9.99, 9.99, 1, 1}};
      for (int i = 0; i < _rays.length; i++) {
        _model.xp[i] = _rays[i][0];
        _model.yp[i] = _rays[i][1];
        _model.vx[i] = _rays[i][2];
        _model.vy[i] = _rays[i][3];
      }
      _model._evolution();
      // Ray 0 crosses A, the line x = 0, at 0.4 of the step, at y ≈ 3.01. Its x of −0.03 is folded
      // back to 0.03 and vx turns from −1 to 1.
      assertEquals(1, _model.vx[0], 1e-9); // normal part reversed, tangential part kept
      assertEquals(0.5, _model.vy[0], 1e-9);
      assertEquals(0.03, _model.xp[0], 1e-9);
      double _tangent = Math.cos(_b) * _model.vx[1] + Math.sin(_b) * _model.vy[1];
      double _normal = Math.sin(_b) * _model.vx[1] - Math.cos(_b) * _model.vy[1];
      assertEquals(Math.cos(_b) * _rays[1][2] + Math.sin(_b) * _rays[1][3], _tangent, 1e-9);
      assertEquals(-(Math.sin(_b) * _rays[1][2] - Math.cos(_b) * _rays[1][3]), _normal, 1e-9);
      assertTrue(_model.connect[0] && _model.connect[1] && _model.con[1] == 1);
      // Ray 2 meets the line x = 0 at height L + 0.5, beyond the arm's end, so it passes on
      // unreflected and stays active.
      assertEquals(-1, _model.vx[2], 0);
      assertFalse(_model.connect[2]);
      // Ray 3 steps from 9.99 to 10.04, past xmax2 = 10, and is switched off.
      assertFalse(_model.s0[3] || _model.s[3]);
      assertTrue(_model.s0[2]);
    });
  }

  @Test
  void objectDroppedOutsideTheMirrorsGoesBack() throws Exception {
    // Each point fails one test of inside(): x < 0 lies beyond A; at (4,−1), sin 60·(−1) − cos
    // 60·4 < 0 puts it beyond B; (1,8.5) lies 8.56 from the vertex, past L = 8.
    double[][] _drops = {{-2, 4}, {4, -1}, {1, 8.5}};
    onEdt(() -> {
      for (double[] _drop : _drops) {
        dragParticle(_drop[0], _drop[1], true);
        assertEquals(1.5, _model.xpi, 0, "dropped at " + _drop[0] + "," + _drop[1]);
        assertEquals(4, _model.y, 0);
        assertEquals(5, _model.ncs);
      }
      // (3,3) passes every test (distance 4.24, sin 60·3 − cos 60·3 ≈ 1.10), so the object stays
      // where it was dropped.
      dragParticle(3, 3, true);
      assertEquals(3, _model.xpi, 0.05);
    });
  }
}
