package users.ntnu.fkh.carwithload_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;

/**
 * This class is the model of an Open Source Physics program: a car carrying two loads on two
 * tires, with the normal forces on the tires, driven when played
 */
public class carwithload implements Model {
  /** The car's own colour; clr turns red when the car would tip over */
  private static final Color CAR_COLOR = Color.orange;

  public carwithloadSimulation _simulation;
  public carwithloadView _view;

  // Variables
  public double range, xmin, xmax, ymin, ymax;
  public double size, size2, zero, g, scale, scale2;
  public String label;
  public double t, dt;
  public String l_play, l_pause, l_reset, l_init, l_a, l_vx;
  public double md, x, y, w, h, tx1, tx2, ty, mx1, mx2, my, m1d, m2d, yb;
  public double m, m1, m2, t1, t2;
  public Object clr;
  public double a;
  public int n = 10;
  public double[] X = new double[n];
  public double VX, bh, dx, cta, Vmax;
  public String t_ma, t_mb, t_m, t_ta, t_tb;

  public static void main(String[] _args) {
    new carwithload();
  }

  public carwithload() {
    // The simulation sets _simulation on this model before it builds the view, so getView can be
    // read on the next line.
    new carwithloadSimulation(this, null, null);
    _view = (carwithloadView) _simulation.getView();
  }

  /**
   * Every variable back to its start value
   */
  public void reset() {
    range = 10;
    xmin = -range;
    xmax = range;
    ymin = -4;
    ymax = 7;
    size = 1.2;
    size2 = 0.3;
    zero = 0;
    g = 10;
    scale = 0.1;
    scale2 = 0.2;
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Init";
    l_a = "a=0;a=-0";
    l_vx = "Vx=0.00;Vx=-0.00";
    label = l_play;
    dt = 0.05;
    yb = 0;
    // Tire centres sit half a tire size above the ground: ty = 0.6, body centre y = 1.2, car top
    // my = 1.8, tires at tx1 = -2.8 and tx2 = 2.8.
    ty = yb + size / 2;
    x = 0;
    w = 8;
    h = 1.2;
    y = ty + h / 2;
    my = y + h / 2;
    tx1 = x - w / 2 + size;
    tx2 = x + w / 2 - size;
    m = 4;
    m1 = 3;
    m2 = 3;
    mx1 = -2.5;
    mx2 = 1.5;
    a = 0;
    Vmax = 5;
    bh = -1;
    // n must not exceed 10, the length X was given at construction, or initDrive writes past its
    // end.
    n = 10;
    // dx = 20 / 10 = 2, so initDrive places the poles at -9, -7, ..., 9.
    dx = (xmax - xmin) / n;
    initDrive();
    update();
  }

  /** The drive starts over: time, speed, wheel angle and poles */
  private void initDrive() {
    t = 0;
    VX = 2;
    cta = 0;
    for (int i = 0; i < n; i++) X[i] = xmin + (i + 0.5) * dx;
  }

  /**
   * The car stays in the middle while the ground poles pass by and the wheels turn
   */
  public void step() {
    t += dt;
    // Speed stays within ±Vmax, here ±5.
    VX = clamp(VX + a * dt, -Vmax, Vmax);
    for (int i = 0; i < n; i++) {
      X[i] -= VX * dt;
      // One wrap by the window width of 20 is enough, since one step moves a pole at most 5 * 0.05
      // = 0.25.
      if (X[i] < xmin) X[i] += xmax - xmin;
      if (X[i] > xmax) X[i] -= xmax - xmin;
    }
    // Rolling without slipping: the angle changes by distance over the tire radius, 0.1 / 0.6 ≈
    // 0.167 rad per step at VX = 2.
    cta -= VX * dt / (size / 2);
  }

  /**
   * Fixed relations: the normal forces N1 at tx1 and N2 at tx2 balance the weights and their
   * torques, with the pseudo-force -m*a acting at each centre's height above the ground
   */
  public void update() {
    md = -m * g * scale;
    m1d = -m1 * g * scale;
    m2d = -m2 * g * scale;
    // Torques about the tx1 contact point; the load heights must match those of
    // _method_for_massA_y and _method_for_massB_y. At rest: N2 = 10 * (4*2.8 + 3*0.3 + 3*4.3) /
    // 5.6 ≈ 44.6.
    double torque = g * (m * (x - tx1) + m1 * (mx1 - tx1) + m2 * (mx2 - tx1))
        - a * (m * (y - yb) + m1 * (my + m1 / 2 - yb) + m2 * (my + m2 / 2 - yb));
    // The tire drags keep tx2 - tx1 at least size, so this never divides by zero.
    double N2 = torque / (tx2 - tx1);
    double N1 = (m + m1 + m2) * g - N2;
    t1 = N1 * scale;
    t2 = N2 * scale;
    // A negative normal force would mean the ground pulls on the tire, which is what tipping over
    // means here.
    clr = N1 < 0 || N2 < 0 ? Color.red : CAR_COLOR;
    t_ma = oneDecimal(m1 * g);
    t_mb = oneDecimal(m2 * g);
    t_m = oneDecimal(m * g);
    t_tb = oneDecimal(N1);
    t_ta = oneDecimal(N2);
  }

