/*
 * Main window that lists clients in a JTable backed by ClientTableModel, with a toolbar of add,
 * modify, delete and show-stays buttons and a Fichier menu. It defines no actions itself:
 * listeners are attached from outside through the add...Listener methods. setSelectedLine caches a
 * row as nine strings, the shape ModifyFrame's edit constructor takes, and getSelectedLine returns
 * that cache. It also keeps slots for the open ModifyFrame and SejourFrame, and closing it exits
 * the application.
 */
package view;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.TableModel;

import model.Client;
import model.ClientTableModel;

public class Frame extends JFrame {

	private static final long serialVersionUID = 6997053095973087615L;
	
	/**
	 * Slots for the current child windows; Frame only stores and returns them and never creates
	 * them.
	 */
	private ModifyFrame addFrame;
	private SejourFrame sejourFrame;
	private JToolBar toolBar = new JToolBar();
	private JButton addButton = new JButton("Ajouter");
	private JButton modifyButton = new JButton("Modifier");
	private JButton deleteButton = new JButton("Supprimer");
	private JButton showSejour = new JButton("Afficher sejours");
	private JMenuBar barMenu = new JMenuBar();
	private JMenu menuFichier = new JMenu("Fichier");
	private JMenuItem menuItemConnexion = new JMenuItem("Connexion");
	private JTable clientTable;
	private JScrollPane scrollPane = new JScrollPane();
	/**
	 * setSelectedLine reads cell values from this field rather than from the JTable.
	 */
	private TableModel model;
	private String[] selectedLine;
	private int selectedLineIndex;
		
	public Frame(ArrayList<Client> clients) {
		
		setSize(1000, 600);
		setTitle("application");
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		setJMenuBar(barMenu);
		barMenu.add(menuFichier);
		menuFichier.add(menuItemConnexion);
		
		getContentPane().add(toolBar, BorderLayout.NORTH);
		toolBar.setFloatable(false);
		
		toolBar.add(addButton);
		toolBar.add(modifyButton);
		toolBar.add(deleteButton);
		toolBar.add(showSejour);
		
		model = new ClientTableModel(clients);
		clientTable = new JTable(model);
		scrollPane.setViewportView(clientTable);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		setVisible(true);
	}
	
	public void addAddListener(ActionListener listenForAddButton) {
		addButton.addActionListener(listenForAddButton);
	}
	
	public void addModifyListener(ActionListener listenForModifyButton) {
		modifyButton.addActionListener(listenForModifyButton);
	}

	public void addDeleteListener(ActionListener listenForDeleteButton) {
		deleteButton.addActionListener(listenForDeleteButton);
	}
	
	public void addShowSejourListener(ActionListener listenForShowSejourButton) {
		showSejour.addActionListener(listenForShowSejourButton);
	}
	
	public void addTableListener(MouseListener listenForClickTable) {
		clientTable.addMouseListener(listenForClickTable);
	}
	
	/**
	 * Swaps in a fresh model instead of editing the old one, and clears the cached row so a stale
	 * selection is not reused; selectedLineIndex keeps its old value.
	 */
	public void updateTable(ArrayList<Client> clients) {
		model = new ClientTableModel(clients);
		clientTable.setModel(model);
		selectedLine = null;
	}
	
	/**
	 * Reads nine columns of row i through the model and turns each value into text with +"", so a
	 * null cell becomes the string "null", which ModifyFrame then shows as "NULL". i must be a
	 * valid model row.
	 */
	public String[] setSelectedLine(int i) {
		
		selectedLineIndex = i;
		selectedLine = new String[9];
		for(int j=0;j<selectedLine.length;j++){
			selectedLine[j] = model.getValueAt(i, j)+"";
		}
		return selectedLine;
	}

	/**
	 * Null until setSelectedLine runs, and null again after updateTable.
	 */
	public String[] getSelectedLine() {
		return selectedLine;
	}

	public ModifyFrame getAddFrame() {
		return addFrame;
	}

	public void setAddFrame(ModifyFrame addFrame) {
		this.addFrame = addFrame;
	}

	public SejourFrame getSejourFrame() {
		return sejourFrame;
	}

	public void setSejourFrame(SejourFrame sejourFrame) {
		this.sejourFrame = sejourFrame;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public void setAddButton(JButton addButton) {
		this.addButton = addButton;
	}

	public JTable getClientTable() {
		return clientTable;
	}

	public void setClientTable(JTable clientTable) {
		this.clientTable = clientTable;
	}

	public TableModel getModel() {
		return model;
	}

	public void setModel(TableModel model) {
		this.model = model;
	}
	
	public int getSelectedLineIndex() {
		return selectedLineIndex;
	}

}
