import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * Die geteilte Flaeche des Hauptfensters: links die Zeichenflaeche, rechts die Tabs.
 */

public class GSplitPane {
  private JSplitPane splitPane;

  /**
   * Erzeugt die geteilte Flaeche
   * @param left Linke Komponente
   * @param right Rechte Komponente
   * @param dividerLocation Position des Teilers in Pixeln
   */
  public GSplitPane(Component left, Component right, int dividerLocation) {
    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
    splitPane.setDividerLocation(dividerLocation);
  }

  /**
   * Retourniert die geteilte Flaeche
   * @return Die JSplitPane
   */
  public JSplitPane getSplitPane() {
    return splitPane;
  }
}
