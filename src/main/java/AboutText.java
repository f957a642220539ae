/**
 * Erzeugt eine Mitteilung fuer den About-Button.
 */

public class AboutText {

    /**
     * Builds the About message by repeated concatenation onto one string. The text starts with the
     * program title and a blank line. It contains only explicit \n breaks, so every line break the
     * reader sees is fixed here rather than by the component that displays it.
     */
    public static String getText() {
        String s="Graphical Graph Designer\n\n";
        // Names the five model classes whose descriptions are appended further down. Its \n breaks
        // keep each line short, because the text is not wrapped automatically.
        s=s+"Es werden die Klassen Graph, Vertex, Edge, List und Queue\naus den Materialien zu den zentralen NRW-Abiturpruefungen\nim Fach Informatik ab 2018 verwendet.\n\n";
        // This credit line ends without a newline, so the next append is what finishes it.
        s=s+"Umsetzung und Programmierung: Max Mustermann. Musterschule Beispielstadt.";
        // The first of the three single newlines ends the credit line. The two after it leave two
        // empty lines before the first class description.
        s=s+"\n";
        s=s+"\n";
        s=s+"\n";
        s=s+"/**\n * <p>\n * Materialien zu den zentralen NRW-Abiturpruefungen im Fach Informatik ab 2018\n * </p>\n * <p>\n * Klasse Graph\n * </p>\n * <p>\n * Die Klasse Graph stellt einen ungerichteten, kantengewichteten Graphen dar. Es koennen \n * Knoten- und Kantenobjekte hinzugefuegt und entfernt, flache Kopien der Knoten- und Kantenlisten \n * des Graphen angefragt und Markierungen von Knoten und Kanten gesetzt und ueberprueft werden.\n * Des Weiteren kann eine Liste der Nachbarn eines bestimmten Knoten, eine Liste der inzidenten \n * Kanten eines bestimmten Knoten und die Kante von einem bestimmten Knoten zu einem \n * anderen bestimmten Knoten angefragt werden. Abgesehen davon kann abgefragt werden, welches \n * Knotenobjekt zu einer bestimmten ID gehoert und ob der Graph leer ist.\n * </p>\n * \n * @author Qualitaets- und UnterstuetzungsAgentur - Landesinstitut fuer Schule\n * @version Oktober 2015\n */";
        s=s+"\n";
        s=s+"/**\n * <p>\n * Materialien zu den zentralen NRW-Abiturpruefungen im Fach Informatik ab 2018\n * </p>\n * <p>\n * Klasse Vertex\n * </p>\n * <p>\n * Die Klasse Vertex stellt einen einzelnen Knoten eines Graphen dar. Jedes Objekt \n * dieser Klasse verfuegt ueber eine im Graphen eindeutige ID als String und kann diese \n * ID zurueckliefern. Darueber hinaus kann eine Markierung gesetzt und abgefragt werden.\n * </p>\n * \n * @author Qualitaets- und UnterstuetzungsAgentur - Landesinstitut fuer Schule\n * @version Oktober 2015\n */";
        s=s+"\n";
        s=s+"/**\n * <p>\n * Materialien zu den zentralen NRW-Abiturpruefungen im Fach Informatik ab 2018\n * </p>\n * <p>\n * Klasse Edge\n * </p>\n * <p>\n * Die Klasse Edge stellt eine einzelne, ungerichtete Kante eines Graphen dar. \n * Beim Erstellen werden die beiden durch sie zu verbindenden Knotenobjekte und eine \n * Gewichtung als double uebergeben. Beide Knotenobjekte koennen abgefragt werden. \n * Des Weiteren koennen die Gewichtung und eine Markierung gesetzt und abgefragt werden.\n * </p>\n * \n * @author Qualitaets- und UnterstuetzungsAgentur - Landesinstitut fuer Schule\n * @version Oktober 2015\n */";
        // From here on, the blocks begin with their own leading \n instead of having a separate
        // append before them. The spacing between blocks stays the same.
        s=s+"\n/**\n * <p>\n * Materialien zu den zentralen NRW-Abiturpruefungen im Fach Informatik ab 2018\n * </p>\n * <p>\n * Generische Klasse List<ContentType>\n * </p>\n * <p>\n * Objekt der generischen Klasse List verwalten beliebig viele linear\n * angeordnete Objekte vom Typ ContentType. Auf hoechstens ein Listenobjekt,\n * aktuellesObjekt genannt, kann jeweils zugegriffen werden.<br />\n * Wenn eine Liste leer ist, vollstaendig durchlaufen wurde oder das aktuelle\n * Objekt am Ende der Liste geloescht wurde, gibt es kein aktuelles Objekt.<br />\n * Das erste oder das letzte Objekt einer Liste koennen durch einen Auftrag zum\n * aktuellen Objekt gemacht werden. Ausserdem kann das dem aktuellen Objekt\n * folgende Listenobjekt zum neuen aktuellen Objekt werden. <br />\n * Das aktuelle Objekt kann gelesen, veraendert oder geloescht werden. Ausserdem\n * kann vor dem aktuellen Objekt ein Listenobjekt eingefuegt werden.\n * </p>\n * \n * @author Qualitaets- und UnterstuetzungsAgentur - Landesinstitut fuer Schule\n * @version Generisch_06 2015-10-25\n */";
        s=s+"\n/**\n * <p>\n * Materialien zu den zentralen NRW-Abiturpruefungen im Fach Informatik ab 2018\n * </p>\n * <p>\n * Generische Klasse Queue<ContentType>\n * </p>\n * <p>\n * Objekte der generischen Klasse Queue (Warteschlange) verwalten beliebige\n * Objekte vom Typ ContentType nach dem First-In-First-Out-Prinzip, d.h., das\n * zuerst abgelegte Objekt wird als erstes wieder entnommen. Alle Methoden haben\n * eine konstante Laufzeit, unabhaengig von der Anzahl der verwalteten Objekte.\n * </p>\n * \n * @author Qualitaets- und UnterstuetzungsAgentur - Landesinstitut fuer Schule\n * @version Generisch_02 2014-02-21\n */";
        // Returns the assembled text. Each call rebuilds it from scratch, and nothing is cached.
        return s;
    }
}
