public class Vertex {
	private String id; //Knoten ID(der Name)
	private boolean mark; //Um sich zu merken ob er schon besucht wurde

	/**
	 * Konsruktor eines Knotens. ID wird zugewiesen und Mark auf false gesetzt.
	 * @param id Gibt die ID dem Knoten mit.
	 */
	public Vertex(String id) {
		this.id = id;
		this.mark = false;
	}

	public String getID() {
		return new String(this.id);
	}

	public void setMark(boolean mark) {
		this.mark = mark;
	}

	public boolean isMarked() {
		return this.mark;
	}
}
