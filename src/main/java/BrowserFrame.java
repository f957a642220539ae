import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * Das neue Fenster zur Anzeige der Hilfe oder des Quelltexts
 */

public class BrowserFrame extends JDialog implements ActionListener {
  private final JButton myButton;
  private JEditorPane jep;
  private JGraph app;

  /**
   * Der Konstruktor, der ein neues Fenster erzeugt
   * @param title Titel
   * @param page URL
   */
  public BrowserFrame (String title, String page, JGraph app) {
    this.app = app;
    // Fenster
    setTitle(title);
    // Fixed position and size in pixels, relative to the screen.
    setLocation(50,50);
    setSize(768,640);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setLayout(new BorderLayout());
    // The dialog is modal, so the setVisible call at the end of the constructor blocks until the
    // dialog is closed. All components must therefore be added before it.
    setModal(true);

    // Schliessen Button
    JPanel panel=new JPanel(new FlowLayout());
    myButton=new JButton("OK");
    myButton.addActionListener(this);
    panel.add(myButton);
    add(panel, BorderLayout.SOUTH);

    jep = new JEditorPane();
    // If loading fails, only a status message is written. The dialog still opens, with an empty
    // pane.
    try { jep.setPage(page); } catch (IOException e) {this.app.newStatus("ERROR: Loading help page failed.");};

    add(new JScrollPane(jep), BorderLayout.CENTER);

    // Fenster anzeigen
    setVisible(true);
  }

  /**
   * Implementation des ActionListeners
   * @param event Event
   */
  public void actionPerformed(ActionEvent event) {
    // Only the OK button closes the dialog. The window's close box closes it as well, through
    // DISPOSE_ON_CLOSE.
    if (event.getSource().equals(myButton)) this.dispose();
  } // Ende von actionPerformed
}
