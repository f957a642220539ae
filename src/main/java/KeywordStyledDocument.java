import java.util.ArrayList;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;

public class KeywordStyledDocument extends DefaultStyledDocument {
	private static final long serialVersionUID = 1L;

	private Style normalStyle;
	private Style redStyle;
	private Style violetStyle;
	private Style blueStyle;

	
	/**
	 * Konstruktor der KeywordStyledDocument Klasse
	 * @param normalStyle normaler Style
	 * @param redStyle roter Style
	 * @param violetStyle violetter Style
	 * @param blueStyle blauer Style
	 */
	public KeywordStyledDocument(Style normalStyle, Style redStyle, Style violetStyle, Style blueStyle) {
		this.normalStyle = normalStyle;
		this.redStyle = redStyle;
		this.violetStyle = violetStyle;
		this.blueStyle = blueStyle;
	}

	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
		super.insertString(offset,str,a);
		refreshDocument();
	}

	public void remove(int offset, int length) throws BadLocationException {
		super.remove(offset,length);
		refreshDocument();
	}


	private synchronized void refreshDocument() throws BadLocationException {
		String text = getText(0, getLength());
		java.util.List hilightWords = processWords(text);

		//Ganzes Document wird nachgezeichnet
		setCharacterAttributes(0, text.length(), normalStyle, true);

		for(java.util.Iterator it = hilightWords.iterator(); it.hasNext(); ) {
			HiliteWord hilightWord = (HiliteWord) it.next();
			int position = hilightWord.getPosition();

			if(hilightWord.getColor().equals("red")) {
				setCharacterAttributes(position, hilightWord.getWord().length(), redStyle, true);
			} else if(hilightWord.getColor().equals("violet")) {
				setCharacterAttributes(position, hilightWord.getWord().length(), violetStyle, true);
			}

			if(hilightWord.getColor().equals("blue")) {
				setCharacterAttributes(position, hilightWord.getWord().length(), blueStyle, true);
			}
		}
	}

	/**
	 * Methode die Wörter überprüft ob es sich um Schlüsselwörter handelt  und meldet zurück ob es welche gibt.
	 * @param text Zu überprüfender text
	 * @return Liste von Keywords welche farblich markiert werden
	 */
	private static java.util.List processWords(String text) {
		char nextChar;
		int charPos = 0;
		java.util.List hilightedWords = new ArrayList();
		String keywordCandidate = "";

		//Zu prüfender Text sollte weitere Position aufweisen als bei der Erkennung
		text += " ";

		//Text wird in Char-Array gesplittet
		char[] textchars = text.toCharArray();

		//Jeder Char wird einzeln durchgegangen und geschaut ob es in eine Keyworderkennung gehört oder nicht.
		for (charPos = 0; charPos < textchars.length; charPos++) {
			nextChar = textchars[charPos];
			if (Character.isLetter(nextChar) || Character.isDigit(nextChar) || nextChar == '_') {
				keywordCandidate += nextChar;
			} else {
				int nextCharPos = charPos;

				if (keywordCandidate.length() > 0) {
					//if abfrage nur um unnödtige Abfagen zu entfernen.
					if (isReservedWord(1, keywordCandidate)) {
						//Rot
						hilightedWords.add(new HiliteWord(keywordCandidate, nextCharPos - keywordCandidate.length(), "red"));
					} else if (isReservedWord(2, keywordCandidate)) {
						//Violett
						hilightedWords.add(new HiliteWord(keywordCandidate, nextCharPos - keywordCandidate.length(), "violet"));
					} else if (isReservedWord(3, keywordCandidate)) {
						//Blau
						hilightedWords.add(new HiliteWord(keywordCandidate, nextCharPos - keywordCandidate.length(), "blue"));
					}
					keywordCandidate = "";
				}
			}
		}
		return hilightedWords;
	}

	/**
	 * @param art Keyword-Art in welche eingeteilt wird. 1 `red`, 2 `violet`, 3 `blue`
	 * @param word Wort für die Überprüfung.
	 * @return Ob das Wort zur Keyword-Art gehört
	 */
	private static final boolean isReservedWord(int art, String word) {
		if(art == 1) {
			return word.trim().equals("boolean") ||
					 word.trim().equals("byte") ||
					 word.trim().equals("short") ||
					 word.trim().equals("int") ||
					 word.trim().equals("long") ||
					 word.trim().equals("char") ||
					 word.trim().equals("float") ||
					 word.trim().equals("double") ||
					 word.trim().equals("class") ||
					 word.trim().equals("import") ||
					 word.trim().equals("extends") ||
					 word.trim().equals("implements") ||
					 word.trim().equals("interface") ||
					 word.trim().equals("void");
		} else if(art == 2) {
			return word.trim().equals("if") ||
					 word.trim().equals("else") ||
					 word.trim().equals("switch") ||
					 word.trim().equals("case") ||
					 word.trim().equals("default") ||
					 word.trim().equals("while") ||
					 word.trim().equals("do") ||
					 word.trim().equals("for") ||
					 word.trim().equals("throw") ||
					 word.trim().equals("catch") ||
					 word.trim().equals("try") ||
					 word.trim().equals("break") ||
					 word.trim().equals("new") ||
					 word.trim().equals("return") ||
					 word.trim().equals("throws") ||
					 word.trim().equals("abstract") ||
					 word.trim().equals("static") ||
					 word.trim().equals("final") ||
					 word.trim().equals("public") || 
					 word.trim().equals("private") ||
					 word.trim().equals("protected") ||
					 word.trim().equals("instanceof") ||
					 word.trim().equals("finally");
		} else if(art == 3) {
			return word.trim().equals("true") ||
					 word.trim().equals("false") ||
					 word.trim().equals("null") ||
					 word.trim().equals("this") ||
					 word.trim().equals("super");
		}
		return false;
	}
}
