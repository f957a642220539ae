import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;

/**
 * Erzeugt ein ActorVertex.
 * Der gezeichnete Knoten. Besitzt eine Position (Mittelpunkt) und eine ID als Text.
 */
public class ActorVertex extends Actor {

  //---------------------------------------
  //           Attributes
  //---------------------------------------
  /** Radius des gezeichneten Knotens in Pixeln. */
  public static final int RADIUS = 15;
  private int x;
  private int y;
  /** Die ID bleibt null, bis das DrawPanel oder ein Setter sie vergibt. */
  private String text;

  //---------------------------------------
  //           Constructor
  //---------------------------------------
  public ActorVertex() {}

  /**
   * Setzt die Position des Knotens.
   * 
   * @param x x-Koordinate des Mittelpunkts.
   * @param y y-Koordinate des Mittelpunkts.
   */
  public ActorVertex(int x, int y) {
    this.x = x;
    this.y = y;
  }

  //---------------------------------------
  //           Methods
  //---------------------------------------

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }

  /**
   * Gibt den Mittelpunkt des Knotens zurueck.
   * 
   * @return Neuer Punkt mit der Position.
   */
  public Point getPoint() {
    return new Point(x, y);
  }

  /**
   * Gibt die ID des Knotens zurueck.
   * 
   * @return ID des Knotens.
   */
  public String getText() {
    return text;
  }

  /**
   * Setzt die ID des Knotens.
   * 
   * @param text Neue ID des Knotens.
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * Zeichnet den Knoten als Kreis mit seiner ID: markiert rot, selektiert mit magentafarbenem Rand.
   */
  public void paint (Graphics2D g) {
    g.setColor(Color.WHITE);
    g.fillOval(x-RADIUS, y-RADIUS, 2*RADIUS, 2*RADIUS);
    Stroke oldStroke = g.getStroke();
    if (this.isSelected()==true) {
      g.setStroke(new BasicStroke(3));
      g.setColor(Color.MAGENTA);
      g.drawOval(x-RADIUS, y-RADIUS, 2*RADIUS, 2*RADIUS);
    }
    if (this.isMarked()==false) g.setColor(Color.BLACK); else g.setColor(Color.RED);
    if (this.isSelected()==false) g.drawOval(x-RADIUS, y-RADIUS, 2*RADIUS, 2*RADIUS);
    g.setStroke(oldStroke);
    if (text!=null) g.drawString(text, x-g.getFontMetrics().stringWidth(text)/2, y+g.getFontMetrics().getAscent()/2-1);
  }

}
