/*
 * Each test builds the program as main does, waits for its window to lay out, then works it only
 * through the event dispatch thread: clicks, slider values and synthetic mouse drags at world
 * coordinates. After each action it checks the model's fields and the view elements' properties.
 * Every test starts from a fresh model and window, and close pauses the timer before disposing the
 * frame so that no step runs after the test.
 */
package users.ntnu.fkh.carwithload_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the program as main starts it, under Xvfb, and works its controls as a user would */
class carwithloadTest {
  private carwithload model;
  private carwithloadView view;

  @BeforeEach
  void start() throws Exception {
    // The simulation's constructor stores itself in model._simulation before the view is built, so
    // _view can be read right away.
    model = new carwithload();
    view = model._view;
    // The window opens once the view is built: wait until its panel is laid out
    for (int i = 0; i < 100 && view.DrawingPanel.getWidth() == 0; i++) {
      // The wait is bounded at 100 rounds of 20 ms; each round re-validates the frame so its
      // layout can run.
      Thread.sleep(20);
      onEdt(() -> ((JFrame) view.Frame).validate());
    }
  }

  @AfterEach
  void close() throws Exception {
    onEdt(() -> {
      // The Swing timer calls step on the event dispatch thread, so stopping it there means no
      // step is left pending.
      model._simulation.pause();
      ((JFrame) view.Frame).dispose();
    });
  }

  private static void onEdt(Runnable action) throws Exception {
    // invokeAndWait blocks until the action has run, so later assertions see its effects and every
    // listener it set off.
    SwingUtilities.invokeAndWait(action);
  }

