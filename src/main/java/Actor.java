/**
 * Basisklasse fuer Knoten und Kanten der Zeichenflaeche. Verwaltet, ob das
 * Objekt markiert und ob es selektiert ist.
 */

public class Actor {

    //---------------------------------------
    //            Attribute
    //---------------------------------------

    /** Boolean, der abfragt, ob der Knoten markiert ist. */
    private boolean isMarked = false;

    /** Boolean, der abfragt, ob der Knoten selektiert ist. */
    private boolean isSelected = false;

    //---------------------------------------
    //            Methoden
    //---------------------------------------

    /**
     * Veraendert die Markierung eines Knoten.
     * 
     */
    public void toggleMark() {
        // Flips the current state, so two calls in a row leave the mark unchanged.
        isMarked = !isMarked;
    }

    /**
     * Setzt den Boolean, der feststellt, ob der Knoten markiert ist, auf einen
     * bestimmten Wert.
     * 
     * @param isMarked
     *            Neuer Wert des Booleans.
     */
    public void setMarked(boolean isMarked) {
        this.isMarked = isMarked;
    }

    /**
     * Gibt einen Boolean zurueck, der feststellt, ob der Knoten markiert ist.
     * 
     * @return Ist der Knoten markiert?
     */
    public boolean isMarked() {
        return isMarked;
    }

    /**
     * Setzt einen Boolean, der feststellt, ob der Knoten selektiert ist, auf
     * einen bestimmten Wert.
     * 
     * @param isSelected
     *            Neuer Wert des Booleans.
     */
    public void setSelected(boolean isSelected) {
        // Selection is independent of marking, so an object can be selected and marked at the same
        // time.
        this.isSelected = isSelected;
    }

    /**
     * Gibt einen Boolean zurueck, der feststellt, ob der Knoten selektiert ist.
     * 
     * @return Ist der Knoten selektiert?
     */
    public boolean isSelected() {
        return isSelected;
    }

}
