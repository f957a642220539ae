/*
 * Drives the main window as a user would. Helpers find menus, buttons, tables and the DrawPanel by
 * walking the component tree, run actions on the event dispatch thread, and send synthetic mouse
 * events straight to the draw panel. A modal dialog blocks the action that opened it, so answer
 * must be called before that action. Each test gets a fresh window in start and disposes it in
 * stop. Exit and the help server run in child JVMs launched from java.home with the test class
 * path.
 */
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Die Funktionen des Hauptfensters, ausgeloest wie von einem Benutzer: ueber Menues, Knoepfe, Tabellen
 * und Mausklicks auf die Zeichenflaeche. Jeden Dialog beantwortet ein Hilfsthread.
 */
public class JGraphTest {
	/**
	 * Gives each test its own folder, which is deleted afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private JGraph app;
	private DrawPanel dp;

	@Before
	public void start() throws Exception {
		edt(() -> {
			app = new JGraph();
			app.setSize(1000, 700);
		});
		// Uses the first DrawPanel in tree order.
		dp = all(app, DrawPanel.class).get(0);
	}

	@After
	public void stop() throws Exception {
		edt(() -> app.dispose());
	}

	/** Startet das Programm und beendet es ueber File > Exit (fuer exitEndsProgram). */
	public static void main(String[] args) throws Exception {
		// Runs without JUnit, so stop never disposes the window; the child JVM ends only if Exit
		// ends it.
		JGraphTest t = new JGraphTest();
		t.start();
		t.menu("File", "Exit");
	}

	//---------------------------------------
	//           Helpers
	//---------------------------------------

	private static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Searches depth first, so indices such as table(0) follow the order of the layout. Menu items
	 * are not children of their menu, which is why menu goes through getPopupMenu.
	 */
	private static <T> ArrayList<T> all(Container c, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}

