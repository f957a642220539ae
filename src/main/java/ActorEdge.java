import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Erzeugt ein ActorEdge.
 * Die Kante mit Gewichtung. Besitzt zwei ActorVertex und ein Gewicht und es gibt
 * die Methode isMarked(), die abfragt, ob die Kante markiert ist.
 */
public class ActorEdge extends Actor {

  //---------------------------------------
  //           Attributes
  //---------------------------------------
  private double weight = 0.0;
  /**
   * Both endpoints stay null after the parameterless constructor until they are set through the
   * setters.
   */
  private ActorVertex v1;
  private ActorVertex v2;

  //---------------------------------------
  //           Constructor
  //---------------------------------------
  public ActorEdge() {}
  
  //---------------------------------------
  //           Methods
  //---------------------------------------
  
  /**
   * Setzt einen ActorVertex-Pointer 0.
   * @param v Der neue ActorVertex.
   */
  public void setActorVertex0(ActorVertex v) {
    this.v1 = v;
  }
  
  /**
   * Setzt einen ActorVertex-Pointer 1.
   * @param v Der neue ActorVertex.
   */
  public void setActorVertex1(ActorVertex v) {
    this.v2 = v;
  }
  
  /**
   * Retourniert einen ActorVertex-Pointer 0.
   * @return Der ActorVertex.
   */
  public ActorVertex getActorVertex0() {
    return v1;
  }
  
  /**
   * Retourniert einen ActorVertex-Pointer 1.
   * @return Der ActorVertex.
   */
  public ActorVertex getActorVertex1() {
    return v2;
  }

  /**
   * Setzt die zwei zu verbindenen Knoten.
   * 
   * @param v1 Erster Knoten.
   * @param v2 Zweiter Knoten.
   */
  public ActorEdge(ActorVertex v1, ActorVertex v2) {
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Gibt die zwei zu verbindenen Knoten zurueck.
   * 
   * @return Array mit den zwei Knoten.
   */
  public ActorVertex[] getActorVertices() {
    // Returns a new array on each call, so writing to it does not change the edge's endpoints.
    ActorVertex[] x = new ActorVertex[2];
    x[0] = v1;
    x[1] = v2;
    return x;
  }

  /**
   * Gibt das Gewicht der Kante zurueck.
   * 
   * @return Gewicht der Kante.
   */
  public double getWeight() {
    return weight;
  }

  /**
   * Setzt das Gewicht der Kante.
   * 
   * @param newWeight Neues Gewicht der Kante.
   */
  public void setWeight(double newWeight) {
    weight = newWeight;
  }
  
  /**
   * Draws the edge between the centres of its endpoints. Any exception, such as an endpoint that
   * is not yet set, is swallowed, and the edge is then simply not drawn.
   */
  public void paint (Graphics2D g) {
    try {
      // A selected edge is first drawn 3 pixels wide in magenta. The normal line drawn afterwards
      // lies on top of it, so the selection shows as a border around the line.
      if (this.isSelected()==true) {
        Stroke oldStroke = g.getStroke();
        g.setStroke(new BasicStroke(3));
        g.setColor(Color.MAGENTA);
        g.drawLine((int)v1.getPoint().getX(), (int)v1.getPoint().getY(), (int)v2.getPoint().getX(), (int)v2.getPoint().getY());
        // Restores the previous stroke so that later drawing on the same graphics context is not
        // thick.
        g.setStroke(oldStroke);
      }
      if (this.isMarked()==false) g.setColor(Color.BLACK); else g.setColor(Color.RED);
      g.drawLine((int)v1.getPoint().getX(), (int)v1.getPoint().getY(), (int)v2.getPoint().getX(), (int)v2.getPoint().getY());
      // The weight label sits at the integer midpoint. For example, endpoints at (10,20) and
      // (31,60) give (20,40).
      g.drawString(""+weight,((int)v1.getPoint().getX()+(int)v2.getPoint().getX())/2,((int)v1.getPoint().getY()+(int)v2.getPoint().getY())/2);
    } catch (Exception e) {};
  }

}