  /** Presses the mouse at one world point of the drawing panel and drags it to another */
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    onEdt(() -> {
      var panel = view.DrawingPanel;
      // Press, drag and release are sent in this order so the panel sees one whole drag; world
      // points go through the panel's own xToPix and yToPix.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
          panel.xToPix(fromX), panel.yToPix(fromY), 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
          panel.xToPix(toX), panel.yToPix(toY), 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0,
          panel.xToPix(toX), panel.yToPix(toY), 1, false, MouseEvent.BUTTON1));
    });
  }

  private void slideTo(double a) throws Exception {
    // Maps a from -5..5 onto 0..maximum, so a = 3 gives 0.8 of the maximum and a = 0 gives half of
    // it.
    onEdt(() -> view.Slidera.setValue((int) Math.round((a + 5) / 10 * view.Slidera.getMaximum())));
  }

  private static String vx(double value) {
    // The quoted prefix and two decimals follow the same format as l_vx.
    return new DecimalFormat("Vx=0.00").format(value);
  }

  @Test
  void startShowsTheWindowWithTheModelsStartValues() {
    JFrame frame = (JFrame) view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(548, frame.getWidth());
    assertEquals(329, frame.getHeight());
    assertEquals("a=0", ((TitledBorder) view.Slidera.getBorder()).getTitle());
    assertEquals("Play", view.playpause.getText());
    assertTrue(view.playpause.isEnabled());
    assertEquals("Reset", view.reset.getText());
    assertEquals("Init", view.init.getText());
    assertEquals(vx(2), view.BarVx.getString());
    assertEquals("40.0", view.Textm.text);
    assertEquals("30.0", view.Textma.text);
    assertEquals(model.tx1, view.tirea.x);
    assertEquals(model.size, view.tirea.sizex);
    assertEquals(10, view.background.number);
    assertTrue(view.DrawingPanel.getWidth() > 0);
  }

  @Test
  void forcesBalanceTheWeightsAndTheirTorques() throws Exception {
    // Without acceleration: N2 = g*(4*2.8 + 3*0.3 + 3*4.3)/5.6 and N1 = 100 - N2
    assertEquals("55.4", view.TextTb.text);
    assertEquals("44.6", view.TextTa.text);
    // TextTb shows N1 and TextTa shows N2; t1 = N1 * scale = 55.36 * 0.1.
    assertEquals(5.536, model.t1, 1e-3);
    assertEquals(4.464, model.t2, 1e-3);
    // With a = 3 the pseudo-forces at heights 1.2, 3.3 and 3.3 move 3*24.6/5.6 onto the rear tire
    slideTo(3);
    assertEquals(3, model.a);
    assertEquals(6.854, model.t1, 1e-3);
    assertEquals(3.146, model.t2, 1e-3);
    assertEquals(4 * 3 * model.scale2, view.ab.sizex, 1e-9);
    assertEquals(3 * 3 * model.scale2, view.a1.sizex, 1e-9);
    assertEquals("68.5", view.TextTb.text);
  }

  @Test
  void sliderSnapsToWholeAccelerations() throws Exception {
    // 834 would stand for a = 3.34; the slider settles on 800, the position of a = 3.
    onEdt(() -> view.Slidera.setValue(834));
    assertEquals(3, model.a);
    assertEquals("a=3", ((TitledBorder) view.Slidera.getBorder()).getTitle());
    assertEquals(800, view.Slidera.getValue());
  }

  @Test
  void draggingALoadSlidesItAlongTheCarTopAndKeepsItThere() throws Exception {
    drag(model.mx1, model._method_for_massA_y(), -1, 0);
    // The tolerance allows for rounding world points to whole pixels.
    assertEquals(-1, model.mx1, 0.05);
    assertEquals(model.mx1, view.massA.x);
    assertEquals(model._method_for_massA_y(), view.massA.y);
    drag(model.mx2, model._method_for_massB_y(), 9, 4);
    // x = 9 lies past the car, so onCar clamps mx2 to 0 + 4 - 0.6 = 3.4.
    assertEquals(model.x + model.w / 2 - model.size / 2, model.mx2, 1e-9);
    assertEquals(model.mx2, view.Arrowm2.x);
  }

  @Test
  void draggingATireSlidesItAlongTheGroundUnderTheCar() throws Exception {
    // The drag aims at y = 3, but the tire's drag action puts ty back at yb + size / 2 = 0.6.
    drag(model.tx1, model.ty, -1.5, 3);
    assertEquals(-1.5, model.tx1, 0.05);
    assertEquals(0.6, model.ty, 1e-9);
    assertEquals(model.tx1, view.Arrowtb.x);
    // tx1 is capped at tx2 - size = 2.8 - 1.2 = 1.6, so the tires never overlap.
    drag(model.tx1, model.ty, 5, 0.6);
    assertEquals(model.tx2 - model.size, model.tx1, 1e-9);
    drag(model.tx2, model.ty, 9, 0.6);
    assertEquals(model.x + model.w / 2 - model.size / 2, model.tx2, 1e-9);
  }

  @Test
  void draggingAWeightSetsItsMassAndIsHeldAboveZero() throws Exception {
    double centre = model._method_for_massA_y();
    // Pressing at the arrow's head (m1d points down) and dragging 5 below the centre gives a mass
    // of 5 / (g * scale) = 5.
    drag(model.mx1, centre + model.m1d, model.mx1 + 0.5, centre - 5);
    assertEquals(5, model.m1, 0.05);
    assertEquals(0, model.zero);
    assertEquals(0, view.Arrowm1.sizex);
    assertEquals(model.m1, view.massA.sizey);
    assertEquals(-model.m1 * model.g * model.scale, model.m1d, 1e-9);
    centre = model._method_for_massA_y();
    // An upward arrow gives a negative mass, which massOf raises to 0.1; 0.1 * g shows as "1.0".
    drag(model.mx1, centre + model.m1d, model.mx1, centre + 1);
    assertEquals(0.1, model.m1, 1e-9);
    assertEquals("1.0", view.Textma.text);
  }

  @Test
  void playDrivesTheCarAndPauseStopsIt() throws Exception {
    // With a = 1, VX gains dt for each dt that t gains, so VX = 2 + t while it stays under Vmax.
    slideTo(1);
    double pole = model.X[0];
    onEdt(view.playpause::doClick);
    assertTrue(model._simulation.isPlaying());
    assertEquals("Pause", view.playpause.getText());
    Thread.sleep(500);
    onEdt(view.playpause::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals("Play", view.playpause.getText());
    double t = model.t;
    assertTrue(t > 0);
    assertEquals(2 + t, model.VX, 1e-9);
    assertEquals(vx(model.VX), view.BarVx.getString());
    // cta falls by VX * dt / (size / 2) each step, and VX stays positive here.
    assertTrue(model.cta < 0);
    assertNotEquals(pole, model.X[0]);
    assertEquals(model.cta, view.tirea.angle);
    Thread.sleep(200);
    // Once paused, no timer step runs, so t stays the same.
    assertEquals(t, model.t);
  }

  @Test
  void tippingTurnsTheCarRedStopsItAndKeepsPlayOff() throws Exception {
    onEdt(view.playpause::doClick);
    onEdt(() -> {
      // With these masses at a = 5, the pseudo-force torque (5 * 476.8) exceeds the weights'
      // torque (1032), so N2 turns negative and the slider action pauses the car.
      model.m1 = 20;
      model.m2 = 20;
    });
    slideTo(5);
    assertFalse(model._simulation.isPlaying());
    assertTrue(model.t2 < 0);
    assertEquals(Color.red, view.body.color);
    assertEquals("Play", view.playpause.getText());
    assertFalse(view.playpause.isEnabled());
    // At a = 0 both normal forces are positive again, so the colour and play button come back.
    slideTo(0);
    assertEquals(Color.orange, view.body.color);
    assertTrue(view.playpause.isEnabled());
  }

  @Test
  void resetPutsEverythingBack() throws Exception {
    slideTo(2);
    drag(model.mx1, model._method_for_massA_y(), 0, 0);
    onEdt(view.playpause::doClick);
    Thread.sleep(200);
    // Simulation.reset pauses, resets the model, restores the view's constants and refreshes it.
    onEdt(view.reset::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals(0, model.a);
    assertEquals(500, view.Slidera.getValue());
    assertEquals(-2.5, model.mx1);
    assertEquals(0, model.t);
    assertEquals(2, model.VX);
    assertEquals("Play", view.playpause.getText());
    assertEquals("55.4", view.TextTb.text);
  }

  @Test
  void initStartsTheDriveOverKeepingTheUsersChoices() throws Exception {
    slideTo(2);
    drag(model.mx1, model._method_for_massA_y(), 0, 0);
    double mx1 = model.mx1, pole = model.X[0];
    onEdt(view.playpause::doClick);
    Thread.sleep(200);
    onEdt(view.playpause::doClick);
    assertTrue(model.t > 0);
    // Init restarts only the drive: time, speed, wheel angle and poles. The acceleration and load
    // positions stay as the user left them.
    onEdt(view.init::doClick);
    assertEquals(0, model.t);
    assertEquals(2, model.VX);
    assertEquals(0, model.cta);
    assertEquals(pole, model.X[0], 1e-9);
    assertEquals(2, model.a);
    assertEquals(mx1, model.mx1);
  }
}
