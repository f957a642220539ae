public class List<ContentType> {
	//Knoten: speichert den Inhalt und einen Verweis auf das nachfolgende Element
	private class ListNode {
		private ContentType content;
		private ListNode nextNode = null;

		/**
		 * Konstruktor von Knoten setzt den Inhalt
		 * @param content Inhalt des Knoten
		 */
		public ListNode(ContentType content) {
			this.content = content;
		}
	}

	//first: erster Knoten, last: letzter Knoten, current: aktueller Knoten
	private ListNode first = null;
	private ListNode last = null;
	private ListNode current = null;

	/**
	 * @return Wahrheitswert ob die Liste leer ist
	 */
	public boolean isEmpty() {
		return first == null;
	}

	/**
	 * @return Wahrheitswert ob es ein aktuelles Objekt gibt
	 */
	public boolean hasAccess() {
		return current != null;
	}

	/**
	 * Das folgende Objekt wird zum aktuellen Objekt. Nach dem letzten gibt es kein aktuelles Objekt mehr.
	 */
	public void next() {
		if(hasAccess()) {
			current = current.nextNode;
		}
	}

	/**
	 * Das erste Objekt wird zum aktuellen Objekt.
	 */
	public void toFirst() {
		current = first;
	}

	/**
	 * Das letzte Objekt wird zum aktuellen Objekt.
	 */
	public void toLast() {
		current = last;
	}

	/**
	 * @return Inhalt des aktuellen Objekts, null falls es keines gibt
	 */
	public ContentType getContent() {
		if(hasAccess()) {
			return current.content;
		}
		return null;
	}

	/**
	 * Ersetzt den Inhalt des aktuellen Objekts.
	 * @param pContent Neuer Inhalt, null wird ignoriert
	 */
	public void setContent(ContentType pContent) {
		if(pContent != null && hasAccess()) {
			current.content = pContent;
		}
	}

	/**
	 * Fuegt ein Objekt vor dem aktuellen Objekt ein. In eine leere Liste wird es als einziges eingefuegt.
	 * @param pContent Einzufuegender Inhalt, null wird ignoriert
	 */
	public void insert(ContentType pContent) {
		if(pContent != null) {
			if(hasAccess()) {
				ListNode node = new ListNode(pContent);
				node.nextNode = current;
				if(current == first) {
					first = node;
				} else {
					getPrevious(current).nextNode = node;
				}
			} else if(isEmpty()) {
				append(pContent);
			}
		}
	}

	/**
	 * Haengt ein Objekt am Ende der Liste an. Das aktuelle Objekt bleibt unveraendert.
	 * @param pContent Einzufuegender Inhalt, null wird ignoriert
	 */
	public void append(ContentType pContent) {
		if(pContent != null) {
			ListNode node = new ListNode(pContent);
			if(isEmpty()) {
				first = node;
			} else {
				last.nextNode = node;
			}
			last = node;
		}
	}

	/**
	 * Entfernt das aktuelle Objekt. Das folgende Objekt wird zum aktuellen Objekt.
	 */
	public void remove() {
		if(hasAccess()) {
			if(current == first) {
				first = first.nextNode;
			} else {
				ListNode previous = getPrevious(current);
				previous.nextNode = current.nextNode;
				if(current == last) {
					last = previous;
				}
			}
			current = current.nextNode;
			if(isEmpty()) {
				last = null;
			}
		}
	}

	/**
	 * @param node Knoten der Liste, nicht der erste
	 * @return Knoten vor dem uebergebenen Knoten
	 */
	private ListNode getPrevious(ListNode node) {
		ListNode tmp = first;
		while(tmp.nextNode != node) {
			tmp = tmp.nextNode;
		}
		return tmp;
	}
}
