import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class XMLFileAssist {
	private ArrayList<ActorVertex> actorVertexList; //Liste für alle visuellen Knoten
	private ArrayList<ActorEdge> actorEdgeList; //Liste für alle visuellen Kanten
	private JGraph myApp; //Hauptfenster
	//Elemente und Attribute, die write() erzeugt. Nur diese werden dem XMLDecoder übergeben, denn er erzeugt beliebige Klassen und ruft ihre Methoden auf
	private static final Set<String> ELEMENTS = Set.of("java", "object", "void", "string", "char", "int", "double", "boolean");
	private static final Set<String> ATTRIBUTES = Set.of("version", "id", "idref", "code", "class=java.beans.XMLDecoder", "class=ActorVertex", "class=ActorEdge",
			"property=marked", "property=selected", "property=text", "property=x", "property=y", "property=actorVertex0", "property=actorVertex1", "property=weight");

	/**
	 * Konstruktor welcher das Hauptfenster übergibt
	 * @param myApp Hauptfenster
	 */
	public XMLFileAssist(JGraph myApp) {
		this.myApp = myApp;
	}

	/**
	 * Methode um alle Knoten wiederzugeben
	 * @return Liste von allen visuellen Knoten
	 */
	public ArrayList<ActorVertex> getActorVertexList() {
		return actorVertexList;
	}

	/**
	 * Methode um alle Kanten wiederzugeben
	 * @return Liste von allen visuellen Kanten
	 */
	public ArrayList<ActorEdge> getActorEdgeList() {
		return actorEdgeList;
	}
	
	/**
	 * Methode um internen Graphen zu speichern. Speichert ALLE visuellen Kanten und ALLE visuelle Knoten.
	 * @param path Pfad der Datei
	 * @param actorVertexList Liste von allen visuellen Knoten
	 * @param actorEdgeList Liste von allen visuellen Kanten
	 */
	public void write(String path, ArrayList<ActorVertex> actorVertexList, ArrayList<ActorEdge> actorEdgeList) {
		XMLEncoder xmlEncoder = null; //Zum Kodieren der internen Graphen in eine XML Datei
		try {
			xmlEncoder = new XMLEncoder(new FileOutputStream(path)); //Pfad für Dateizugriff
			
			//(1) Liste mit dem ersten Parameter `size` wird im Stream abgespeichert
			xmlEncoder.writeObject(Integer.valueOf(actorVertexList.size()));
			//(2) Alle Einzelnen Knoten werden durchgegangen
			for (int i = 0; i < actorVertexList.size(); i++) {
				//Knoten mit allen Eigenschaften wird als XML gespeichert
				xmlEncoder.writeObject(actorVertexList.get(i));
			}
			
			//(1) Liste mit dem ersten Parameter `size` wird im Stream abgespeichert
			xmlEncoder.writeObject(Integer.valueOf(actorEdgeList.size()));
			//(2) Alle Einzelnen Kanten werden durchgegangen
			for (int i = 0; i < actorEdgeList.size(); i++) {
				//Kante mit allen Eigenschaften wird als XML gespeichert
				xmlEncoder.writeObject(actorEdgeList.get(i));
			}
		} catch (IOException e) {
			myApp.newStatus("ERROR: Loading from disk. Maybe a version conflict. File format changed in v2021");

		} finally {
			if (xmlEncoder != null) {
				xmlEncoder.close();
			}
		}
	}

	/**
	 * Methode die von einem gegebenen Pfad, wie eine XML Datei eingelesen wird und speichert alle Kanten und Knoten in eine Liste.
	 * @param path Pfad der Datei
	 */
	public void read(String path) throws Exception {
		XMLDecoder xmlDecoder = null; //Zum Dekodieren der XML Datei in interne Graphen
		try {
			//Listen werden initalisiert
			this.actorVertexList = new ArrayList<ActorVertex>();
			this.actorEdgeList = new ArrayList<ActorEdge>();
			
			//Datei wird nur dekodiert, wenn sie allein aus Knoten und Kanten besteht
			check(path);
			//Decoder mit Pfad werden übergben
			xmlDecoder = new XMLDecoder(new FileInputStream(path));
			
			//(1) Liste mit dem ersten Parameter `size` wird im Stream abgregufen
			int size = (Integer)xmlDecoder.readObject();
			//(2) Alle Einzelnen Knoten werden durchgegangen
			for (int i = 0; i < size; i++) {
				//Knoten mit allen Eigenschaften wird übergeben
				actorVertexList.add(((ActorVertex)xmlDecoder.readObject()));
			}
			
			//(1) Liste mit dem ersten Parameter `size` wird im Stream abgregufen
			size = (Integer)xmlDecoder.readObject();
			//(2) Alle Einzelnen Kanten werden durchgegangen
			for (int i = 0; i < size; i++) {
				//Kante mit allen Eigenschaften wird übergeben
				actorEdgeList.add(((ActorEdge)xmlDecoder.readObject()));
			}
		} catch (IOException e) {
			myApp.newStatus("ERROR: Loading from disk");

		} finally {
			if (xmlDecoder != null) {
				xmlDecoder.close();
			}
		}
	}

	/**
	 * Methode die prüft, dass die Datei nur Elemente und Attribute enthält, die write() erzeugt.
	 * @param path Pfad der Datei
	 * @throws IllegalArgumentException wenn die Datei anderes enthält
	 */
	private static void check(String path) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		NodeList elements = factory.newDocumentBuilder().parse(new File(path)).getElementsByTagName("*");
		for (int i = 0; i < elements.getLength(); i++) {
			NamedNodeMap attributes = elements.item(i).getAttributes();
			boolean allowed = ELEMENTS.contains(elements.item(i).getNodeName());
			for (int k = 0; k < attributes.getLength(); k++) {
				String name = attributes.item(k).getNodeName();
				allowed &= ATTRIBUTES.contains(name) || ATTRIBUTES.contains(name + "=" + attributes.item(k).getNodeValue());
			}
			if (!allowed) throw new IllegalArgumentException("Not a graph file: " + path);
		}
	}

}
