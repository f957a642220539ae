/*
 * Builds and runs the main window of a graph editor: a drawing panel beside a tabbed pane with
 * vertex and edge tables, search-animation controls and a Java code editor with an output area.
 * The vertex and edge lists are shared with the DrawPanel. syncTable rebuilds the table rows from
 * the panel's lists, and syncLists writes a single table edit or row click back into the list
 * element with the same index. convertToGraph and convertToLists use Conversion to move data
 * between those lists and the Graph held in myGraph. Search buttons check the typed IDs, convert
 * the lists to a graph and start a Simulations thread. RUN wraps the editor text in a generated
 * class, compiles and loads it at runtime, and hands it the graph before calling its run() method;
 * failures end up as red messages in the status line through newStatus.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

//! Main class, the main application frame.
/*! 
       JGraph creates all references for GUI elements but does not process them itself.
       For buttons and most menu items the ActionListener is implemented directly.
	   All ActionListeners and EventListers are kept as small as possible and call only other functions.
	   This improves the overview.	
 */
 
public class JGraph extends JFrame implements TableModelListener, ActionListener
{
	/**
	 * Created in the constructor and given both lists there; handlers such as syncTable and the
	 * export items read the lists back from it rather than trusting the fields below.
	 */
	private DrawPanel dp; //!< the drawing panel 
	/**
	 * Normally shows statusNormalText; newStatus turns it red with an appended message until the
	 * timer sets it back.
	 */
	private JLabel 		jlStatus;			//!< text field at the bottom, used to display actions and error messages
	private JButton     jbRUN, jbReset; //!< references to various GUI buttons in class scope
	private JButton 	jbDSAll, jbDeselect, jbDSOne, jbBSAll, jbBSOne;	
	private JTextField jtDSAll1, jtDSOneS, jtDSOneE, jtBSAll1, jtBSOneS, jtBSOneE;
	/**
	 * Range 0 to 100, starting at 80; its value is only read through getSliderValue.
	 */
	private JSlider 	jAnimSlider;				//!< the animation time
	
	/**
	 * Element j of this list is row j of modelV, shown with Nr j+1; syncLists relies on this index
	 * match when it maps a clicked or edited row back to an element.
	 */
	private ArrayList<ActorVertex>	actorVertexList; 	//!< only reference lists kept in memory. Work with referenced lists as much as possible.
	private ArrayList<ActorEdge>		actorEdgeList;		//!< reference to actorEdge List
	
	/**
	 * Rows are discarded and rebuilt from the lists on every syncTable call, so they never hold
	 * state of their own.
	 */
	private JTable tabV, tabE;			//!< tables reflect both sides the content of referened lists
	/**
	 * modelV has the columns Nr, ID, O/X; modelE has Nr, weight, O/X, V1, V2. Edits in either
	 * model reach tableChanged.
	 */
	private DefaultTableModel modelV, modelE;	//!< only copies are transfered between tables and referenced lists
	
	private JMenuBar 		jmbar;	//!< standard menu bar components
	private JMenu			jmenuF; 	
	private JMenu			jmenuE; 
	private JMenu			jmenuH; 	
	private JMenu			jmH3; 
	/**
	 * Its listener stops it after the first firing, so each start shows a status message for one
	 * timerDelay.
	 */
	private Timer			timer;					//!< for changing displayed texts at bottom
	/**
	 * In milliseconds: 10000 keeps a message visible for 10 seconds.
	 */
	private int				timerDelay=10000;		//!< timer delay
	
	private GSplitPane gsp; 	//!< special SplitPane for DrawPanel and Tabs
	
	private JTextArea jtb; 		//!< text area in the third Tab
	private JTextPane jta; 		//!< text area in the third Tab
	private JTabbedPane jtabP;	//!< tabbed pane on right side
	private JPanel jpR, jpR2, jpR3; //!< various panels for the tabbed pane
	
	/**
	 * Only written and read through setVGefunden and getVGefunden.
	 */
	private boolean vGefunden=false;	//!< Used to indicate successfull search for target node in analysis process

	private  JMenuItem	jmNewE,			//!< menu items as private references
						jmLoad, 
						jmSav, 
						jmNeu, 
						jmGen, 
						jmExp, 
						jmExit, 
						jmH1, 
						jmH2, 
						jmHDoc,
						jmHEx1, 
						jmHEx2, 
						jmHEx3, 
						jmHEx4,
						jmStopE;
	
	/**
	 * Loaded from the resource ic_quest.png, which is looked up relative to this class; shown in
	 * the discard and overwrite confirmations.
	 */
	private ImageIcon icon;		//!< used for icon in last dialog boxes

	private final String statusNormalText = "GGD v.2021e ";			//!< text used in the lower left status line of the application.
	/**
	 * Replaced by convertToGraph and by setGraph, and read by convertToLists.
	 */
	private Graph myGraph = new Graph();	//!< the GSP code Graph

	//! Start of the program
	public static void main(String[] args)
	{
		// Constructing the frame builds and shows the whole GUI; main does nothing else.
		new JGraph();
	}

