package users.ntnu.fkh.mirrorangleimage_pkg;

import org.colos.ejs.library.Model;

// Two plane mirrors at an angle, an object between them, its images, and light rays
// that leave the object and reflect. Mirror A lies along the positive y axis, mirror B
// at angle cta from it on the side x > 0; the vertex is at the origin.
public class mirrorangleimage extends Model {

  public mirrorangleimageView _view;

  public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, stroke, pi, c0, scale;
  public double xmax2, ymax2, ymin2, xmin2;
  public double x, y, d, c, dx, dy; // the arrow: tail, length and angle, vector
  public double dc, vp, cp, mcp, sign;
  public double xpi, ypi; // the object
  public double ctaa, cta, cs, sc, mc, L;
  public double r, xo, yo, dxo, dyo, c1, c2, vscale;
  public int id, n, nm, ni, count, nc, ncs, ncs1, ncs2;
  public double[] xp, yp, vx, vy; // the rays
  public double[] xm, ym, xm2; // the mirrors, and their image in mirror A
  public double[] xi, yi, vxi, vyi; // the rays' straight, unreflected continuations
  public double[] xn, yn, dxn, dyn, cc; // the images of the arrow
  public double[] xnt, ynt, xnt2, ynt2; // the object, then the images of sequence 1 and 2
  public boolean[] s0, s, connect;
  public int[] con;
  public boolean drag, show;
  public String l_play, l_pause, l_reset, l_init, label, l_step;

  public static void main(String[] _args) {
    new mirrorangleimage();
  }

  public mirrorangleimage() {
    _simulation = new mirrorangleimageSimulation(this);
    _initialize();
    _play();
  }

  public void _resetModel() {
    range = 10;
    xmin = xmin2 = ymin = ymin2 = -range;
    xmax = xmax2 = ymax = ymax2 = range;
    t = 0;
    dt = 0.05;
    size = 0.3;
    size2 = 0.4;
    stroke = 2;
    pi = Math.PI;
    id = 0;
    c0 = 0;
    scale = 1;
    xpi = x = 1.5;
    ypi = y = 4;
    d = 1.5;
    c = pi / 2;
    dx = d * Math.cos(c);
    dy = d * Math.sin(c);
    n = ni = 36;
    dc = 2 * pi / n;
    vp = 1;
    vscale = 0.5;
    cp = mcp = mc = 0;
    sign = 1;
    ctaa = 60;
    L = 8;
    nm = 4;
    nc = 40;
    count = 0;
    drag = false;
    show = false;
    xp = new double[n];
    yp = new double[n];
    vx = new double[n];
    vy = new double[n];
    xi = new double[n];
    yi = new double[n];
    vxi = new double[n];
    vyi = new double[n];
    s0 = new boolean[n];
    s = new boolean[n];
    connect = new boolean[n];
    con = new int[n];
    xm = new double[nm];
    ym = new double[nm];
    xm2 = new double[nm];
    xn = new double[2 * nc];
    yn = new double[2 * nc];
    dxn = new double[2 * nc];
    dyn = new double[2 * nc];
    cc = new double[2 * nc];
    xnt = new double[nc + 1];
    ynt = new double[nc + 1];
    xnt2 = new double[nc + 1];
    ynt2 = new double[nc + 1];
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Initialize";
    label = "";
    l_step = "Step";
  }

  public void _initialization() {
    mirrors();
    rays();
  }

  public void _evolution() {
    for (int i = 0; i < n; i++) {
      if (!s0[i]) {
        continue;
      }
      double xs = xp[i], ys = yp[i];
      xp[i] += vx[i] * dt;
      yp[i] += vy[i] * dt;
      xi[i] += vxi[i] * dt;
      yi[i] += vyi[i] * dt;
      reflect(i, xs, ys, pi / 2);
      reflect(i, xs, ys, pi / 2 - cta);
      if (xp[i] < xmin2 || xp[i] > xmax2 || yp[i] < ymin2 || yp[i] > ymax2) {
        s0[i] = s[i] = false;
      }
    }
    t += dt;
    count++;
  }

  public void _constraints() {
    images();
  }

  // Both arms: A from the vertex to (0,L), B to (L sin(cta), L cos(cta)); the vertex twice,
  // so that the closed polygon has no third side.
  public void mirrors() {
    cta = ctaa * pi / 180;
    cs = Math.cos(cta);
    sc = Math.sin(cta);
    xm[0] = 0;
    ym[0] = L;
    xm[1] = 0;
    ym[1] = 0;
    xm[2] = L * sc;
    ym[2] = L * cs;
    xm[3] = 0;
    ym[3] = 0;
    for (int i = 0; i < nm; i++) {
      xm2[i] = -xm[i];
    }
  }

  // The rays leave the object in directions spread evenly over the circle.
  public void rays() {
    t = 0;
    count = 0;
    for (int i = 0; i < n; i++) {
      xp[i] = xi[i] = xpi;
      yp[i] = yi[i] = ypi;
      vx[i] = vxi[i] = vp * Math.cos(c0 + i * dc);
      vy[i] = vyi[i] = vp * Math.sin(c0 + i * dc);
      s0[i] = s[i] = true;
      connect[i] = false;
      con[i] = 0;
    }
  }

