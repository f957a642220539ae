import java.util.ArrayList;

/**
 * Konvertiert zwischen Graph und ArrayLists
 */
public class Conversion {

  //---------------------------------------
  //           Attributes
  //---------------------------------------

  private Graph g;
  /**
   * The drawing objects are kept parallel to the graph model and matched by vertex ID, which is
   * stored as the vertex's text.
   */
  private ArrayList<ActorVertex> avl;
  private ArrayList<ActorEdge> ael;
  private JGraph app;
  private DrawPanel dp;
 
  //---------------------------------------
  //           Constructor
  //---------------------------------------

  /**
   * Stellt die Verbindung zwischen Graph und ArrayLists her und konvertiert zwischen den Beiden. 
   * @param app Verbindung zur Ueberklasse
   */
  public Conversion(JGraph app) {
    this.app = app;
  }
  
  //---------------------------------------
  //           Methods
  //---------------------------------------
  
  /**
   * Setzt den DP
   * @param dp Der DP
   */
  public void setDP(DrawPanel dp) {
    this.dp = dp;
  }
  
  /**
   * Konvertiert einen Graph in ArrayLists
   */
  public void convertGraphToLists() {
    // Rebuilds the drawing lists from the graph. Existing drawing objects are reused, which keeps
    // their positions, and new objects are created only for unmatched elements. Any exception is
    // reported only as a status message.
    try {
      List vertices = g.getVertices();
      List edges = g.getEdges();
      ArrayList avlTmp = new ArrayList<ActorVertex>();
      ArrayList aelTmp = new ArrayList<ActorEdge>();
      // The copied lists of the graph are consumed: each matched element is removed, so only the
      // unmatched ones remain for the second pass.
      vertices.toFirst();
      while (vertices.hasAccess()) {
        boolean flag = false;
        Vertex tmpVertex = (Vertex)vertices.getContent();
        for (int i=0; i<avl.size(); i++) {
          ActorVertex tmpActorVertex = avl.get(i);
          if (tmpVertex.getID().equals(tmpActorVertex.getText())) {
            if (tmpVertex.isMarked()) tmpActorVertex.setMarked(true); else tmpActorVertex.setMarked(false);
            avlTmp.add(tmpActorVertex);
            // remove moves the access to the following element, so next is called only when
            // nothing matched.
            vertices.remove();
            flag = true;
            break;
          }
        }
        if (flag==false) {
          // Matching with ArrayVertexList failed!
          vertices.next();
        }
      }
      // New Actors
      vertices.toFirst();
      while (vertices.hasAccess()) {
        Vertex tmpVertex = (Vertex)vertices.getContent();
        // Random position keeping a margin of 50 pixels from each edge of the panel. For example,
        // a width of 600 gives x values from 50 to 549.
        ActorVertex tmpActorVertex = new ActorVertex((int)(Math.random()*(dp.getWidth()-100)+50), (int)(Math.random()*(dp.getHeight()-100)+50));
        if (tmpVertex.isMarked()) tmpActorVertex.setMarked(true); else tmpActorVertex.setMarked(false);
        tmpActorVertex.setText(tmpVertex.getID());
        avlTmp.add(tmpActorVertex);
        vertices.remove();
      }
      // Drawing vertices whose ID no longer occurs in the graph are not carried over, so they
      // disappear.
      avl=avlTmp;

      // The edges are matched only after avl has been replaced, so reused edges still point to the
      // surviving vertex objects.
      edges.toFirst();
      while (edges.hasAccess()) {
        boolean flag = false;
        Edge tmpEdge = (Edge)edges.getContent();
        for (int i=0; i<ael.size(); i++) {
          ActorEdge tmpActorEdge = ael.get(i);
          ActorVertex av0 = tmpActorEdge.getActorVertex0();
          ActorVertex av1 = tmpActorEdge.getActorVertex1();
          // Edges are undirected, so both orders of the endpoints count as a match.
          if ((tmpEdge.getVertices()[0].getID().equals(av0.getText()) && tmpEdge.getVertices()[1].getID().equals(av1.getText())) ||
              (tmpEdge.getVertices()[0].getID().equals(av1.getText()) && tmpEdge.getVertices()[1].getID().equals(av0.getText()))) {
            tmpActorEdge.setWeight(tmpEdge.getWeight());
            tmpActorEdge.setMarked(tmpEdge.isMarked());
            aelTmp.add(tmpActorEdge);
            edges.remove();
            flag = true;
            break;
          }
        }
        if (flag==false) {
          // Matching with ArrayEdgeList failed!
          edges.next();
        }
      }
      // New Actors
      edges.toFirst();
      while (edges.hasAccess()) {
        Edge tmpEdge = (Edge)edges.getContent();
        ActorEdge tmpActorEdge = new ActorEdge();
        if (tmpEdge.isMarked()) tmpActorEdge.setMarked(true); else tmpActorEdge.setMarked(false);
        tmpActorEdge.setWeight(tmpEdge.getWeight());
        Vertex i1 = tmpEdge.getVertices()[0];
        Vertex i2 = tmpEdge.getVertices()[1];
        // New edges are attached to drawing vertices by ID. If no ID matches, an endpoint stays
        // null.
        for (int i=0; i<avl.size(); i++) {
          if (avl.get(i).getText().equals(i1.getID())) tmpActorEdge.setActorVertex0(avl.get(i));
          if (avl.get(i).getText().equals(i2.getID())) tmpActorEdge.setActorVertex1(avl.get(i));
        }
        aelTmp.add(tmpActorEdge);
        edges.remove();
      }
      ael=aelTmp;
    } catch (Exception e) {this.app.newStatus("ERROR: Conversion to Lists");};
  }
  
