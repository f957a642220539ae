import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Die Zeichenflaeche. Zeichnet die Knoten und Kanten, waehlt sie mit der Maus aus,
 * verschiebt Knoten und verbindet im Kantenmodus zwei angeklickte Knoten.
 */
public class DrawPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  //---------------------------------------
  //           Attributes
  //---------------------------------------
  private JGraph app;
  private ArrayList<ActorVertex> actorVertexList;
  private ArrayList<ActorEdge> actorEdgeList;
  /** Im Kantenmodus verbindet der zweite angeklickte Knoten sich mit edgeStart. */
  private boolean edgeMode = false;
  private ActorVertex edgeStart;
  /** Der Knoten, der gerade mit der Maus gezogen wird. */
  private ActorVertex dragged;

  //---------------------------------------
  //           Constructor
  //---------------------------------------

  /**
   * Erzeugt die Zeichenflaeche.
   * @param app Verbindung zur Ueberklasse
   */
  public DrawPanel(JGraph app) {
    this.app = app;
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        select(e.getX(), e.getY());
      }
      public void mouseDragged(MouseEvent e) {
        if (dragged!=null) {
          dragged.setX(e.getX());
          dragged.setY(e.getY());
          repaint();
        }
      }
      public void mouseReleased(MouseEvent e) {
        dragged = null;
      }};
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  //---------------------------------------
  //           Methods
  //---------------------------------------

  /**
   * Reagiert auf einen Mausklick: verbindet im Kantenmodus zwei Knoten, sonst wird
   * der Knoten oder die Kante an der Stelle allein ausgewaehlt.
   */
  private void select(int x, int y) {
    ActorVertex av = null;
    for (int i=0; i<actorVertexList.size(); i++) {
      if (actorVertexList.get(i).getPoint().distance(x, y)<=ActorVertex.RADIUS) av = actorVertexList.get(i);
    }
    if (edgeMode) {
      if (av!=null && edgeStart==null) edgeStart = av;
      else if (av!=null && av!=edgeStart) {
        if (!edgeExists(edgeStart, av)) actorEdgeList.add(new ActorEdge(edgeStart, av));
        stopEdgeMode();
      }
    } else {
      deselectActors();
      if (av!=null) {
        av.setSelected(true);
        dragged = av;
      } else {
        for (int i=0; i<actorEdgeList.size(); i++) {
          ActorEdge ae = actorEdgeList.get(i);
          if (Line2D.ptSegDist(ae.getActorVertex0().getX(), ae.getActorVertex0().getY(), ae.getActorVertex1().getX(), ae.getActorVertex1().getY(), x, y)<5) {
            ae.setSelected(true);
            break;
          }
        }
      }
    }
    repaint();
    app.syncTable();
  }

  /**
   * Prueft, ob zwei Knoten schon durch eine Kante verbunden sind.
   */
  private boolean edgeExists(ActorVertex v1, ActorVertex v2) {
    for (int i=0; i<actorEdgeList.size(); i++) {
      ActorEdge ae = actorEdgeList.get(i);
      if ((ae.getActorVertex0()==v1 && ae.getActorVertex1()==v2) || (ae.getActorVertex0()==v2 && ae.getActorVertex1()==v1)) return true;
    }
    return false;
  }

  /**
   * Zeichnet zuerst die Kanten, dann die Knoten darueber.
   */
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (int i=0; i<actorEdgeList.size(); i++) actorEdgeList.get(i).paint(g2);
    for (int i=0; i<actorVertexList.size(); i++) actorVertexList.get(i).paint(g2);
  }

  /**
   * Startet den Kantenmodus: die naechsten zwei angeklickten Knoten werden verbunden.
   */
  public void startEdgeMode() {
    edgeMode = true;
    edgeStart = null;
  }

  /**
   * Beendet den Kantenmodus.
   */
  public void stopEdgeMode() {
    edgeMode = false;
    edgeStart = null;
  }

  /**
   * Setzt die Liste der Knoten. Knoten ohne ID bekommen die kleinste freie Zahl als ID.
   * @param actorVertexList Die Liste der Knoten
   */
  public void setActorVertexList(ArrayList<ActorVertex> actorVertexList) {
    this.actorVertexList = actorVertexList;
    for (int i=0; i<actorVertexList.size(); i++) {
      int id = 0;
      while (actorVertexList.get(i).getText()==null) {
        if (!idExists(""+id)) actorVertexList.get(i).setText(""+id);
        id++;
      }
    }
    repaint();
  }

  public ArrayList<ActorVertex> getActorVertexList() {
    return actorVertexList;
  }

  /**
   * Setzt die Liste der Kanten.
   * @param actorEdgeList Die Liste der Kanten
   */
  public void setActorEdgeList(ArrayList<ActorEdge> actorEdgeList) {
    this.actorEdgeList = actorEdgeList;
    repaint();
  }

  public ArrayList<ActorEdge> getActorEdgeList() {
    return actorEdgeList;
  }

  /**
   * @return Der ausgewaehlte Knoten, null falls keiner ausgewaehlt ist
   */
  public ActorVertex getSelectedActorVertex() {
    for (int i=0; i<actorVertexList.size(); i++) {
      if (actorVertexList.get(i).isSelected()) return actorVertexList.get(i);
    }
    return null;
  }

  /**
   * @return Die ausgewaehlte Kante, null falls keine ausgewaehlt ist
   */
  public ActorEdge getSelectedActorEdge() {
    for (int i=0; i<actorEdgeList.size(); i++) {
      if (actorEdgeList.get(i).isSelected()) return actorEdgeList.get(i);
    }
    return null;
  }

  /**
   * Entfernt den ausgewaehlten Knoten mit allen Kanten, die an ihm liegen.
   */
  public void removeSelectedVertex() {
    ActorVertex av = getSelectedActorVertex();
    for (int i=actorEdgeList.size()-1; i>=0; i--) {
      if (actorEdgeList.get(i).getActorVertex0()==av || actorEdgeList.get(i).getActorVertex1()==av) actorEdgeList.remove(i);
    }
    actorVertexList.remove(av);
    repaint();
    app.syncTable();
  }

  /**
   * Entfernt die ausgewaehlte Kante.
   */
  public void removeSelectedEdge() {
    actorEdgeList.remove(getSelectedActorEdge());
    repaint();
    app.syncTable();
  }

  /**
   * Hebt die Auswahl aller Knoten und Kanten auf.
   */
  public void deselectActors() {
    for (int i=0; i<actorVertexList.size(); i++) actorVertexList.get(i).setSelected(false);
    for (int i=0; i<actorEdgeList.size(); i++) actorEdgeList.get(i).setSelected(false);
  }

  /**
   * @param id Eine ID
   * @return Hat schon ein Knoten diese ID?
   */
  public boolean idExists(String id) {
    for (int i=0; i<actorVertexList.size(); i++) {
      if (id.equals(actorVertexList.get(i).getText())) return true;
    }
    return false;
  }

}