  private static String oneDecimal(double value) {
    // Rounds half up to one decimal: 55.357 gives "55.4".
    return String.valueOf(Math.round(value * 10) / 10.0);
  }

  private static double clamp(double value, double low, double high) {
    return Math.max(low, Math.min(high, value));
  }

  private boolean tipped() {
    return t1 < 0 || t2 < 0;
  }

  private void pause() {
    _simulation.pause();
    label = l_play;
  }

  /** A dragged weight sets its mass, never below a small positive value; the arrow stays vertical */
  private double massOf(double weight) {
    zero = 0;
    // A weight arrow of length -5 gives mass 5 / (10 * 0.1) = 5; the floor of 0.1 also holds when
    // the arrow is dragged upward.
    return Math.max(0.1, -weight / (g * scale));
  }

  /** A load's centre stays on the car's top */
  private double onCar(double loadX) {
    // With x = 0, w = 8 and size = 1.2, a load's centre stays within [-3.4, 3.4].
    return clamp(loadX, x - w / 2 + size / 2, x + w / 2 - size / 2);
  }

  public double _method_for_baseline_sizex() { return xmax - xmin; }

  public double _method_for_massA_y() { return my + m1 / 2; }

  public double _method_for_massB_y() { return my + m2 / 2; }

  public double _method_for_Arrowm1_y() { return _method_for_massA_y(); }

  public double _method_for_Arrowm2_y() { return _method_for_massB_y(); }

  public double _method_for_a1_y() { return _method_for_massA_y(); }

  public double _method_for_a2_y() { return _method_for_massB_y(); }

  public double _method_for_Textma_y() { return my + m1 + size2; }

  public double _method_for_Textmb_y() { return my + m2 + size2; }

  public double _method_for_Textm_y() { return my; }

  public double _method_for_TextTa_y() { return yb - size2; }

  public double _method_for_TextTb_y() { return yb - size2; }

  public double _method_for_ab_sizex() { return m * a * scale2; }

  public double _method_for_a1_sizex() { return m1 * a * scale2; }

  public double _method_for_a2_sizex() { return m2 * a * scale2; }

  public void _method_for_massA_dragaction() { mx1 = onCar(mx1); }

  public void _method_for_massB_dragaction() { mx2 = onCar(mx2); }

  /** A tire slides along the ground, under the car, and never meets the other */
  public void _method_for_tirea_dragaction() {
    ty = yb + size / 2;
    // With tx2 = 2.8, tx1 stays within [-3.4, 1.6]; ty is set back so a drag cannot lift the tire.
    tx1 = clamp(tx1, x - w / 2 + size / 2, tx2 - size);
  }

  public void _method_for_tireb_dragaction() {
    ty = yb + size / 2;
    tx2 = clamp(tx2, tx1 + size, x + w / 2 - size / 2);
  }

  public void _method_for_Arrowm1_dragaction() { m1 = massOf(m1d); }

  public void _method_for_Arrowm2_dragaction() { m2 = massOf(m2d); }

  public void _method_for_Arrowbody_dragaction() { m = massOf(md); }

  /** An acceleration that tips the car stops it */
  public void _method_for_Slidera_dragaction() {
    // update must come first, because tipped reads t1 and t2, which update writes.
    update();
    if (_simulation.isPlaying() && tipped()) pause();
  }

  public void _method_for_reset_action() { _simulation.reset(); }

  /**
   * Only the drive starts over; a, the masses and the positions the user chose are kept.
   */
  public void _method_for_init_action() { initDrive(); }

  public double _method_for_BarVx_variable() { return VX; }

  public double _method_for_BarVx_minimum() { return -Vmax; }

  /** Pause is always offered, play only while the car stands on both tires */
  public boolean _method_for_playpause_enabled() { return _simulation.isPlaying() || !tipped(); }

  public void _method_for_playpause_action() {
    if (_simulation.isPlaying()) pause();
    else {
      _simulation.play();
      label = l_pause;
    }
  }

  public void _onExit() { _simulation.pause(); }
}
