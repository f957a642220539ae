public class HiliteWord {
	private int position; //Position im Text
	private String word; //Wort
	private String color; //Farbe

	/**
	 * Konstruktor einer HiliteWord Klasse
	 * @param word Wort welches einem Highlighting ausgesetzt werden soll
	 * @param position Position im Text-Rein numerisch
	 * @param color Farbe welche den Schlüsselwörtern zugewiesen werden soll.
	 */
	public HiliteWord(String word, int position, String color) {
		this.position = position;
		this.word = word;
		this.color = color;
	}

	public int getPosition() {
		return this.position;
	}

	public String getWord() {
		return this.word;
	}

	public String getColor() {
		return this.color;
	}
}