  // Ray i moved from (xs,ys); where it crossed the mirror arm at angle a from the x axis,
  // it is reflected: the velocity's component normal to the mirror changes sign.
  public void reflect(int i, double xs, double ys, double a) {
    double nx = Math.sin(a), ny = -Math.cos(a);
    double s1 = xs * nx + ys * ny, s2 = xp[i] * nx + yp[i] * ny;
    if (s1 * s2 >= 0) {
      return;
    }
    double f = s1 / (s1 - s2);
    double along = (xs + f * (xp[i] - xs)) * Math.cos(a) + (ys + f * (yp[i] - ys)) * Math.sin(a);
    if (along < 0 || along > L) {
      return;
    }
    xp[i] -= 2 * s2 * nx;
    yp[i] -= 2 * s2 * ny;
    double vn = vx[i] * nx + vy[i] * ny;
    vx[i] -= 2 * vn * nx;
    vy[i] -= 2 * vn * ny;
    con[i]++;
    connect[i] = true;
  }

  // Sequence 1 reflects the object in A, then in B, A, ...; sequence 2 starts with B.
  // When both end on the same image, it counts once.
  public void images() {
    r = Math.hypot(x, y);
    c1 = Math.atan2(y, x);
    ncs1 = sequence(xnt, ynt, pi / 2, pi / 2 - cta, 0);
    ncs2 = sequence(xnt2, ynt2, pi / 2 - cta, pi / 2, ncs1 - 1);
    ncs = ncs1 + ncs2 - 2;
    if (ncs1 > 1 && ncs2 > 1
        && Math.hypot(xnt[ncs1 - 1] - xnt2[ncs2 - 1], ynt[ncs1 - 1] - ynt2[ncs2 - 1]) < 1e-6) {
      ncs--;
    }
  }

  // Reflects in the mirror lines at angles a, b, a, ... while the last image lies on the
  // object's side of the next mirror; the images of the arrow go to xn... from index k.
  // Returns the number of points in xt, yt: the object and the images.
  public int sequence(double[] xt, double[] yt, double a, double b, int k) {
    xt[0] = x;
    yt[0] = y;
    c2 = c1;
    double ca = c;
    int i = 1;
    while (i <= nc && Math.sin(c2 - a) * Math.signum(Math.sin(c1 - a)) > 1e-9) {
      c2 = 2 * a - c2;
      ca = 2 * a - ca;
      xt[i] = xn[k] = r * Math.cos(c2);
      yt[i] = yn[k] = r * Math.sin(c2);
      cc[k] = ca;
      dxn[k] = d * Math.cos(ca);
      dyn[k] = d * Math.sin(ca);
      double m = a;
      a = b;
      b = m;
      i++;
      k++;
    }
    return i;
  }

  public boolean inside() {
    return xpi >= 0 && sc * ypi - cs * xpi >= 0 && Math.hypot(xpi, ypi) <= L;
  }

  // On release the object, dropped outside the mirrors, goes back; the rays start again.
  public void drop() {
    drag = false;
    if (!inside()) {
      x = xo;
      y = yo;
      dx = dxo;
      dy = dyo;
      _method_for_Arrow_dragaction();
    }
    _initialize();
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_initialize_action() {
    _initialize();
  }

  public boolean _method_for_sliderctaa_enabled() {
    return !drag;
  }

  public void _method_for_sliderctaa_dragaction() {
    mirrors();
  }

  public void _method_for_sliderctaa_action() {
    _initialize();
  }

  public double _method_for_slider_maximum() {
    return range / 2;
  }

  public boolean _method_for_slider_enabled() {
    return !drag;
  }

  // The rays keep their direction and take the new speed.
  public void _method_for_slider_action() {
    for (int i = 0; i < n; i++) {
      double v = Math.hypot(vx[i], vy[i]);
      double a = v > 0 ? Math.atan2(vy[i], vx[i]) : c0 + i * dc;
      vx[i] = vp * Math.cos(a);
      vy[i] = vp * Math.sin(a);
      vxi[i] = vp * Math.cos(c0 + i * dc);
      vyi[i] = vp * Math.sin(c0 + i * dc);
    }
  }

  public void _method_for_Particle_pressaction() {
    xo = xpi;
    yo = ypi;
    dxo = dx;
    dyo = dy;
    drag = true;
  }

  public void _method_for_Particle_dragaction() {
    x = xpi;
    y = ypi;
  }

  public void _method_for_Particle_action() {
    drop();
  }

  public void _method_for_Arrow_pressaction() {
    _method_for_Particle_pressaction();
  }

  public void _method_for_Arrow_dragaction() {
    xpi = x;
    ypi = y;
    d = Math.hypot(dx, dy);
    c = Math.atan2(dy, dx);
  }

  public void _method_for_Arrow_action() {
    drop();
  }

  public boolean _method_for_imagetrace_visible() {
    return show;
  }

  public boolean _method_for_imagetrace2_visible() {
    return show;
  }

  public boolean _method_for_mirror2_visible() {
    return show;
  }

}
