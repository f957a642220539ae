/*
 * Checks the cursor rules of the linked List and the Graph rules that code in the Code tab relies
 * on: what gets added, what a removal takes along, and that getters hand out copies. Every check
 * walks a list through its cursor.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Die Regeln der Klassen, die Code im Code-Tab benutzt.
 */
public class GraphTest {

	/**
	 * Joins the IDs in list order and leaves the cursor past the end.
	 */
	private static String ids(List<Vertex> l) {
		String s = "";
		for (l.toFirst(); l.hasAccess(); l.next()) s += l.getContent().getID();
		return s;
	}

	@Test
	public void listInsertsBeforeCurrentAndRemoveMovesToNext() {
		// On an empty list, insert appends. Inserting before b (first) and before d (last) then
		// gives abcd.
		List<Vertex> l = new List<Vertex>();
		l.insert(new Vertex("b"));
		l.append(new Vertex("d"));
		l.toFirst();
		l.insert(new Vertex("a"));
		l.toLast();
		l.insert(new Vertex("c"));
		assertEquals("abcd", ids(l));
		l.toFirst();
		l.next();
		// Removing b makes its successor c the current element.
		l.remove();
		assertEquals("c", l.getContent().getID());
		l.toLast();
		// After the last element is removed there is no current element, and last must move back
		// to c, or appending e would be lost.
		l.remove();
		assertFalse(l.hasAccess());
		l.append(new Vertex("e"));
		l.toLast();
		l.setContent(new Vertex("f"));
		assertEquals("acf", ids(l));
		l.toFirst();
		// Three removals empty the list; g becoming last shows that last was reset.
		l.remove();
		l.remove();
		l.remove();
		assertTrue(l.isEmpty());
		l.append(new Vertex("g"));
		l.toLast();
		assertEquals("g", l.getContent().getID());
		assertEquals("g", ids(l));
	}

	@Test
	public void graphRefusesDuplicateIdsAndInvalidEdges() {
		Graph g = new Graph();
		Vertex a = new Vertex("a"), b = new Vertex("b"), outside = new Vertex("c");
		g.addVertex(a);
		g.addVertex(b);
		// A second "a" and null are ignored.
		g.addVertex(new Vertex("a"));
		g.addVertex(null);
		assertEquals("ab", ids(g.getVertices()));
		// Rejected in turn: an end outside the graph, a loop, an end that only shares b's ID, and
		// the reverse of a-b. Only weight 2 remains.
		g.addEdge(new Edge(a, outside, 1));
		g.addEdge(new Edge(a, a, 1));
		g.addEdge(new Edge(a, new Vertex("b"), 1));
		g.addEdge(new Edge(a, b, 2));
		g.addEdge(new Edge(b, a, 3));
		List<Edge> edges = g.getEdges();
		edges.toFirst();
		assertEquals(2.0, edges.getContent().getWeight(), 0);
		edges.next();
		assertFalse(edges.hasAccess());
		assertSame(g.getEdge(b, a), g.getEdge(a, b));
		assertNull(g.getVertex("c"));
	}

	@Test
	public void graphRemovesVertexWithItsEdgesAndHandsOutCopies() {
		Graph g = new Graph();
		for (String id : new String[] {"a", "b", "c"}) g.addVertex(new Vertex(id));
		Vertex a = g.getVertex("a"), b = g.getVertex("b"), c = g.getVertex("c");
		g.addEdge(new Edge(a, b, 1));
		g.addEdge(new Edge(c, a, 1));
		g.addEdge(new Edge(b, c, 1));
		// Neighbours follow edge order: a-b yields b, c-a yields c.
		assertEquals("bc", ids(g.getNeighbours(a)));
		List<Edge> atA = g.getEdges(a);
		int n = 0;
		for (atA.toFirst(); atA.hasAccess(); atA.next()) n++;
		assertEquals(2, n);

		List<Vertex> copy = g.getVertices();
		copy.toFirst();
		copy.remove();
		assertEquals("abc", ids(g.getVertices()));

		// Removing a also drops a-b and c-a.
		g.removeVertex(a);
		assertEquals("bc", ids(g.getVertices()));
		assertEquals("c", ids(g.getNeighbours(b)));
		assertNull(g.getEdge(a, b));
		g.removeEdge(g.getEdge(b, c));
		assertTrue(g.getEdges().isEmpty());
		g.removeVertex(b);
		g.removeVertex(c);
		assertTrue(g.isEmpty());
	}

	@Test
	public void graphSetsAndChecksAllMarks() {
		Graph g = new Graph();
		g.addVertex(new Vertex("a"));
		g.addVertex(new Vertex("b"));
		g.addEdge(new Edge(g.getVertex("a"), g.getVertex("b"), 1));
		g.getVertex("a").setMark(true);
		assertFalse(g.allVerticesMarked());
		g.setAllVertexMarks(true);
		assertTrue(g.allVerticesMarked());
		assertFalse(g.allEdgesMarked());
		g.setAllEdgeMarks(true);
		assertTrue(g.allEdgesMarked());
		g.setAllVertexMarks(false);
		assertFalse(g.getVertex("b").isMarked());
	}
}
