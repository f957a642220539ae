public class Queue<ContentType> {
	//Knoten: speichert den Inhalt und einen Verweis auf das nachfolgende Element
	private class QueueNode {
		private ContentType content = null;
		private QueueNode nextNode = null;

		/**
		 * Konstruktor von knoten setzt OBjectcontent und definiert nachfolgenden Knoten
		 * @param content Inhalt des Knoten
		 */
		public QueueNode(ContentType content) {
			this.content = content;
			this.nextNode = null;
		}

		/**
		 * Methode bestimmt den nachfolgenden Knoten
		 * @param node Nachfolgender Knoten
		 */
		public void setNext(QueueNode node) {
			nextNode = node;
		}

		public QueueNode getNext() {
			return nextNode;
		}

		public ContentType getContent() {
			return content;
		}
	}

	//head: Knoten am Anfang der Warteschlange
	private QueueNode head = null;
	//tail: Knoten am Ende der Warteschlange
	private QueueNode tail = null;

	/**
	 * @return Wahrheitswert ob die Warteschlange leer ist
	 */
	public boolean isEmpty() {
		//Ist der Anfang null geht man davon Aus dass Liste leer ist
		return head == null;
	}

	/**
	 * Methode um ein Objekt an der Warteschlange anzuhängen.
	 * @param item Einzufügender Inhalt eines Knotens am ende der Warteschlange
	 */
	public void enqueue(ContentType item) {
		// Definiert einen neuen Knoten
		if(item != null) {
			QueueNode node = new QueueNode(item);
			if(isEmpty()) {
				//ist die Warteschlage leer wird der neue Knoten am Anfang und am Ende eingefügt
				head = node;
				tail = node;
			} else {
				tail.setNext(node);
				tail = node;
			}
		}
	}

	/**
	 * Methode um ein Objekt aus der Warteschlage zu nehmen.
	 */
	public void dequeue() {
		// Es wird nur etwas am Anfang der Warteschleife verändert,
		// falls die Liste nicht leer ist.
		if(!isEmpty()) {
			//Information welche auf den ersten Knoten zeigt wandert mit Warteschlage weiter
			head = head.getNext();
			//Ist die Schlange leer sollte der Anfang und das Ende der Schlange auf null verwiesen werden
			if(isEmpty()) {
				head = null;
				tail = null;
			}
		}
	}

	/**
	 * @return Gibt den Inhalt des Knotens am Anfang der Warteschlange wieder.
	 */
	public ContentType front() {
		if(isEmpty()) {
			//Ist die Schlange leer, soll keine Information enthalten sein
			return null;
		} else {
			//ansonsten wird der inhalt des Anfangs der Schlage wiedergegeben
			return head.getContent();
		}
	}

}
