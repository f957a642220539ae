import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class Simulations implements Runnable {
	private ArrayList<ActorVertex> actorVertexList;
	private ArrayList<ActorEdge> actorEdgeList;
	
	private JGraph myApp;
	private DrawPanel dp;
	private Graph g;
	
	private int auswahl;
	private Vertex vStart;
	private Vertex vEnd;
	
	/**
	 * Konstruktor für die Simulationen.
	 * @param actorVertexList Liste von allen Visuellen Knoten
	 * @param actorEdgeList Liste von allen Visuellen Kanten
	 * @param dp Zeichenfläche
	 * @param myApp Hauptfenster
	 * @param g Graph der Simulation
	 */
	public Simulations(ArrayList<ActorVertex> actorVertexList, ArrayList<ActorEdge> actorEdgeList, DrawPanel dp, JGraph myApp, Graph g) {
		//Listen und Komponentenzugriff werden übreigeben
		this.actorVertexList = actorVertexList;
		this.actorEdgeList = actorEdgeList;
		this.dp = dp;
		this.myApp = myApp;
		this.g = g;
	}
	
	/**
	 * Methode über welches die Simulationen zugewiesen werden.
	 * @param auswahl Simulation welche genutzt werden soll. DFS (0), BFS (1), OpFS (2), OpBFS (3)
	 * @param vStart Startknoten
	 * @param vEnd Endknoten
	 */
	public void setAuswahl(int auswahl, Vertex vStart, Vertex vEnd) {
		this.auswahl = auswahl;
		this.vStart = vStart;
		this.vEnd = vEnd;
	}
	
	/**
	 * Methode um die Tiefensuche zu starten.
	 * @param vInit Knoten der am Anfang übergeben wird.
	 */
	public void tiefenTraversierung(Vertex vInit) {
		try {
			//Knotem merkt sich ob er besucht wurde
			vInit.setMark(true);
			
			//Stoppt Programm abhängig vom Slider-Wert
			Thread.sleep((100-myApp.getSliderValue())*20);
			
			//Zeichnet markierte Knoten
			for(int i = 0; i < actorVertexList.size(); i++) {
				if(actorVertexList.get(i).getText().equals(vInit.getID())) {
					actorVertexList.get(i).setMarked(true);
				}
			}
			SwingUtilities.invokeLater(new Runnable() {
				public synchronized void run() { //Synced
					dp.setActorVertexList(actorVertexList);
					dp.repaint(); //Zeichnet Liste neu
					myApp.syncTable(); //Synchrolisiert Tabelle
				}} );
			
			//Nachbarn eines besuchten Knotens werden besuch
			List neighbours = g.getNeighbours(vInit);
			neighbours.toFirst();
			while(neighbours.hasAccess()) {
				//Wenn Nachbar noch nicht besuchte wurde
				if(!((Vertex)neighbours.getContent()).isMarked()) {
					//Schicke Nachbarknoten in Simulation
					tiefenTraversierung((Vertex)neighbours.getContent());
				}
				neighbours.next();
			}
			
		} catch (InterruptedException e) {
			myApp.newStatus("ERROR: Simulation DFS");
		}
	}
	
	/**
	 * Methode um die Tiefensuche zu starten. Unterschied: Überpfrüft auf ein Zielknoten
	 * @param vInit Knoten der am Anfang übergeben wird.
	 * @param vZiel Endknoten der gesucht wird
	 */
	public void tiefenTraversierung(Vertex vInit, Vertex vZiel) {
		if(!myApp.getVGefunden()) { //Solange Tiefensuche nicht fündig wurde
			if(vInit == vZiel) {//Sollte der vInit gleich dem gesuchten Knoten sein,
				myApp.setVGefunden(true); //teilt man dem Programm mit dass man fündig wurde
			}
			
			try {
				//Knotem merkt sich ob er besucht wurde
				vInit.setMark(true);
				
				//Stoppt Programm abhängig vom Slider-Wert
				Thread.sleep((100-myApp.getSliderValue())*20);
				
				//Zeichnet markierte Knoten
				for(int i = 0; i < actorVertexList.size(); i++) {
					if(actorVertexList.get(i).getText().equals(vInit.getID())) {
						actorVertexList.get(i).setMarked(true);
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public synchronized void run() { //Synced
						dp.setActorVertexList(actorVertexList);
						dp.repaint(); //Zeichnet Liste neu
						myApp.syncTable(); //Synchrolisiert Tabelle
					}} );
				
				//Nachbarn eines besuchten Knotens werden besuch
				List neighbours = g.getNeighbours(vInit);
				neighbours.toFirst();
				while(neighbours.hasAccess()) {
					//Wenn Nachbar noch nicht besuchte wurde
					if(!((Vertex)neighbours.getContent()).isMarked()) {
						//Schicke Nachbarknoten in Simulation
						tiefenTraversierung((Vertex)neighbours.getContent(), vZiel);
					}
					neighbours.next();
				}
			} catch (InterruptedException e) {
				myApp.newStatus("ERROR: Simulation DFS");
			}
		}
	}

	/**
	 * Methode um die Breitensuche zu starten.
	 * @param vStart Knoten der am Anfang übergeben wird.
	 */
	public void breitenTraversierung(Vertex vStart) {
		try {
			//Alle mArks bei allen Knoten werden entfernt
			g.setAllVertexMarks(false);
			for(int i = 0; i < actorEdgeList.size(); i++) {
				actorEdgeList.get(i).setMarked(false);
			} 
			for(int i = 0; i < actorVertexList.size(); i++) {
				actorVertexList.get(i).setMarked(false);
			}
			dp.repaint();
			SwingUtilities.invokeLater(() -> myApp.syncTable());
			
			//Knotem merkt sich ob er besucht wurde
			vStart.setMark(true);
			//Am Anfang wird Knoten, welchen man am Anfang startet markiert
			for(int i = 0; i < actorVertexList.size(); i++) {
				if(actorVertexList.get(i).getText().equals(vStart.getID())) {
					actorVertexList.get(i).setMarked(true);
				}
			}
			SwingUtilities.invokeLater(new Runnable() {
				public synchronized void run() { //Synced
					dp.setActorVertexList(actorVertexList);
					dp.repaint(); //Zeichnet Liste neu
					myApp.syncTable(); //Synchrolisiert Tabelle
				}} );
			
			//First in first out list
			Queue<Vertex> q = new Queue<Vertex>();
			//Anfang ist erster Knoten welchen man bekommt
			q.enqueue(vStart);
			
			//Solange die Warteschlage nicht leer ist, erzeugt man einen neuen Vertex Knoten
			while(!q.isEmpty()) {
				//v ist der vorderste Knoten
				Vertex v = q.front();
				//V wird von der Schlange genommen
				q.dequeue();
				
				//Liste von allen Nachbarn des Knoten v
				List neighbours = g.getNeighbours(v);
				neighbours.toFirst();
				while(neighbours.hasAccess()) {
					//Knoten zu welchem man den Zugriff bekommt
					Vertex u = (Vertex)neighbours.getContent();
					//Überprüft ob der Zugriff auf u schon hergestellt wurde
					if(!u.isMarked()) { //Sollte Knoten noch nicht besucht worden sein
						
						//Stoppt Programm abhängig vom Slider-Wert
						Thread.sleep((100-myApp.getSliderValue())*20);
						
						//Zeichnet markierte Knoten ein
						for(int i = 0; i < actorVertexList.size(); i++) {
							if(actorVertexList.get(i).getText().equals(u.getID())) {
								actorVertexList.get(i).setMarked(true);
							}
						}
						SwingUtilities.invokeLater(new Runnable() {
							public synchronized void run() { //Synced
								dp.setActorVertexList(actorVertexList);
								dp.repaint(); //Zeichnet auf Knoten
								myApp.syncTable(); //Synchrolisiert Tabelle
							}} );
						
						//Merkt sich den Knoten
						u.setMark(true);
						//wird dem nächsten Element in der Schlage übergeben
						q.enqueue(u);
					}
					neighbours.next();
				}
			}
		} catch (InterruptedException e) {
			myApp.newStatus("ERROR: Simulation BFS");
		}
	}
	
	/**
	 * Methode um die Breitensuche zu starten. Unterschied: Überpfrüft auf ein Zielknoten
	 * @param vStart Knoten der am Anfang übergeben wird.
	 * @param vEnd Endknoten der gesucht wird
	 */
	public void breitenTraversierung(Vertex vStart, Vertex vEnd) {
		try {
			//Alle mArks bei allen Knoten werden entfernt
			g.setAllVertexMarks(false);
			for(int i = 0; i < actorEdgeList.size(); i++) {
				actorEdgeList.get(i).setMarked(false);
			}
			for(int i = 0; i < actorVertexList.size(); i++) {
				actorVertexList.get(i).setMarked(false);
			}
			dp.repaint();
			SwingUtilities.invokeLater(() -> myApp.syncTable());
			
			//Knotem merkt sich ob er besucht wurde
			vStart.setMark(true);
			//Am Anfang wird Knoten, welchen man am Anfang startet markiert
			for(int i = 0; i < actorVertexList.size(); i++) {
				if(actorVertexList.get(i).getText().equals(vStart.getID())) {
					actorVertexList.get(i).setMarked(true);
				}
			}
			SwingUtilities.invokeLater(new Runnable() {
				public synchronized void run() { //Synced
					dp.setActorVertexList(actorVertexList);
					dp.repaint(); //Zeichnet Liste neu
					myApp.syncTable(); //Synchrolisiert Tabelle
				}} );
			if(vStart == vEnd) {
				myApp.setVGefunden(true);
			}
			
			//First in first out list
			Queue<Vertex> q = new Queue<Vertex>();
			//Anfang ist erster Knoten welchen man bekommt
			q.enqueue(vStart);
			
			//Solange die Warteschlage nicht leer ist, erzeugt man einen neuen Vertex Knoten
			while(!q.isEmpty() && !myApp.getVGefunden()) {
				//v ist der vorderste Knoten
				Vertex v = q.front();
				//V wird von der Schlange genommen
				q.dequeue();
				
				//Liste von allen Nachbarn des Knoten v
				List neighbours = g.getNeighbours(v);
				neighbours.toFirst();
				while(neighbours.hasAccess() && !myApp.getVGefunden()) {
					//Knoten zu welchem man den Zugriff bekommt
					Vertex u = (Vertex)neighbours.getContent();
					if(u == vEnd) {
						myApp.setVGefunden(true);
					}
					//Überprüft ob der Zugriff auf u schon hergestellt wurde
					if(!u.isMarked()) { //Sollte Knoten noch nicht besucht worden sein
						
						//Stoppt Programm abhängig vom Slider-Wert
						Thread.sleep((100-myApp.getSliderValue())*20);
						
						//Zeichnet markierte Knoten ein
						for(int i = 0; i < actorVertexList.size(); i++) {
							if(actorVertexList.get(i).getText().equals(u.getID())) {
								actorVertexList.get(i).setMarked(true);
							}
						}
						SwingUtilities.invokeLater(new Runnable() {
							public synchronized void run() { //Synced
								dp.setActorVertexList(actorVertexList);
								dp.repaint(); //Zeichnet auf Knoten
								myApp.syncTable(); //Synchrolisiert Tabelle
							}} );
						
						//Merkt sich den Knoten
						u.setMark(true);
						//wird dem nächsten Element in der Schlage übergeben
						q.enqueue(u);
					}
					neighbours.next();
				}
			}
		} catch (InterruptedException e) {
			myApp.newStatus("ERROR: Simulation BFS");
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		try {
			//Entsprechende Auswahl an Simulatoren
			if(auswahl == 0) {tiefenTraversierung(vStart); SwingUtilities.invokeLater(() -> myApp.getjbDSAll().setEnabled(true));}
			if(auswahl == 1) {breitenTraversierung(vStart); SwingUtilities.invokeLater(() -> myApp.getjbBSAll().setEnabled(true));}
			if(auswahl == 2) {tiefenTraversierung(vStart, vEnd); SwingUtilities.invokeLater(() -> myApp.getjbDSOne().setEnabled(true)); myApp.setVGefunden(false);}
			if(auswahl == 3) {breitenTraversierung(vStart, vEnd); SwingUtilities.invokeLater(() -> myApp.getjbBSOne().setEnabled(true)); myApp.setVGefunden(false);}

		} catch(Exception e) {
			//Thread wurde beendet um weitere Simulationen zu ermöglichen
		}
	}
	
}
