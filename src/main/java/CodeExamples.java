/**
 * Beispiele fuer Quellcodes
 */

public class CodeExamples {

    /**
     * Retourniert das erste Beispiel
     */
   public static String getEx1() {
      // Returns the first sample program as plain source text. It adds ten vertices with IDs V0 to
      // V9, then chains them with nine edges. Edge i connects V(i) and V(i+1) and has weight i, so
      // V0–V1 gets weight 0 and V8–V9 gets weight 8.
      String s="";
      // This header comment is repeated at the top of every sample. It tells the user that g is
      // the graph and that print and println produce output. It ends with a blank line before
      // run().
      s=s+"/**\n";
      s=s+" * use g to get the graph\n";
      s=s+" * use Graph, Vertex, Edge, List, Queue\n";
      s=s+" * use print() and println() for text output\n";
      s=s+" */\n\n";
      s=s+"public void run() {\n";
      s=s+"  // new vertices\n";
      s=s+"  for (int i=0; i<10; i++) {\n";
      s=s+"    g.addVertex(new Vertex(\"V\"+i));\n";
      s=s+"  }\n";
      s=s+"  // new edges\n";
      // The bound is 9, not 10, because i+1 must stay at most 9. Otherwise getVertex would be
      // asked for a V10 that the first loop never created.
      s=s+"  for (int i=0; i<9; i++) {\n";
      s=s+"    g.addEdge(new Edge(g.getVertex(\"V\"+i), g.getVertex(\"V\"+(i+1)), i));\n";
      s=s+"  }\n";
      s=s+"}";
      return s;
   }

    /**
     * Retourniert das zweite Beispiel
     */
   public static String getEx2() {
      // The second sample marks every vertex and every edge at an even list position. The counter
      // x starts at 0, so positions 0, 2, 4 and so on are marked. With ten vertices, five become
      // marked.
      String s="";
      s=s+"/**\n";
      s=s+" * use g to get the graph\n";
      s=s+" * use Graph, Vertex, Edge, List, Queue\n";
      s=s+" * use print() and println() for text output\n";
      s=s+" */\n\n";
      s=s+"public void run() {\n";
      s=s+"  List<Vertex> v = g.getVertices();\n";
      s=s+"  List<Edge> e = g.getEdges();\n";
      s=s+"  v.toFirst();\n";
      s=s+"  int x = 0;\n";
      s=s+"  while (v.hasAccess()) {\n";
      s=s+"    if (x%2 == 0) {\n";
      s=s+"      v.getContent().setMark(true);\n";
      s=s+"    }\n";
      s=s+"    v.next();\n";
      s=s+"    x++;\n";
      s=s+"  }\n";
      // Resets the counter so that edge marking also starts at position 0. Otherwise it would
      // continue from the vertex count.
      s=s+"  x = 0;\n";
      s=s+"  e.toFirst();\n";
      s=s+"  while (e.hasAccess()) {\n";
      s=s+"    if (x%2 == 0) {\n";
      s=s+"      e.getContent().setMark(true);\n";
      s=s+"    }\n";
      s=s+"    e.next();\n";
      s=s+"    x++;\n";
      s=s+"  }\n";
      s=s+"}";
      return s;
   }

    /**
     * Retourniert das dritte Beispiel
     */
   public static String getEx3() {
      // The third sample is a recursive depth-first traversal from the first vertex in the list.
      // It prints each ID before descending into that vertex's neighbours.
      String s = "";
      s=s+"/**\n";
      s=s+" * use g to get the graph\n";
      s=s+" * use Graph, Vertex, Edge, List, Queue\n";
      s=s+" * use print() and println() for text output\n";
      s=s+" */\n\n";
      s=s+"public void run() {\n";
      s=s+"  List<Vertex> l = g.getVertices();\n";
      // The emptiness check is needed because an empty list has no current object after toFirst().
      // Without it, there would be no start vertex to pass on.
      s=s+"  if (!l.isEmpty()) {\n";
      s=s+"    l.toFirst();\n";
      s=s+"    tiefenTraversierung(l.getContent());\n";
      s=s+"  }\n";
      s=s+"}\n";
      s=s+"public void tiefenTraversierung(Vertex start) {\n";
      s=s+"  // Aktueller Knoten\n";
      s=s+"  println(start.getID());\n";
      // The vertex is marked before its neighbours are visited, so a cycle leads back only to
      // marked vertices and the recursion stops. Marks from earlier runs are not cleared in this
      // sample, so vertices that are already marked are skipped.
      s=s+"  start.setMark(true);\n";
      s=s+"  // Nachbarknoten in eine Liste speichern\n";
      s=s+"  List<Vertex> nachbarn = g.getNeighbours(start);\n";
      s=s+"  nachbarn.toFirst();\n";
      s=s+"  while (nachbarn.hasAccess()) {\n";
      s=s+"    if (nachbarn.getContent().isMarked() == false) {\n";
      s=s+"      tiefenTraversierung(nachbarn.getContent());\n";
      s=s+"    }\n";
      s=s+"    nachbarn.next();\n";
      s=s+"  }\n";
      s=s+"}\n";
      return s;
   }

    /**
     * Retourniert das vierte Beispiel
     */
   public static String getEx4() {
      // The fourth sample is a breadth-first traversal using a Queue. IDs are printed in the order
      // the vertices are discovered.
      String s = "";
      s=s+"/**\n";
      s=s+" * use g to get the graph\n";
      s=s+" * use Graph, Vertex, Edge, List, Queue\n";
      s=s+" * use print() and println() for text output\n";
      s=s+" */\n\n";
      s=s+"public void run() {\n";
      s=s+"  List<Vertex> l = g.getVertices();\n";
      s=s+"  if (!l.isEmpty()) {\n";
      s=s+"    l.toFirst();\n";
      s=s+"    breitenTraversierung(l.getContent());\n";
      s=s+"  }\n";
      s=s+"}\n";
      s=s+"public void breitenTraversierung(Vertex start) {\n";
      // Clears all vertex marks first, so marks left over from earlier runs do not hide any
      // vertices.
      s=s+"  g.setAllVertexMarks(false);\n";
      s=s+"  // Aktueller Knoten\n";
      s=s+"  println(start.getID());\n";
      s=s+"  start.setMark(true);\n";
      s=s+"  // Queue zur Abarbeitung\n";
      s=s+"  Queue<Vertex> q = new Queue<Vertex>();\n";
      s=s+"  q.enqueue(start);\n";
      s=s+"  while (!q.isEmpty()) {\n";
      s=s+"    // Nachbarn vom ersten Queue-Knoten zuerst\n";
      // The neighbours are fetched from front() before dequeue() is called, because after
      // dequeue() that vertex is no longer reachable through the queue.
      s=s+"    List<Vertex> nbList = g.getNeighbours(q.front());\n";
      s=s+"    q.dequeue();\n";
      s=s+"    nbList.toFirst();\n";
      s=s+"    while (nbList.hasAccess()) {\n";
      s=s+"      Vertex tmp = nbList.getContent();\n";
      // A vertex is marked at the moment it is enqueued, not when it is dequeued. This means each
      // vertex enters the queue at most once, even if several already visited vertices border it.
      s=s+"      if (!tmp.isMarked()) {\n";
      s=s+"        println(tmp.getID());\n";
      s=s+"        tmp.setMark(true);\n";
      s=s+"        q.enqueue(tmp);\n";
      s=s+"      }\n";
      s=s+"      nbList.next();\n";
      s=s+"    }\n";
      s=s+"  }\n";
      s=s+"}\n";
      return s;
   }

}
