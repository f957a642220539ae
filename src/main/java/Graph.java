public class Graph {
	private List<Vertex> vertices; //Alle Knoten des Graphen
	private List<Edge> edges; //Alle Kanten des Graphen

	/**
	 * Konstruktor eines leeren Graphen.
	 */
	public Graph() {
		vertices = new List<Vertex>();
		edges = new List<Edge>();
	}

	/**
	 * @return Neue Liste mit allen Knoten des Graphen
	 */
	public List<Vertex> getVertices() {
		return copy(vertices);
	}

	/**
	 * @return Neue Liste mit allen Kanten des Graphen
	 */
	public List<Edge> getEdges() {
		return copy(edges);
	}

	/**
	 * @param pVertex Knoten des Graphen
	 * @return Neue Liste mit allen Kanten, die an dem Knoten liegen
	 */
	public List<Edge> getEdges(Vertex pVertex) {
		List<Edge> result = new List<Edge>();
		edges.toFirst();
		while(edges.hasAccess()) {
			Vertex[] v = edges.getContent().getVertices();
			if(v[0] == pVertex || v[1] == pVertex) {
				result.append(edges.getContent());
			}
			edges.next();
		}
		return result;
	}

	/**
	 * @param pID ID des gesuchten Knotens
	 * @return Knoten mit dieser ID, null falls es keinen gibt
	 */
	public Vertex getVertex(String pID) {
		vertices.toFirst();
		while(vertices.hasAccess()) {
			if(vertices.getContent().getID().equals(pID)) {
				return vertices.getContent();
			}
			vertices.next();
		}
		return null;
	}

	/**
	 * Fuegt einen Knoten hinzu, falls noch kein Knoten seine ID hat.
	 * @param pVertex Neuer Knoten
	 */
	public void addVertex(Vertex pVertex) {
		if(pVertex != null && getVertex(pVertex.getID()) == null) {
			vertices.append(pVertex);
		}
	}

	/**
	 * Fuegt eine Kante hinzu, falls beide Knoten im Graphen liegen, verschieden und noch nicht verbunden sind.
	 * @param pEdge Neue Kante
	 */
	public void addEdge(Edge pEdge) {
		if(pEdge != null) {
			Vertex[] v = pEdge.getVertices();
			if(v[0] != null && v[1] != null && v[0] != v[1] && getVertex(v[0].getID()) == v[0] && getVertex(v[1].getID()) == v[1] && getEdge(v[0], v[1]) == null) {
				edges.append(pEdge);
			}
		}
	}

	/**
	 * Entfernt einen Knoten mit allen Kanten, die an ihm liegen.
	 * @param pVertex Zu entfernender Knoten
	 */
	public void removeVertex(Vertex pVertex) {
		edges.toFirst();
		while(edges.hasAccess()) {
			Vertex[] v = edges.getContent().getVertices();
			if(v[0] == pVertex || v[1] == pVertex) {
				edges.remove();
			} else {
				edges.next();
			}
		}
		remove(vertices, pVertex);
	}

	/**
	 * Entfernt eine Kante.
	 * @param pEdge Zu entfernende Kante
	 */
	public void removeEdge(Edge pEdge) {
		remove(edges, pEdge);
	}

	public void setAllVertexMarks(boolean pMark) {
		vertices.toFirst();
		while(vertices.hasAccess()) {
			vertices.getContent().setMark(pMark);
			vertices.next();
		}
	}

	public void setAllEdgeMarks(boolean pMark) {
		edges.toFirst();
		while(edges.hasAccess()) {
			edges.getContent().setMark(pMark);
			edges.next();
		}
	}

	/**
	 * @return Wahrheitswert ob alle Knoten markiert sind
	 */
	public boolean allVerticesMarked() {
		vertices.toFirst();
		while(vertices.hasAccess()) {
			if(!vertices.getContent().isMarked()) {
				return false;
			}
			vertices.next();
		}
		return true;
	}

	/**
	 * @return Wahrheitswert ob alle Kanten markiert sind
	 */
	public boolean allEdgesMarked() {
		edges.toFirst();
		while(edges.hasAccess()) {
			if(!edges.getContent().isMarked()) {
				return false;
			}
			edges.next();
		}
		return true;
	}

	/**
	 * @param pVertex Knoten des Graphen
	 * @return Neue Liste mit allen Knoten, die durch eine Kante mit dem Knoten verbunden sind
	 */
	public List<Vertex> getNeighbours(Vertex pVertex) {
		List<Vertex> result = new List<Vertex>();
		edges.toFirst();
		while(edges.hasAccess()) {
			Vertex[] v = edges.getContent().getVertices();
			if(v[0] == pVertex) {
				result.append(v[1]);
			} else if(v[1] == pVertex) {
				result.append(v[0]);
			}
			edges.next();
		}
		return result;
	}

	/**
	 * @param pVertex Erster Knoten
	 * @param pAnotherVertex Zweiter Knoten
	 * @return Kante zwischen den beiden Knoten, null falls es keine gibt
	 */
	public Edge getEdge(Vertex pVertex, Vertex pAnotherVertex) {
		edges.toFirst();
		while(edges.hasAccess()) {
			Vertex[] v = edges.getContent().getVertices();
			if((v[0] == pVertex && v[1] == pAnotherVertex) || (v[0] == pAnotherVertex && v[1] == pVertex)) {
				return edges.getContent();
			}
			edges.next();
		}
		return null;
	}

	/**
	 * @return Wahrheitswert ob der Graph keine Knoten hat
	 */
	public boolean isEmpty() {
		return vertices.isEmpty();
	}

	/**
	 * @param list Zu kopierende Liste
	 * @return Neue Liste mit denselben Objekten
	 */
	private <T> List<T> copy(List<T> list) {
		List<T> result = new List<T>();
		list.toFirst();
		while(list.hasAccess()) {
			result.append(list.getContent());
			list.next();
		}
		return result;
	}

	/**
	 * Entfernt ein Objekt aus einer Liste, falls es darin liegt.
	 * @param list Liste
	 * @param pContent Zu entfernendes Objekt
	 */
	private <T> void remove(List<T> list, T pContent) {
		list.toFirst();
		while(list.hasAccess() && list.getContent() != pContent) {
			list.next();
		}
		list.remove();
	}
}
