import java.util.ArrayList;

/**
 * Erzeugt Java-Quelltext, der den gezeichneten Graphen mit den Klassen des Code-Tabs aufbaut
 */

public class Export {

    /**
     * Retourniert die Anweisungen, die den Graphen g aufbauen, eingerueckt wie in der exportierten Klasse
     * @param avl Die Knoten
     * @param ael Die Kanten
     */
   public static String generateText(ArrayList<ActorVertex> avl, ArrayList<ActorEdge> ael) {
      String s="";
      for (int i=0; i<avl.size(); i++) {
         s=s+"\t\tg.addVertex(new Vertex(\""+avl.get(i).getText()+"\"));\n";
      }
      for (int i=0; i<ael.size(); i++) {
         ActorEdge ae = ael.get(i);
         s=s+"\t\tg.addEdge(new Edge(g.getVertex(\""+ae.getActorVertex0().getText()+"\"), g.getVertex(\""+ae.getActorVertex1().getText()+"\"), "+ae.getWeight()+"));\n";
      }
      return s;
   }

    /**
     * Retourniert die Klasse ExportedGraph, die den Graphen aufbaut und herausgibt
     * @param avl Die Knoten
     * @param ael Die Kanten
     */
   public static String generateJavaClass(ArrayList<ActorVertex> avl, ArrayList<ActorEdge> ael) {
      String s="";
      s=s+"/**\n";
      s=s+" * Baut den gezeichneten Graphen mit Graph, Vertex und Edge auf\n";
      s=s+" */\n\n";
      s=s+"public class ExportedGraph {\n";
      s=s+"\tprivate Graph g = new Graph();\n\n";
      s=s+"\tpublic ExportedGraph() {\n";
      s=s+generateText(avl, ael);
      s=s+"\t}\n\n";
      s=s+"\tpublic Graph getGraph() {\n";
      s=s+"\t\treturn g;\n";
      s=s+"\t}\n";
      s=s+"}\n";
      return s;
   }

}