	//! Constructor
	//!  - Creates the whole GUI and relations of all components with listeners
	public JGraph() 
	{
		// Any exception ends the remaining setup at that point and is passed to newStatus.
		try
		{
			setTitle("Graphical Graph Designer");
			setSize(800,600);
			setLocation(0,0);
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			pack();
			setLayout(new BorderLayout());
			
			// Keeps the split divider at 65 % of the frame width on every resize, e.g. 1000 px
			// wide puts it at 650 px. gsp is only read when an event fires, so it has to be
			// assigned before the first resize.
			addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					 gsp.getSplitPane().setDividerLocation((int)(0.65*e.getComponent().getSize().getWidth()));}});
				
			URL url = this.getClass().getResource("ic_quest.png");
			icon = new ImageIcon(url);

			jmbar = new JMenuBar();
			
			jmenuF = new JMenu("File");
			jmNeu = new JMenuItem("New Project");
			// The platform's menu shortcut modifier is used, e.g. Ctrl on Windows and Linux or
			// Command on macOS, so N opens a new project as Ctrl+N or Command+N.
			jmNeu.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmNeu.addActionListener(this);
			jmenuF.add(jmNeu);
			jmLoad= new JMenuItem("Open Project...");
			jmLoad.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmLoad.addActionListener(this);
			jmenuF.add(jmLoad);
			jmSav= new JMenuItem("Save Project...");
			jmSav.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmSav.addActionListener(this);
			jmenuF.add(jmSav);
			jmGen = new JMenuItem("Generate Java code");
			jmGen.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmGen.addActionListener(this);
			jmenuF.add(jmGen);
			jmExp = new JMenuItem("Export Java class");
			jmExp.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmExp.addActionListener(this);
			jmenuF.add(jmExp);
			jmExit = new JMenuItem("Exit");
			jmExit.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_Q, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())); 
			jmExit.addActionListener(this);
			jmenuF.add(jmExit);
			jmbar.add(jmenuF);
			
			jmenuE = new JMenu("Edit");
			
			// The Edit items use bare keys such as 'n', 'e', 'm' and 'r' with no modifier.
			final JMenuItem jNN = new JMenuItem("New Vertex");
			jNN.setAccelerator( KeyStroke.getKeyStroke('n')); 
			jNN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Places the vertex at least 50 px from each edge: for a panel 800 px wide,
					// random()*700+50 gives x from 50 to 749 after the cast. The vertex is added
					// to the field list, the list is handed to dp again, and the tables are
					// rebuilt.
					ActorVertex av = new ActorVertex((int)(Math.random()*(dp.getWidth()-100)+50), (int)(Math.random()*(dp.getHeight()-100)+50));
					actorVertexList.add(av);
					dp.setActorVertexList(actorVertexList);
					syncTable();			
			}});
			jmenuE.add(jNN);
			jmNewE = new JMenuItem("New Edge");
			jmNewE.setAccelerator( KeyStroke.getKeyStroke('e')); 
			jmNewE.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dp.startEdgeMode();
			}});
			jmenuE.add(jmNewE);
			jmStopE = new JMenuItem("Undo Edge");
			// Escape with no modifier leaves the mode started by New Edge.
			jmStopE.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)); 
			jmStopE.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					dp.stopEdgeMode();
			}});
			jmenuE.add(jmStopE);
			final JMenuItem jNMark = new JMenuItem("Toggle Mark");
			jNMark.setAccelerator( KeyStroke.getKeyStroke('m')); 
			jNMark.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The vertex and the edge are checked separately, so if both are selected both
					// marks are toggled.
					if (dp.getSelectedActorVertex()!=null) 
					{
						dp.getSelectedActorVertex().toggleMark(); 
						dp.repaint(); 
						syncTable();
					}
					if (dp.getSelectedActorEdge()!=null) 
					{
						dp.getSelectedActorEdge().toggleMark(); 
						dp.repaint(); 
						syncTable();
			}}});
			jmenuE.add(jNMark);
			final JMenuItem jNRemove = new JMenuItem("Remove");
			jNRemove.setAccelerator( KeyStroke.getKeyStroke('r')); 
			jNRemove.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// A selected vertex takes priority: an edge is only removed when no vertex is
					// selected.
					if (dp.getActorVertexList().size()>0 && dp.getSelectedActorVertex()!=null) dp.removeSelectedVertex();
					else if (dp.getActorEdgeList().size()>0 && dp.getSelectedActorEdge()!=null) dp.removeSelectedEdge();
			}});
			jmenuE.add(jNRemove);
			jmbar.add(jmenuE);
			
			jmenuH = new JMenu("Help");
			jmH1 = new JMenuItem("How to...");
			jmH1.addActionListener(this);
			jmenuH.add(jmH1);
			jmH2 = new JMenuItem("About");
			jmH2.addActionListener(this);
			jmenuH.add(jmH2);
			jmHDoc = new JMenuItem("Documentation");
			jmHDoc.addActionListener(this);
			jmenuH.add(jmHDoc);
			jmH3 = new JMenu("Code examples");
			jmenuH.add(jmH3);
				jmHEx1 = new JMenuItem("1: Create Graph");
				jmHEx1.addActionListener(this);
				jmH3.add(jmHEx1);
				jmHEx2 = new JMenuItem("2: Mark every second Vertex and Edge");
				jmHEx2.addActionListener(this);
				jmH3.add(jmHEx2);
				jmHEx3 = new JMenuItem("3: Depth first search");
				jmHEx3.addActionListener(this);
				jmH3.add(jmHEx3);
				jmHEx4 = new JMenuItem("4: Breadth first search");
				jmHEx4.addActionListener(this);
				jmH3.add(jmHEx4);
			jmbar.add(jmenuH);

			add(jmbar,BorderLayout.NORTH);
			setJMenuBar(jmbar);

			dp = new DrawPanel(this);
			
			jtabP = new JTabbedPane();
			jtabP.setBorder(BorderFactory.createLineBorder(Color.WHITE));
			jtabP.setForeground(Color.BLACK);
			
				// Two grid rows: the vertex table on top and the edge table below.
				jpR = new JPanel(new GridLayout(2,0));
				{		
					modelV = new DefaultTableModel();
					modelV.addColumn("Nr");
					modelV.addColumn("ID");
					modelV.addColumn("O/X");	
					// The column classes make JTable draw Nr as a number and O/X as a checkbox. A
					// checkbox edit therefore arrives in tableChanged as a Boolean, which
					// syncLists casts.
					tabV = new JTable(modelV){
						private static final long serialVersionUID = 1L;
						//Tabelle geben, wie Spaltenwerte anzuzeigen sind
						public Class getColumnClass(int column){
							switch (column){
								case 0:
									return Integer.class;
								case 1:
									return String.class;
								case 2:
									return Boolean.class;
							}
						return String.class;
						}};
					tabV.getModel().addTableModelListener(this);
					//Mouse Listener fuer Tabellen
					tabV.addMouseListener(new MouseAdapter(){
						public void mouseClicked(MouseEvent ev){
							int r=tabV.rowAtPoint(ev.getPoint());
							if (r>=0) syncLists(modelV, r, 0 , null);
					}});
					JPanel jpt2 = new JPanel(new BorderLayout());
					JLabel jlb2 = new JLabel("Vertices");
					jlb2.setForeground(Color.BLACK);
					jpt2.add(jlb2,BorderLayout.NORTH);
					JPanel jpd = new JPanel(new BorderLayout());
					// The header is added by hand because the table is not inside a JScrollPane,
					// which would otherwise show it.
					jpd.add(tabV.getTableHeader(),BorderLayout.NORTH);
					jpd.add(tabV,BorderLayout.CENTER);
					jpt2.add(jpd,BorderLayout.CENTER);
					jpR.add(jpt2);
					
					modelE = new DefaultTableModel();
					modelE.addColumn("Nr");
					modelE.addColumn("weight");
					modelE.addColumn("O/X");	
					modelE.addColumn("V1");
					modelE.addColumn("V2");	
					tabE = new JTable(modelE){
						private static final long serialVersionUID = 2L; 
						//Tabelle geben, wie Spaltenwerte anzuzeigen sind
						public Class getColumnClass(int column){
							switch (column){
								case 0:
									return Integer.class;
								case 1:
									// A weight edit arrives as a Double, which is what syncLists
									// casts before calling setWeight.
									return Double.class;
								case 2:
									return Boolean.class;
								case 3:
									return String.class;
								case 4:
									return String.class;
							}
						return String.class;
						}};
					tabE.getModel().addTableModelListener(this);
					//Mouse Listener fuer Tabellen
					tabE.addMouseListener(new MouseAdapter(){
						public void mouseClicked(MouseEvent ev){
							int r=tabE.rowAtPoint(ev.getPoint());
							if (r>=0) syncLists(modelE, r, 0 , null);
					}});
					
					JPanel jpt3 = new JPanel(new BorderLayout());
					JLabel jlb3 = new JLabel("Edges");
					jlb3.setForeground(Color.BLACK);
					jpt3.add(jlb3,BorderLayout.NORTH);
					JPanel jpd2 = new JPanel(new BorderLayout());
					jpd2.add(tabE.getTableHeader(),BorderLayout.NORTH);
					jpd2.add(tabE,BorderLayout.CENTER);
					jpt3.add(jpd2);
					jpR.add(jpt3);
				}
				jpR2 = new JPanel();
				{
					JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
					jbDeselect    = new JButton("Unmark all");
					jbDeselect.addActionListener(this);
					// Values run from 0 to 100 with a default of 80, major ticks every 50 and
					// minor ticks every 10.
					jAnimSlider = new JSlider();
					jAnimSlider.createStandardLabels(10);
					jAnimSlider.setMinimum(0);
					jAnimSlider.setMaximum(100);
					jAnimSlider.setPaintTicks(true);
					jAnimSlider.setValue(80);
					jAnimSlider.setMajorTickSpacing(50);
					jAnimSlider.setMinorTickSpacing(10);
					jAnimSlider.setPaintTrack(true);
					jAnimSlider.setPaintLabels(true);
					jp1.add(jbDeselect);
					jp1.add(new JLabel(" Speed:"));
					jp1.add(jAnimSlider);
					jpR2.add(jp1);
					jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
					
					JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
					jbDSAll    = new JButton("DFS");
					jtDSAll1 = new JTextField();
					jtDSAll1.setColumns(4);
					jp2.add(new JLabel("Start V_ID:"));
					jp2.add(jtDSAll1);
					jp2.add(jbDSAll);
					jp2.add(new JLabel("traversing all vertices"));
					jbDSAll.addActionListener(this);
					jpR2.add(jp2);
					jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
					
					JPanel jp5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
					jbBSAll    = new JButton("BFS");
					jtBSAll1 = new JTextField();
					jtBSAll1.setColumns(4);
					jp5.add(new JLabel("Start V_ID:"));
					jp5.add(jtBSAll1);
					jp5.add(jbBSAll);
					jp5.add(new JLabel("traversing all vertices"));
					jbBSAll.addActionListener(this);
					jpR2.add(jp5);
					jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
					
					JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
					jbDSOne    = new JButton("DFS");
					jtDSOneS = new JTextField();
					jtDSOneS.setColumns(4);
					jp3.add(new JLabel("Start V_ID:"));
					jp3.add(jtDSOneS);
					jp3.add(jbDSOne);
					jp3.add(new JLabel("search V_ID:"));
					jtDSOneE = new JTextField();
					jtDSOneE.setColumns(4);
					jp3.add(jtDSOneE);
					jbDSOne.addActionListener(this);
					jpR2.add(jp3);
					jpR2.add(new JSeparator(SwingConstants.HORIZONTAL));
					
					JPanel jp6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
					jbBSOne    = new JButton("BFS");
					jtBSOneS = new JTextField();
					jtBSOneS.setColumns(4);
					jp6.add(new JLabel("Start V_ID:"));
					jp6.add(jtBSOneS);
					jp6.add(jbBSOne);
					jp6.add(new JLabel("search V_ID:"));
					jtBSOneE = new JTextField();
					jtBSOneE.setColumns(4);
					jp6.add(jtBSOneE);
					jbBSOne.addActionListener(this);
					jpR2.add(jp6);
					
					// The vertical BoxLayout stacks the four search rows and their separators
					// under the Unmark/Speed row.
					jpR2.setLayout(new BoxLayout(jpR2, BoxLayout.Y_AXIS));
					jpR2.setBorder(BorderFactory.createLineBorder(Color.GRAY));
				}
				jpR3 = new JPanel(new BorderLayout());
				{
					// Three foreground styles (red, a custom purple and blue) are passed with the
					// default style to KeywordStyledDocument, which uses them for the editor text.
					StyleContext sc = new StyleContext();
					Style defaultStyle = sc.getStyle(StyleContext.DEFAULT_STYLE);
					Style keyword01Style = sc.addStyle("ConstantWidth", null);
					StyleConstants.setForeground(keyword01Style, Color.RED);
					Style keyword02Style = sc.addStyle("ConstantWidth", null);
					StyleConstants.setForeground(keyword02Style, new Color(100,0,100));
					Style keyword03Style = sc.addStyle("ConstantWidth", null);
				    StyleConstants.setForeground(keyword03Style, Color.BLUE);
				
					jta = new JTextPane(new KeywordStyledDocument(defaultStyle, keyword01Style, keyword02Style, keyword03Style));
					jta.setBackground(Color.WHITE);
					jta.setMargin(new Insets(3, 3, 3, 3));
					Font programFont = new Font("Courier New", Font.PLAIN, 12);
				    jta.setFont(programFont);
					
					//tab size 2 by modifying tab stops inside the style document
				    int charWidth = jta.getFontMetrics(programFont).charWidth(' ');
				    // Tab stops two spaces apart: if a space is 7 px wide, the eight stops fall at
				    // 14, 28 … 112 px; tabs beyond the eighth stop get no further stop from this
				    // set.
				    int tabWidth = charWidth * 2;
				    TabStop[] tabs = new TabStop[8];
				    for (int i = 0; i < tabs.length; i++) {
				        int tab = i + 1;
				        tabs[i] = new TabStop(tab * tabWidth);
				    }
				    TabSet tabSet = new TabSet(tabs);
				    SimpleAttributeSet attributes = new SimpleAttributeSet();
				    StyleConstants.setTabSet(attributes, tabSet);
				    // The tab set is applied as paragraph attributes over the document's current
				    // length; false merges it into the existing attributes instead of replacing
				    // them.
				    int length = jta.getDocument().getLength();
				    jta.getStyledDocument().setParagraphAttributes(0, length, attributes, false);
					
					
					jpR3.add(new JScrollPane(jta),BorderLayout.CENTER);
					jtb = new JTextArea();
					jtb.setBackground(Color.WHITE);
					Font font = new Font("Monospaced", Font.PLAIN, 11);
					jtb.setForeground(Color.RED);
					jtb.setFont(font);
					jtb.setRows(8);
					// Read-only. runGraphCode clears it and writes compile results into it, and
					// the generated print and println append to it through getJTB.
					jtb.setText("Output:\n");
					jtb.setEditable(false);
					JScrollPane textPane = new JScrollPane(jtb);
					jpR3.add(textPane,BorderLayout.SOUTH);
					jbRUN 	= new JButton("RUN");		
					jbRUN.addActionListener(this);
					jbReset = new JButton("Reset");		
					jbReset.addActionListener(this);
					JPanel jpR3b = new JPanel();
					jpR3b.add(jbRUN);
					jpR3b.add(jbReset);
					jpR3.add(jpR3b,BorderLayout.NORTH);
				}
				
			// Only the Design tab is wrapped in a scroll pane, which scrolls 10 px per unit step.
			JScrollPane scrollPaneR = new JScrollPane(jpR);
			scrollPaneR.getVerticalScrollBar().setUnitIncrement(10);
			jtabP.addTab("Design", scrollPaneR);
			jtabP.addTab("Simulate", jpR2);
			// The tab order gives Design index 0, Simulate 1 and Code 2; the code-example menu
			// items select index 2, so reordering tabs means changing them too.
			jtabP.addTab("Code", jpR3);
			// Needs jta to exist, so it must come after the Code tab has been built.
			clearCodeBox();
			
			// The divider starts at 75 % of the current width; the resize listener later moves it
			// to 65 %.
			gsp = new GSplitPane(dp, jtabP,(int)(getWidth()*.75));
			
			add(gsp.getSplitPane(), BorderLayout.CENTER);
			
			dp.setBorder(BorderFactory.createEmptyBorder());

			jlStatus = new JLabel(statusNormalText);
			jlStatus.setForeground(Color.BLACK);
			add(jlStatus,BorderLayout.SOUTH);

			// Lower status line timer
			timer = new Timer(timerDelay, new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jlStatus.setForeground(Color.BLACK);
					jlStatus.setText(statusNormalText);
					timer.stop();					
			}});
			timer.setDelay(timerDelay);
			timer.setInitialDelay(timerDelay);
			
			// The empty lists are created and given to dp before the frame is shown, so the edit
			// actions and syncTable never see null lists.
			actorVertexList = new ArrayList<ActorVertex>();
			dp.setActorVertexList(actorVertexList);			
			actorEdgeList   = new ArrayList<ActorEdge>();	
			dp.setActorEdgeList(actorEdgeList);			
		
			setVisible(true);
			setExtendedState(JFrame.MAXIMIZED_BOTH); //always show in maximized mode			
		}catch(Exception e){newStatus("ERROR: Initialization");}	
	}
	//! Shows a message in red in the status line until the timer resets it
	public void newStatus(String status){
			// The message is appended after "- ", e.g. newStatus("ERROR: Table edit") shows
			// statusNormalText followed by "- ERROR: Table edit".
			jlStatus.setForeground(Color.RED);
			jlStatus.setText(statusNormalText + "- "+status);
			timer.start();}

	//! Reacts on table changes other than inserts and deletes. Calls syncLists
	@Override
	public void tableChanged(TableModelEvent e) {
		try{
		// Only update events pass. The removeRow and addRow calls in syncTable fire DELETE and
		// INSERT events, so skipping them stops syncLists → syncTable → tableChanged from looping.
		if  ( e.getType()!=TableModelEvent.INSERT && e.getType()!=TableModelEvent.DELETE){
			int r = e.getFirstRow();
			int c = e.getColumn();		
			TableModel model = (TableModel)e.getSource();
			Object data = model.getValueAt(r, c);
			// The model itself is passed so syncLists can tell modelV and modelE apart with
			// equals.
			if (e.getSource() instanceof  DefaultTableModel) {
				syncLists((DefaultTableModel)e.getSource(), r, c , data); 
			}
		}}catch(Exception ex) {newStatus("ERROR: Table edit");};
	}
	//! used for DrawPanel single List changes and Mouse Clicks (right side)
	/*! Must be distinguished to avoid verteces with equal IDs. */ 
	public void syncLists(DefaultTableModel model, int r, int c, Object data)
	{
		try{
			// This client property makes a cell editor commit its value when focus leaves the
			// table, so edits are not lost without Enter.
			tabV.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			tabE.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			boolean mark=false;
			// The Boolean cast is reached only for column 2, so clicks that pass column 0 and null
			// data never cast. mark stays false for every other column.
			if (c==2 && (Boolean)data) mark=true;//only possible to toggle mark for both models (V,E)
			
			// The list is fetched again from dp before row r is used as an index into it.
			actorVertexList = dp.getActorVertexList();
			if (model.equals(modelV)){
					switch(c){
					case 1:
						// An ID is only taken when dp.idExists reports it unused. Otherwise the
						// element keeps its old text and the syncTable call at the end writes that
						// text back into the cell. For example, with vertices A and B, typing A
						// into row 2 leaves it as B. The break runs in either case.
						if (!dp.idExists((String) data)) actorVertexList.get(r).setText((String) data);break;
					case 2:
						actorVertexList.get(r).setMarked(mark);break;
				}
				// All actors are deselected first, so only the vertex in row r ends up selected.
				dp.deselectActors();
				actorVertexList.get(r).setSelected(true);
			}
			// This runs for both models; for an edge event it just hands the unchanged vertex list
			// back.
			dp.setActorVertexList(actorVertexList);
			actorEdgeList = dp.getActorEdgeList();
			if (model.equals(modelE)){
					switch(c){
					case 1:
						actorEdgeList.get(r).setWeight((Double)data);break;
					case 2:
						actorEdgeList.get(r).setMarked(mark);break;
				}
				// As for vertices, only the edge in row r stays selected.
				dp.deselectActors();
				actorEdgeList.get(r).setSelected(true);
			}
			dp.setActorEdgeList(actorEdgeList);
			dp.repaint();
			// Rebuilding the tables fires only insert and delete events, which tableChanged
			// ignores, so this does not lead back here.
			syncTable();
		}catch(Exception e) {newStatus("ERROR: List sync");};
	}
	//! Set Tables according to graph.
	/*! Process in order to get only IDs and no long node-objects as tree output */ 
	public void syncTable()
	{
		try{
			actorVertexList = dp.getActorVertexList();
			actorEdgeList   = dp.getActorEdgeList();
			while(modelV.getRowCount()>0) modelV.removeRow(0);
			for(int j=0; j<actorVertexList.size(); j++)
			{
				ActorVertex av = actorVertexList.get(j);
				// Nr is 1-based: the element at index 0 is shown as Nr 1.
				Object[] o = {j+1, av.getText(), av.isMarked()}; 
				modelV.addRow(o);
				// setRowSelectionInterval replaces the current selection, so if several vertices
				// are selected only the last one is highlighted.
				if (av.isSelected()) tabV.setRowSelectionInterval(j,j);
			}
			while(modelE.getRowCount()>0) modelE.removeRow(0);
			for(int j=0; j<actorEdgeList.size(); j++)
			{
				ActorEdge ae = actorEdgeList.get(j);
				// V1 and V2 show the texts of the edge's two vertices from getActorVertices()[0]
				// and [1].
				Object[] o = {j+1, ae.getWeight(), ae.isMarked(),ae.getActorVertices()[0].getText(),ae.getActorVertices()[1].getText()}; 
				modelE.addRow(o);
				if (ae.isSelected()) tabE.setRowSelectionInterval(j,j);
			}
			tabV.setGridColor(Color.LIGHT_GRAY);
			tabE.setGridColor(Color.LIGHT_GRAY);
		}catch(Exception e) {newStatus("ERROR: Sync Table");};
	}
	//! Converts referenced ActorLists to actual graph. Simulation use this newly created graph
	public Graph getGraph(){
		// Converts on every call, so the returned graph matches the current field lists and
		// replaces the previous myGraph.
		convertToGraph();
		return myGraph;
	}
	//! Simple set function for the graph
	public void setGraph(Graph myGraph){
		this.myGraph = myGraph;
	}
	//! Converts referenced ActorLists to g
	public void convertToGraph(){
		try {
			// Builds the graph from the field lists as they are now; Conversion also receives this
			// frame.
			Conversion c = new Conversion(this);
			c.setAvl(actorVertexList);
			c.setAel(actorEdgeList);
			c.convertListsToGraph();
			myGraph = c.getG(); 
		}catch (Exception e) {newStatus("ERROR: Calling conversion to Graph");}
	}
	//! Converts g to ActorLists. Updates all ActorLists references and DrawPanel's references	
	public void convertToLists(){
		try {
			Conversion c = new Conversion(this);
			// Runs in the opposite direction to convertToGraph. The fields are then replaced by
			// whatever lists Conversion returns, which is why updateDPGraph hands them to dp
			// afterwards.
			c.setG(myGraph);
			c.setAvl(actorVertexList);
			c.setAel(actorEdgeList);
			c.setDP(dp);
			c.convertGraphToLists();
			actorVertexList = c.getAvl();
			actorEdgeList = c.getAel();	
		}catch (Exception e) {newStatus("ERROR: Calling conversion to Lists");}
	}
	//! Simple get function for referenced vertex List
	public ArrayList<ActorVertex> getActorVertexList(){
		return actorVertexList;
	}
	//! Simple get function for referenced edge List
	public ArrayList<ActorEdge> getActorEdgeList(){return actorEdgeList;}
	//! Show changes in ActorLists to user
	public void updateDPGraph(){
		try {
			// Order matters: the lists are rebuilt from myGraph first, then given to dp, then
			// drawn, and only then copied into the tables.
			convertToLists();
			dp.setActorVertexList(actorVertexList);
			dp.setActorEdgeList(actorEdgeList);
			dp.repaint();
			syncTable();
		}catch (Exception e) {newStatus("ERROR: Update Drawing");}
	}
	//! Simple get functions for the simulation buttons
	public JButton getjbDSAll(){return jbDSAll;}
	public JButton getjbBSAll(){return jbBSAll;}
	public JButton getjbDSOne(){return jbDSOne;}
	public JButton getjbBSOne(){return jbBSOne;}
	//! get function to read current value of the slider.
	public int getSliderValue(){return jAnimSlider.getValue();}
	//! set-function for Found value
	public void setVGefunden(boolean vGefunden){this.vGefunden=vGefunden;}
	//! get-function for Found value
	public boolean getVGefunden(){return vGefunden;}
	//! get function for the output text area of the code tab
	public JTextArea getJTB(){return jtb;}

	//! Action Listener for various items and buttons
	@Override
	public void actionPerformed(ActionEvent e) 
	{ 
		try{
			// Exits at once with no prompt about unsaved changes.
			if (e.getSource().equals(jmExit)) 	System.exit(0);
			if (e.getSource().equals(jmNeu)){ 
				// Choosing No or closing the dialog keeps the current graph.
				if (JOptionPane.showConfirmDialog (null,"Discard changes?","Warning",JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, icon)==JOptionPane.YES_OPTION) {
						// New list objects replace the old ones both here and in dp, so the
						// previous graph is no longer shown or edited.
						actorVertexList = new ArrayList<ActorVertex>();
						actorEdgeList   = new ArrayList<ActorEdge>();
						dp.setActorVertexList(actorVertexList);
						dp.setActorEdgeList(actorEdgeList);
						dp.deselectActors();
						dp.repaint();
						syncTable();
				}
			}
			if (e.getSource().equals(jmGen)){
				actorVertexList = dp.getActorVertexList();
				actorEdgeList   = dp.getActorEdgeList();
				String txt = Export.generateText(actorVertexList, actorEdgeList);
				// The regex \t removes every tab character from the generated text before it is
				// displayed.
				txt = txt.replaceAll("\\t", "");
				new GeneratedText("Generated Java Code",txt);
			}
			if (e.getSource().equals(jbDeselect)){
				// Works on the field lists without fetching them from dp first.
				for(int k=0; k<actorEdgeList.size();k++) 	actorEdgeList.get(k).setMarked(false);
				for(int k=0; k<actorVertexList.size();k++) 	actorVertexList.get(k).setMarked(false);
				dp.repaint();
				syncTable();
			}
			
			if (e.getSource().equals(jmExp)){
				actorVertexList = dp.getActorVertexList();
				actorEdgeList   = dp.getActorEdgeList();
				// The class text is generated before the dialog opens. It is written only on
				// approval, under the chosen name exactly as given; unlike project saving, no
				// extension is appended.
				String marshalled=Export.generateJavaClass(actorVertexList, actorEdgeList);
				try {
					JFileChooser f = new JFileChooser("Save Java file");
					f.setDialogType(JFileChooser.SAVE_DIALOG);
					f.setFileSelectionMode(JFileChooser.FILES_ONLY);//zeigt Dateiverzeichnis nicht an
					f.setFileFilter(new FileNameExtensionFilter("Java files", "java")); 
					f.setSelectedFile(new File("ExportedGraph.java"));
					f.setVisible(true);
					int returnValue = f.showSaveDialog(null);
					if(returnValue==JFileChooser.APPROVE_OPTION) {
				      FileWriter outp = new FileWriter(f.getSelectedFile());
				      outp.write(marshalled);
				      outp.close();
				    }
				}catch(Exception ex){newStatus("ERROR: Saving to disk");};
			}
				
			if (e.getSource().equals(jbRUN)) {
				runGraphCode();
			}
			if (e.getSource().equals(jbReset)) {
				clearCodeBox();
			}

			if (e.getSource().equals(jmH1)){ 
				new BrowserFrame("How to...", "http://www.ggd-docs.example/ggd_help.html" , this);
			}
			if (e.getSource().equals(jmH2)){ 
				new GeneratedText("About", AboutText.getText());
			}
			
			if (e.getSource().equals(jmHDoc)){ 
				new BrowserFrame("How to...", "http://www.ggd-docs.example/ggd_doc.html" , this);
			}
			if (e.getSource().equals(jmHEx1)){ 
				// Selects the Code tab and replaces the editor text with the example, so the next
				// RUN compiles that example.
				jtabP.setSelectedIndex(2);
				jta.setText("");
				jta.setText(CodeExamples.getEx1());
			}
			if (e.getSource().equals(jmHEx2)){ 
				jtabP.setSelectedIndex(2);
				jta.setText("");
				jta.setText(CodeExamples.getEx2());
			}
			if (e.getSource().equals(jmHEx3)){ 
				jtabP.setSelectedIndex(2);
				jta.setText("");
				jta.setText(CodeExamples.getEx3());
			}
			if (e.getSource().equals(jmHEx4)){ 
				jtabP.setSelectedIndex(2);
				jta.setText("");
				jta.setText(CodeExamples.getEx4());
			}
		
			if (e.getSource().equals(jbDSAll)){
				// treffer becomes 1 if any vertex text equals the typed ID exactly, case included.
				// If no vertex matches, nothing happens and no message is shown.
				int treffer=0;
				for(int k=0; k<actorVertexList.size();k++) 	
					if (actorVertexList.get(k).getText().equals(jtDSAll1.getText()))treffer=1;
				if (treffer==1){
					jbDSAll.setEnabled(false);
					// The graph is rebuilt right before the run so it matches the drawing, and the
					// start vertex is looked up in it by the same ID text.
					convertToGraph();
					Simulations si = new Simulations(actorVertexList, actorEdgeList, dp, this, myGraph);
					// The first argument selects the search. This class passes 0 for DFS over all
					// vertices, 1 for BFS over all, 2 for DFS to a target and 3 for BFS to a
					// target; the target is null for the first two.
					si.setAuswahl(0, myGraph.getVertex(jtDSAll1.getText()), null);
					// The search runs on its own thread, so actionPerformed returns at once while
					// the search goes on.
					Thread thread = new Thread(si);
					thread.start();
					jtDSAll1.setText("");
				}
			}
			if (e.getSource().equals(jbDSOne)){
				int treffer=0;
				int treffer2=0;
				for(int k=0; k<actorVertexList.size();k++){
					if (actorVertexList.get(k).getText().equals(jtDSOneS.getText()))treffer=1;
					if (actorVertexList.get(k).getText().equals(jtDSOneE.getText()))treffer2=1;
				}
				// Both the start ID and the search ID must belong to existing vertices; they may
				// be the same vertex.
				if (treffer==1 && treffer2==1){
					jbDSOne.setEnabled(false);
					convertToGraph();
					Simulations si = new Simulations(actorVertexList, actorEdgeList, dp, this, myGraph);
					si.setAuswahl(2, myGraph.getVertex(jtDSOneS.getText()),myGraph.getVertex(jtDSOneE.getText()));
					Thread thread = new Thread(si);
					thread.start();
					jtDSOneS.setText("");
					jtDSOneE.setText("");
				}
			}
			if (e.getSource().equals(jbBSAll)){
					int treffer=0;
					for(int k=0; k<actorVertexList.size();k++) 	
						if (actorVertexList.get(k).getText().equals(jtBSAll1.getText()))treffer=1;
					if (treffer==1){
						jbBSAll.setEnabled(false);
						convertToGraph();
						Simulations si = new Simulations(actorVertexList, actorEdgeList, dp, this, myGraph);
						si.setAuswahl(1, myGraph.getVertex(jtBSAll1.getText()),null);
						Thread thread = new Thread(si);
						thread.start();
						jtBSAll1.setText("");
					}
			}
			if (e.getSource().equals(jbBSOne)){
				int treffer=0;
				int treffer2=0;
				for(int k=0; k<actorVertexList.size();k++){
					if (actorVertexList.get(k).getText().equals(jtBSOneS.getText()))treffer=1;
					if (actorVertexList.get(k).getText().equals(jtBSOneE.getText()))treffer2=1;
				}
				if (treffer==1 && treffer2==1){
					jbBSOne.setEnabled(false);
					convertToGraph();
					Simulations si = new Simulations(actorVertexList, actorEdgeList, dp, this, myGraph);
					si.setAuswahl(3, myGraph.getVertex(jtBSOneS.getText()),myGraph.getVertex(jtBSOneE.getText()));
					Thread thread = new Thread(si);
					thread.start();
					jtBSOneS.setText("");
					jtBSOneE.setText("");
				}
		}
				
		}catch(Exception ex){newStatus("ERROR: Simulation action");}
		
		// Load and Save are handled after the catch above, each with its own try, so their errors
		// show their own messages.
		if (e.getSource().equals(jmLoad))
			{
			try {
					JFileChooser f = new JFileChooser("Open Project...");
					f.setDialogType(JFileChooser.OPEN_DIALOG);
					f.setFileSelectionMode(JFileChooser.FILES_ONLY);//zeigt Dateiverzeichnis nicht an
					f.setFileFilter(new FileNameExtensionFilter("xml files", "xml")); 
					f.setVisible(true);
					int returnValue = f.showOpenDialog(null);
					if (returnValue==JFileChooser.APPROVE_OPTION){
						XMLFileAssist xfa = new XMLFileAssist(this);
						xfa.read(f.getSelectedFile().toString());
						// The lists read from the file replace the fields and dp's lists;
						// selection is cleared before the redraw and the table rebuild.
						actorVertexList = xfa.getActorVertexList();
						actorEdgeList   = xfa.getActorEdgeList();
						dp.setActorVertexList(actorVertexList);
						dp.setActorEdgeList(actorEdgeList);
						dp.deselectActors();
						dp.repaint();
						syncTable();
					}
				}catch(Exception ex){newStatus("ERROR: Loading from disk");}	
			}
		if (e.getSource().equals(jmSav))
			{
			// The lists are fetched from dp before writing, so the file holds what is drawn.
			actorVertexList = dp.getActorVertexList();
			actorEdgeList   = dp.getActorEdgeList();
			try {
					JFileChooser f = new JFileChooser("Save Project...");
					f.setDialogType(JFileChooser.SAVE_DIALOG);
					f.setFileSelectionMode(JFileChooser.FILES_ONLY);	//zeigt Dateiverzeichnis nicht an
					f.setFileFilter(new FileNameExtensionFilter("xml files", "xml")); 
					f.setVisible(true);
					int returnValue = f.showSaveDialog(null);
					// Abfagen des Ergebnisses fuer das OK
					if (returnValue==JFileChooser.APPROVE_OPTION)
					{
						String fileName=f.getSelectedFile().toString();
						// The check is case-sensitive: "graph" becomes "graph.xml", and
						// "graph.XML" becomes "graph.XML.xml".
						if (!fileName.endsWith(".xml")) fileName+=".xml"; 
						File fileTest = new File(fileName);
						// Only an existing regular file needs the overwrite confirmation; any
						// other name is written directly.
						if (fileTest.exists() && !fileTest.isDirectory())
						{
							if (JOptionPane.showConfirmDialog (null,"Overwrite file?","Warning",JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, icon)==JOptionPane.YES_OPTION)
							{
								XMLFileAssist xfa = new XMLFileAssist(this);
								xfa.write(fileName, actorVertexList, actorEdgeList);
							}
						}
						else
						{
							XMLFileAssist xfa = new XMLFileAssist(this);
							xfa.write(fileName, actorVertexList, actorEdgeList);
						}
					}
				}catch(Exception ex){newStatus("ERROR: Saving to disk");}	
			}
	}
	//! Compiles and runs the code of the code tab
	//!  - the editor code is wrapped into a class RunCode and written to the temporary folder \n
	//!  - compile errors are shown in the output area, line numbers relative to the editor code \n
	//!  - on success the class is loaded, bound to graph, application and DrawPanel by reflection, \n
	//!    and its run() method is called. Afterwards the changed graph is shown. \n
	public void runGraphCode()
	{
		try
		{
			// write the program source to the temporary folder
			String tempDir = System.getProperty("java.io.tmpdir");
			// Uses the fixed name RunCode.java in the system temp folder, overwriting it on every
			// run; the public class RunCode must live in a file of that name.
			File temporaryFileToCompile = new File(tempDir, "RunCode.java");
	        FileWriter fw = new FileWriter(temporaryFileToCompile);
			// The generated header holds g, the application and the panel in fields set by
			// reflection, print and println that append to the output area, and update(), which
			// hands g back and redraws.
			String tmpCodeBlock = "public class RunCode { public RunCode() {} \n";
			fw.write                (tmpCodeBlock);
			
			tmpCodeBlock = "private Graph g;\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "private JGraph ggd_app;\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "private DrawPanel ggd_dp;\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "public void ggd_setG(Graph g) {this.g = g;}\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "public void ggd_setD(DrawPanel d) {this.ggd_dp = d;}\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "public void ggd_setA(JGraph a) {this.ggd_app = a;}\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "public void print(String p) {ggd_app.getJTB().append(p); }\n";
			fw.write                (tmpCodeBlock);
			// The doubled backslash writes the character literal '\n' into the generated source,
			// so println appends a newline.
			tmpCodeBlock = "public void println(String p) {ggd_app.getJTB().append(p + '\\n'); }\n";
			fw.write                (tmpCodeBlock);
			tmpCodeBlock = "public void update() { ggd_app.setGraph(g); ggd_app.updateDPGraph(); }\n";
			fw.write                (tmpCodeBlock);
			
			// The editor text becomes the class body, so it must consist only of member
			// declarations such as run(); the brace that follows closes RunCode.
			fw.write(jta.getText()); 
			fw.write("\n} ");
			// number of generated lines in front of the editor code
			int offset = 10;
 			fw.close();
			
			// Compile at runtime
			JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
			DiagnosticCollector <JavaFileObject> diagnostics = new DiagnosticCollector<>();
			StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, null);
			//Using a list of objects as runnable compilation unit
			Iterable<? extends JavaFileObject> compilationUnit =
			        fileManager.getJavaFileObjectsFromFiles(
			            Arrays.asList(temporaryFileToCompile));
			// With no options the class file is written next to the source in the temp folder, and
			// the class path is the running program's, so the generated references to Graph,
			// JGraph and DrawPanel resolve.
			JavaCompiler.CompilationTask task = compiler.getTask(null,
			        fileManager,
			        diagnostics,
			        null,
			        null,
			        compilationUnit);
			boolean success=task.call();
			fileManager.close();

			// Show Compile Error
			jtb.setText("");
			if (success) {
				jtb.setForeground(Color.BLACK);
				jtb.append("Compile OK\n");
			}
			else
			{
				jtb.setForeground(Color.RED);
				jtb.append("Compile ERROR\n");
				for (Diagnostic diagnostic : diagnostics.getDiagnostics()) {
						jtb.append( diagnostic.getMessage(null) +" (Line: "+ (diagnostic.getLineNumber()-offset)     +")\n"   );
				}
			}
			// The source is deleted whether or not compilation succeeded.
			temporaryFileToCompile.delete();
			// Execute the newly compiled code
			if (success) {
				// Create a new custom class loader, pointing to the directory that contains the compiled class
				String tmpPath = temporaryFileToCompile.getAbsolutePath();
				// Removes the 12 characters of "RunCode.java", leaving the temp folder path with
				// its trailing separator for the class loader.
				tmpPath = tmpPath.substring(0,tmpPath.length()-12);
				URL classUrl = new File(tmpPath).toURI().toURL();
				// A new loader on every run means a recompiled RunCode is loaded fresh instead of
				// a class cached by an earlier loader. Its default parent is the system class
				// loader, so RunCode sees the same Graph, JGraph and DrawPanel classes that the
				// getMethod lookups below use.
				URLClassLoader classLoader = new URLClassLoader(new URL[] { classUrl });
				Class<?> runCodeClass = classLoader.loadClass("RunCode");
				// Needs a public no-argument constructor, which the generated header declares.
				Object instance = runCodeClass.getConstructor().newInstance();
				
				// Using reflection to bind graph with dp and activate method in newly created instance
				runCodeClass.getMethod("ggd_setG", Graph.class).invoke(instance, getGraph());
				runCodeClass.getMethod("ggd_setA", JGraph.class).invoke(instance, this);
				runCodeClass.getMethod("ggd_setD", DrawPanel.class).invoke(instance, dp);
				// getMethod finds only public methods, so the editor code must declare a public
				// no-argument run(); if it does not, the exception goes to the status line.
				runCodeClass.getMethod("run").invoke(instance);
				updateDPGraph();
			}
			// The class file written next to the source is removed after the run, or after a
			// failed compile.
			File compiledClassFile = new File(tempDir, "RunCode.class");
			compiledClassFile.delete();
		}catch (Exception ex) {
			newStatus("ERROR: Coding in Java");
		}
	}
	private void clearCodeBox()
	{
		// Resets the editor to a template with an empty public void run(), the method runGraphCode
		// calls; used at startup and by Reset.
		jta.setText("/**\n * use g to get the graph\n * use Graph, Vertex, Edge, List, Queue\n * use print() and println() for text output\n */\n\npublic void run() {\n\n}");
	}
}