  /**
   * Konvertiert ArrayEdgeList und ArrayVertexList in den Graph
   */
  public void convertListsToGraph() {
    // Builds a new graph from the drawing lists. The previous graph object is replaced, not
    // updated.
    try {
      g = new Graph();
      ArrayList vertexList = new ArrayList<Vertex>();
      for (int i=0; i<avl.size(); i++) {
        Vertex tmp = new Vertex(avl.get(i).getText());
        tmp.setMark(avl.get(i).isMarked());
        g.addVertex(tmp);
        // vertexList runs parallel to avl by index, which lets each edge endpoint be found through
        // avl.indexOf.
        vertexList.add(tmp);
      }
      for (int i=0; i<ael.size(); i++) {
        ActorEdge tmpAE = ael.get(i);
        ActorVertex ai1 = tmpAE.getActorVertices()[0];
        ActorVertex ai2 = tmpAE.getActorVertices()[1];
        // An endpoint that is missing from avl gives the index -1. The exception that follows ends
        // the conversion, and the status message reports it.
        Vertex v1 = (Vertex)vertexList.get(avl.indexOf(ai1));
        Vertex v2 = (Vertex)vertexList.get(avl.indexOf(ai2));
        Edge tmp = new Edge(v1, v2, ael.get(i).getWeight());
        tmp.setMark(ael.get(i).isMarked());
        g.addEdge(tmp);
      }
    } catch (Exception e) {this.app.newStatus("ERROR: Conversion to Graph");};
  }

  /**
   * Retourniert den Graph
   * @return Der Graph
   */
  public Graph getG() {
    return g;
  }

  /**
   * Setzt den Graph
   * @param g Der Graph
   */
  public void setG(Graph g) {
    this.g = g;
  }

  /**
   * Retourniert die ArrayListe mit den Knoten
   * @return Die ArrayListe mit den Knoten
   */
  public ArrayList<ActorVertex> getAvl() {
    return avl;
  }

  /**
   * Setzt die ArrayListe mit den Knoten
   * @param avl Die ArrayListe mit den Knoten
   */
  public void setAvl(ArrayList<ActorVertex> avl) {
    this.avl = avl;
  }

  /**
   * Retourniert die ArrayListe mit den Kanten
   * @return Die ArrayListe mit den Kanten
   */
  public ArrayList<ActorEdge> getAel() {
    return ael;
  }

  /**
   * Setzt die ArrayListe mit den Kanten
   * @param ael Die ArrayListe mit den Kanten
   */
  public void setAel(ArrayList<ActorEdge> ael) {
    this.ael = ael;
  }

}