	private static <T extends AbstractButton> T named(ArrayList<T> buttons, String text) {
		// If no button has the text, Optional.get throws and the test fails.
		return buttons.stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** Klickt einen Menuepunkt, z.B. menu("Edit", "New Vertex"). */
	private void menu(String... path) throws Exception {
		JMenuItem item = null;
		for (String text : path) {
			// The first name is looked up in the menu bar and each later one in the previous
			// menu's popup, so a submenu needs three names.
			item = named(all(item == null ? app.getJMenuBar() : ((JMenu) item).getPopupMenu(), JMenuItem.class), text);
		}
		// Blocks until any dialog opened by the click has closed.
		edt(item::doClick);
	}

	private void button(String text) throws Exception {
		edt(named(all(app, JButton.class), text)::doClick);
	}

	/** Beantwortet nacheinander die naechsten Dialoge, die sich oeffnen. */
	@SafeVarargs
	private static void answer(Consumer<JDialog>... answers) {
		Thread t = new Thread(() -> {
			ArrayList<Window> done = new ArrayList<Window>();
			for (Consumer<JDialog> a : answers) {
				JDialog d = null;
				// Polls up to 300 times at 50 ms for a showing dialog that is not yet answered.
				// The done list keeps a dialog that is still closing from getting the next answer.
				for (int i = 0; d == null && i < 300; i++) {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && !done.contains(w)) d = (JDialog) w;
					}
					pause(50);
				}
				// If no dialog appears, the remaining answers are dropped.
				if (d == null) return;
				done.add(d);
				a.accept(d);
			}
		});
		// As a daemon, the thread never keeps the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Rethrown unchecked, so pause can run inside lambdas.
			throw new RuntimeException(e);
		}
	}

	/** Drueckt den n-ten beschrifteten Knopf eines Dialogs (bei Ja/Nein: 0 Ja, 1 Nein). */
	private static void press(JDialog d, int n) {
		// Skips buttons with empty text and clicks the n-th labelled one in tree order. The click
		// is queued on the EDT without waiting for it.
		SwingUtilities.invokeLater(all(d, JButton.class).stream().filter(b -> !b.getText().isEmpty()).toList().get(n)::doClick);
	}

	private static final Consumer<JDialog> YES = d -> press(d, 0), NO = d -> press(d, 1);

	private static Consumer<JDialog> ok(String[] text) {
		return d -> {
			JTextArea t = all(d, JTextArea.class).get(0);
			// The array serves as a result holder, because lambdas can only capture effectively
			// final locals.
			text[0] = t.getText();
			press(d, 0);
		};
	}

	private static Consumer<JDialog> choose(File file) {
		return d -> {
			JFileChooser c = all(d, JFileChooser.class).get(0);
			SwingUtilities.invokeLater(() -> {
				// Acts like typing a file name and pressing approve.
				c.setSelectedFile(file);
				c.approveSelection();
			});
		};
	}

	private void mouse(int id, int x, int y) throws Exception {
		// Presses and releases carry BUTTON1, drags carry NOBUTTON. DrawPanel reads only the
		// coordinates.
		edt(() -> dp.dispatchEvent(new MouseEvent(dp, id, System.currentTimeMillis(), 0, x, y, 1, false, id == MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1)));
	}

	private void clickAt(int x, int y) throws Exception {
		// DrawPanel acts on the press; the release only ends a drag.
		mouse(MOUSE_PRESSED, x, y);
		mouse(MOUSE_RELEASED, x, y);
	}

	private void clickAt(ActorVertex v) throws Exception {
		clickAt(v.getX(), v.getY());
	}

	/** Edit > New Vertex, dann mit der Maus nach (x, y) gezogen. */
	private ActorVertex vertex(int x, int y) throws Exception {
		menu("Edit", "New Vertex");
		// select keeps the last vertex in the list whose radius holds the point. A new vertex is
		// last, so it wins even where vertices overlap. The press also selects it and makes it the
		// dragged vertex.
		ActorVertex v = dp.getActorVertexList().get(dp.getActorVertexList().size() - 1);
		mouse(MOUSE_PRESSED, v.getX(), v.getY());
		mouse(MOUSE_DRAGGED, x, y);
		mouse(MOUSE_RELEASED, x, y);
		return v;
	}

	private void edge(ActorVertex a, ActorVertex b) throws Exception {
		// The first click sets the start vertex, the second adds the edge unless one exists, and
		// edge mode ends.
		menu("Edit", "New Edge");
		clickAt(a);
		clickAt(b);
	}

	private JTable table(int n) {
		// Tests read table 0 as vertices (column 1 ID, 2 mark) and table 1 as edges (1 weight, 2
		// mark, 3 and 4 end IDs).
		return all(app, JTable.class).get(n);
	}

	private void edit(int table, Object value, int row, int column) throws Exception {
		edt(() -> table(table).setValueAt(value, row, column));
	}

	private String ids() {
		String s = "";
		for (ActorVertex v : dp.getActorVertexList()) s += v.getText() + " ";
		// The trim makes an empty list give "".
		return s.trim();
	}

	private String marks() {
		String s = "";
		for (ActorVertex v : dp.getActorVertexList()) s += v.isMarked() ? 1 : 0;
		return s;
	}

	/** Setzt den Text im Editor des Code-Tabs. */
	private void code(String text) throws Exception {
		edt(() -> all(app, JTextPane.class).get(0).setText(text));
	}

	private static int color(Actor a, int x, int y) {
		// Paints one actor onto a new image and returns one pixel. Offsetting by RADIUS from the
		// centre lands on the outline.
		BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
		if (a instanceof ActorVertex) ((ActorVertex) a).paint(img.createGraphics());
		else ((ActorEdge) a).paint(img.createGraphics());
		return img.getRGB(x, y);
	}

	private static String java() {
		return System.getProperty("java.home") + "/bin/java";
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, whose number is returned after the socket
		// closes.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	//---------------------------------------
	//           Funktionen
	//---------------------------------------

	@Test
	public void startOpensMainWindow() throws Exception {
		edt(() -> JGraph.main(new String[0]));
		JGraph started = null;
		// Looks for a second showing JGraph, the one main just opened.
		for (Frame f : Frame.getFrames()) if (f instanceof JGraph && f.isShowing() && f != app) started = (JGraph) f;
		try {
			assertEquals("File", started.getJMenuBar().getMenu(0).getText());
			assertEquals("Edit", started.getJMenuBar().getMenu(1).getText());
			assertEquals("Help", started.getJMenuBar().getMenu(2).getText());
			JSplitPane split = all(started, JSplitPane.class).get(0);
			assertTrue(split.getLeftComponent() instanceof DrawPanel);
			JTabbedPane tabs = (JTabbedPane) split.getRightComponent();
			assertEquals("Design Simulate Code", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2));
			JLabel status = (JLabel) ((BorderLayout) started.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
			assertTrue(status.getText().startsWith("GGD"));
		} finally {
			started.dispose();
		}
	}

	@Test
	public void newVertexTakesLowestFreeId() throws Exception {
		// IDs 0 and 1 are given out, then 0 is renamed A, so the third vertex gets 0, the smallest
		// free ID.
		menu("Edit", "New Vertex");
		menu("Edit", "New Vertex");
		edit(0, "A", 0, 1);
		menu("Edit", "New Vertex");
		assertEquals("A 1 0", ids());
		assertEquals("0", table(0).getValueAt(2, 1));
	}

	@Test
	public void newEdgeJoinsTwoClickedVerticesAndUndoLeavesEdgeMode() throws Exception {
		ActorVertex a = vertex(100, 100), b = vertex(300, 100);
		edge(a, b);
		assertSame(b, dp.getActorEdgeList().get(0).getActorVertex1());
		// Column 4 holds the ID of the second clicked vertex.
		assertEquals("1", table(1).getValueAt(0, 4));
		// Joins the same pair in reverse, which adds nothing.
		edge(b, a);
		menu("Edit", "New Edge");
		// After Undo Edge, clicks only select, so b ends up selected and no edge is added.
		menu("Edit", "Undo Edge");
		clickAt(a);
		clickAt(b);
		assertEquals(1, dp.getActorEdgeList().size());
		assertTrue(b.isSelected());
	}

	@Test
	public void clicksSelectOneActorAndDraggingMovesVertex() throws Exception {
		ActorVertex a = vertex(100, 100), b = vertex(300, 100);
		edge(a, b);
		ActorEdge e = dp.getActorEdgeList().get(0);
		// (200, 103) lies 3 pixels from the edge at y 100, within the 5-pixel tolerance, and
		// outside both vertices.
		clickAt(200, 103);
		assertTrue(e.isSelected());
		assertFalse(a.isSelected() || b.isSelected());
		assertEquals(0, table(1).getSelectedRow());
		assertEquals(Color.MAGENTA.getRGB(), color(e, 200, 101));
		Rectangle row = table(0).getCellRect(1, 1, true);
		// A click on row 1 of the vertex table selects b in the drawing, so selection flows both
		// ways.
		edt(() -> table(0).dispatchEvent(new MouseEvent(table(0), MouseEvent.MOUSE_CLICKED, 0, 0, row.x + 1, row.y + 1, 1, false)));
		assertTrue(b.isSelected());
		assertFalse(e.isSelected());
		assertEquals(Color.MAGENTA.getRGB(), color(b, 300 + ActorVertex.RADIUS, 100));
		// The press at (105, 95) is about 7 pixels from a, inside RADIUS. The drag sets the centre
		// to the pointer, so a ends at exactly (150, 250) rather than keeping the offset.
		mouse(MOUSE_PRESSED, 105, 95);
		mouse(MOUSE_DRAGGED, 150, 250);
		mouse(MOUSE_RELEASED, 150, 250);
		assertEquals(new Point(150, 250), a.getPoint());
		assertTrue(a.isSelected() && !b.isSelected());
		clickAt(600, 600);
		assertNull(dp.getSelectedActorVertex());
		assertNull(dp.getSelectedActorEdge());
	}

	@Test
	public void toggleMarkFlipsSelectedActor() throws Exception {
		ActorVertex a = vertex(100, 100), b = vertex(300, 100);
		edge(a, b);
		clickAt(a);
		menu("Edit", "Toggle Mark");
		assertEquals(true, table(0).getValueAt(0, 2));
		// While a is selected, its outline is drawn magenta and the red colour is never used for
		// it, so a is deselected first.
		a.setSelected(false);
		assertEquals(Color.RED.getRGB(), color(a, 100 + ActorVertex.RADIUS, 100));
		clickAt(a);
		menu("Edit", "Toggle Mark");
		assertFalse(a.isMarked());
		// This point is 50 pixels from a and on the edge, so the edge is selected; its mark leaves
		// both vertex marks at 0.
		clickAt(150, 100);
		menu("Edit", "Toggle Mark");
		assertEquals(true, table(1).getValueAt(0, 2));
		assertEquals("00", marks());
	}

	@Test
	public void removeTakesSelectedVertexWithItsEdgesOrElseSelectedEdge() throws Exception {
		ActorVertex a = vertex(100, 100), b = vertex(300, 100), c = vertex(200, 300);
		edge(a, b);
		edge(b, c);
		edge(a, c);
		clickAt(b);
		// Removing b also removes a-b and b-c, leaving a-c.
		menu("Edit", "Remove");
		assertEquals("0 2", ids());
		assertEquals(1, table(1).getRowCount());
		assertSame(c, dp.getActorEdgeList().get(0).getActorVertex1());
		// (150, 200) is the midpoint of a-c. With no vertex selected, Remove takes the selected
		// edge.
		clickAt(150, 200);
		menu("Edit", "Remove");
		assertEquals(0, dp.getActorEdgeList().size());
		assertEquals(2, table(0).getRowCount());
	}

	@Test
	public void designTableEditsChangeTheDrawing() throws Exception {
		ActorVertex a = vertex(100, 100), b = vertex(300, 100);
		edge(a, b);
		edit(0, "X", 0, 1);
		// A second X is refused, and b keeps ID 1.
		edit(0, "X", 1, 1);
		assertEquals("X 1", ids());
		assertEquals("1", table(0).getValueAt(1, 1));
		assertEquals("X", table(1).getValueAt(0, 3));
		edit(1, 2.5, 0, 1);
		edit(1, true, 0, 2);
		edit(0, true, 1, 2);
		ActorEdge e = dp.getActorEdgeList().get(0);
		assertEquals(2.5, e.getWeight(), 0);
		assertTrue(e.isMarked());
		assertEquals("01", marks());
	}

	@Test
	public void newProjectEmptiesGraphOnlyAfterYes() throws Exception {
		edge(vertex(100, 100), vertex(300, 100));
		answer(NO);
		menu("File", "New Project");
		assertEquals("0 1", ids());
		answer(YES);
		menu("File", "New Project");
		assertEquals("", ids());
		assertEquals(0, dp.getActorEdgeList().size());
		assertEquals(0, table(0).getRowCount() + table(1).getRowCount());
	}

	@Test
	public void saveAddsXmlAndOverwritesOnlyAfterYes() throws Exception {
		File file = new File(tmp.getRoot(), "graph"), xml = new File(tmp.getRoot(), "graph.xml");
		vertex(100, 100);
		answer(choose(file));
		menu("File", "Save Project...");
		String saved = Files.readString(xml.toPath());
		assertTrue(saved.contains("ActorVertex"));
		vertex(200, 200);
		// Two dialogs in order: the file chooser, then the overwrite question.
		answer(choose(file), NO);
		menu("File", "Save Project...");
		assertEquals(saved, Files.readString(xml.toPath()));
		answer(choose(file), YES);
		menu("File", "Save Project...");
		assertNotEquals(saved, Files.readString(xml.toPath()));
	}

	@Test
	public void openReadsBackSavedGraph() throws Exception {
		File xml = new File(tmp.getRoot(), "graph.xml");
		ActorVertex a = vertex(100, 120), b = vertex(300, 140);
		vertex(500, 160);
		edge(a, b);
		edit(1, 2.5, 0, 1);
		edit(0, true, 1, 2);
		answer(choose(xml));
		menu("File", "Save Project...");
		answer(YES);
		menu("File", "New Project");
		answer(choose(xml));
		menu("File", "Open Project...");
		// The reloaded edge must point to the same objects as the reloaded vertex list.
		assertEquals("0 1 2", ids());
		assertEquals("010", marks());
		ActorVertex b2 = dp.getActorVertexList().get(1);
		assertEquals(new Point(300, 140), b2.getPoint());
		ActorEdge e = dp.getActorEdgeList().get(0);
		assertEquals(2.5, e.getWeight(), 0);
		assertSame(b2, e.getActorVertex1());
		assertSame(dp.getActorVertexList().get(0), e.getActorVertex0());
		assertEquals(1, table(1).getRowCount());
		// Eine Datei, die mehr als Knoten und Kanten beschreibt, wird nicht dekodiert
		Files.writeString(xml.toPath(), "<java><object class=\"java.lang.System\" method=\"setProperty\"><string>ggd.opened</string><string>yes</string></object></java>");
		answer(choose(xml));
		menu("File", "Open Project...");
		// Opening such a file sets no property and leaves the graph loaded before unchanged.
		assertNull(System.getProperty("ggd.opened"));
		assertEquals("0 1 2", ids());
	}

	@Test
	public void generatedJavaCodeRebuildsGraphInCodeTab() throws Exception {
		edge(vertex(100, 100), vertex(300, 100));
		vertex(200, 300);
		edit(1, 2.5, 0, 1);
		String[] text = new String[1];
		answer(ok(text));
		menu("File", "Generate Java code");
		// Export.generateText indents with tabs, but the code shown in the dialog must contain
		// none.
		assertFalse(text[0].contains("\t"));
		// The shown lines are wrapped in run and executed on an emptied graph. Three vertices and
		// only the 0-1 edge with weight 2.5 should come back.
		code("public void run() {\n" + text[0] + "}");
		answer(YES);
		menu("File", "New Project");
		button("RUN");
		assertEquals("0 1 2", ids());
		ActorEdge e = dp.getActorEdgeList().get(0);
		assertEquals("0-1 2.5", e.getActorVertex0().getText() + "-" + e.getActorVertex1().getText() + " " + e.getWeight());
		assertEquals(1, dp.getActorEdgeList().size());
	}

	@Test
	public void exportedJavaClassBuildsTheGraph() throws Exception {
		edge(vertex(100, 100), vertex(300, 100));
		edit(1, 2.5, 0, 1);
		File dir = tmp.newFolder(), java = new File(dir, "ExportedGraph.java");
		String[] proposed = new String[1];
		answer(d -> {
			// Records the name proposed in the chooser before choosing the target file.
			proposed[0] = all(d, JFileChooser.class).get(0).getSelectedFile().getName();
			choose(java).accept(d);
		});
		menu("File", "Export Java class");
		assertEquals("ExportedGraph.java", proposed[0]);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), java.getPath()));
		// The loader's parent is the system class loader, so Graph in the compiled class is the
		// test's Graph and the cast holds.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL()})) {
			Class<?> c = loader.loadClass("ExportedGraph");
			Graph g = (Graph) c.getMethod("getGraph").invoke(c.getConstructor().newInstance());
			assertEquals(2.5, g.getEdge(g.getVertex("0"), g.getVertex("1")).getWeight(), 0);
		}
	}

	@Test
	public void exitEndsProgram() throws Exception {
		Process p = new ProcessBuilder(java(), "-cp", System.getProperty("java.class.path"), "JGraphTest").start();
		try {
			// If Exit does not end the child within 60 s the test fails, and finally kills the
			// child.
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
		} finally {
			p.destroyForcibly();
		}
	}

	/** Klickt den Knopf einer Suche mit der Start-ID und wartet, bis er wieder frei ist. */
	private void simulate(JButton b, int field, String start) throws Exception {
		edt(() -> all(app, JTextField.class).get(field).setText(start));
		edt(b::doClick);
		// The button stays disabled while the search runs; this waits up to 200 × 50 ms.
		for (int i = 0; !b.isEnabled() && i < 200; i++) pause(50);
		assertTrue(b.isEnabled());
		// An empty EDT task runs only after earlier queued events, so the final marks are visible.
		edt(() -> {});
	}

	@Test
	public void simulationsMarkSearchedVertices() throws Exception {
		// Vertices 0, 1 and 2 form a chain, and 3 at (300, 300) stays unconnected, so no search
		// from 0 or 2 marks it.
		ActorVertex a = vertex(100, 100), b = vertex(300, 100), c = vertex(500, 100);
		vertex(300, 300);
		edge(a, b);
		edge(b, c);
		edt(() -> all(app, JSlider.class).get(0).setValue(100));
		simulate(app.getjbDSAll(), 0, "0");
		assertEquals("1110", marks());
		button("Unmark all");
		assertEquals("0000", marks());
		simulate(app.getjbBSAll(), 1, "2");
		assertEquals("1110", marks());
		button("Unmark all");
		edt(() -> all(app, JTextField.class).get(3).setText("1"));
		// With 1 in the extra field, only 0 and 1 end up marked.
		simulate(app.getjbDSOne(), 2, "0");
		assertEquals("1100", marks());
		button("Unmark all");
		edt(() -> all(app, JTextField.class).get(5).setText("1"));
		simulate(app.getjbBSOne(), 4, "0");
		assertEquals("1100", marks());
		button("Unmark all");
		// A start ID that matches no vertex marks nothing.
		simulate(app.getjbDSAll(), 0, "9");
		assertEquals("0000", marks());
	}

	@Test
	public void codeTabCompilesRunsAndResets() throws Exception {
		ActorVertex a = vertex(100, 100);
		String template = all(app, JTextPane.class).get(0).getText();
		code("public void run() {\n  int x = ;\n}");
		button("RUN");
		assertTrue(app.getJTB().getText().startsWith("Compile ERROR\n"));
		assertTrue(app.getJTB().getText().contains("(Line: 2)"));
		code("public void run() {\n  print(\"a\");\n  println(g.getVertex(\"0\").getID());\n  g.addVertex(new Vertex(\"X\"));\n}");
		button("RUN");
		assertEquals("Compile OK\na0\n", app.getJTB().getText());
		assertEquals("0 X", ids());
		// Adding through g keeps the existing actor object and its position.
		assertSame(a, dp.getActorVertexList().get(0));
		assertEquals(new Point(100, 100), a.getPoint());
		// Replacing g and calling update() redraws from the new graph.
		code("public void run() {\n  g = new Graph();\n  g.addVertex(new Vertex(\"N\"));\n  update();\n}");
		button("RUN");
		assertEquals("N", ids());
		button("Reset");
		assertEquals(template, all(app, JTextPane.class).get(0).getText());
	}

	@Test
	public void codeExamplesDoWhatTheirMenuSays() throws Exception {
		menu("Help", "Code examples", "1: Create Graph");
		button("RUN");
		assertEquals("V0 V1 V2 V3 V4 V5 V6 V7 V8 V9", ids());
		String edges = "";
		for (ActorEdge e : dp.getActorEdgeList()) edges += e.getActorVertex0().getText() + e.getActorVertex1().getText() + (int) e.getWeight() + " ";
		assertEquals("V0V10 V1V21 V2V32 V3V43 V4V54 V5V65 V6V76 V7V87 V8V98 ", edges);
		menu("Help", "Code examples", "2: Mark every second Vertex and Edge");
		button("RUN");
		assertEquals("1010101010", marks());
		String edgeMarks = "";
		for (ActorEdge e : dp.getActorEdgeList()) edgeMarks += e.isMarked() ? 1 : 0;
		assertEquals("101010101", edgeMarks);
		button("Unmark all");
		// The edge V0-V9 closes the chain into a ring.
		code("public void run() {\n  g.addEdge(new Edge(g.getVertex(\"V0\"), g.getVertex(\"V9\"), 9));\n}");
		button("RUN");
		menu("Help", "Code examples", "3: Depth first search");
		button("RUN");
		assertEquals("Compile OK\nV0\nV1\nV2\nV3\nV4\nV5\nV6\nV7\nV8\nV9\n", app.getJTB().getText());
		assertEquals("1111111111", marks());
		button("Unmark all");
		menu("Help", "Code examples", "4: Breadth first search");
		button("RUN");
		// V0 was joined first to V1 and last to V9, so breadth-first order then alternates around
		// the ring: V1, V9, V2, V8 and so on.
		assertEquals("Compile OK\nV0\nV1\nV9\nV2\nV8\nV3\nV7\nV4\nV6\nV5\n", app.getJTB().getText());
		assertEquals("1111111111", marks());
	}

	@Test
	public void aboutShowsAboutText() throws Exception {
		String[] text = new String[1];
		answer(ok(text));
		menu("Help", "About");
		assertEquals(AboutText.getText(), text[0]);
	}

	/** Wartet, bis die Hilfeseite geladen ist, und schliesst den Dialog. */
	private static Consumer<JDialog> page(String[] text) {
		return d -> {
			JEditorPane p = all(d, JEditorPane.class).get(0);
			// Waits up to 10 s for the page to load, i.e. for at least 10 characters.
			for (int i = 0; p.getDocument().getLength() < 10 && i < 200; i++) pause(50);
			text[0] = p.getText();
			press(d, 0);
		};
	}

	@Test
	public void helpPagesShowOrReportFailure() throws Exception {
		// An HTTP proxy on a free port with no listener makes the first page load fail.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + freePort());
		int port = freePort();
		Process stub = null;
		try {
			answer(d -> press(d, 0));
			menu("Help", "How to...");
			JLabel status = (JLabel) ((BorderLayout) app.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
			assertTrue(status.getText().endsWith("ERROR: Loading help page failed."));
			// Starts the stub as a single source file and polls for up to 60 s until it accepts
			// connections, then routes the proxy to it.
			stub = new ProcessBuilder(java(), "stubs/HelpServer.java", "" + port).start();
			for (int i = 0; i < 600; i++) {
				try (Socket s = new Socket("localhost", port)) {
					break;
				} catch (Exception notYet) {
					pause(100);
				}
			}
			System.setProperty("http.proxyPort", "" + port);
			String[] howTo = new String[1], doc = new String[1];
			answer(page(howTo));
			menu("Help", "How to...");
			assertTrue(howTo[0].contains("Toggle Mark"));
			answer(page(doc));
			menu("Help", "Documentation");
			assertTrue(doc[0].contains("getNeighbours"));
		} finally {
			// Cleared here, because the properties would otherwise affect later tests in the same
			// JVM.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			if (stub != null) stub.destroy();
		}
	}
}
