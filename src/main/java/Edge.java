public class Edge {
	private Vertex[] vertices; //Die beiden verbundenen Knoten
	private double weight; //Gewicht der Kante
	private boolean mark; //Um sich zu merken ob sie schon besucht wurde

	/**
	 * Konstruktor einer Kante. Die Knoten und das Gewicht werden zugewiesen und Mark auf false gesetzt.
	 * @param pVertex Erster Knoten
	 * @param pAnotherVertex Zweiter Knoten
	 * @param pWeight Gewicht der Kante
	 */
	public Edge(Vertex pVertex, Vertex pAnotherVertex, double pWeight) {
		this.vertices = new Vertex[] {pVertex, pAnotherVertex};
		this.weight = pWeight;
		this.mark = false;
	}

	/**
	 * @return Neues Array mit den beiden Knoten der Kante
	 */
	public Vertex[] getVertices() {
		return new Vertex[] {vertices[0], vertices[1]};
	}

	public void setWeight(double pWeight) {
		this.weight = pWeight;
	}

	public double getWeight() {
		return this.weight;
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}

	public boolean isMarked() {
		return this.mark;
	}
}
