import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Das neue Fenster zur Anzeige eines Textes, z.B. des erzeugten Quelltexts.
 * Der Text ist nicht editierbar, aber markierbar, damit er kopiert werden kann.
 */

public class GeneratedText {

  /**
   * Der Konstruktor, der ein neues modales Fenster mit OK-Button zeigt
   * @param title Titel
   * @param text Angezeigter Text
   */
  public GeneratedText (String title, String text) {
    JTextArea jta = new JTextArea(text);
    jta.setEditable(false);
    jta.setFont(new Font("Monospaced", Font.PLAIN, 12));
    JScrollPane scrollPane = new JScrollPane(jta);
    scrollPane.setPreferredSize(new Dimension(768,560));
    JOptionPane.showMessageDialog(null, scrollPane, title, JOptionPane.PLAIN_MESSAGE);
  }
}
