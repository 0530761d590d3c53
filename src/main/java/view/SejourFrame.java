/*
 * Secondary window that lists stays in a JTable backed by SejourTableModel, with add, modify and
 * delete buttons whose actions are attached from outside. It caches a row as seven strings through
 * setSelectedLine, the shape SejourModifyFrame's edit constructor takes, and keeps a slot for the
 * open SejourModifyFrame. Closing it disposes only this window, so the main window keeps running.
 */
package view;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.TableModel;

import model.Sejour;
import model.SejourTableModel;

public class SejourFrame extends JFrame {

	private static final long serialVersionUID = 2677403138840880799L;
	
	/**
	 * Only stored and returned here, never created by this class.
	 */
	private SejourModifyFrame sejourModifyFrame;
	private JToolBar toolBar = new JToolBar();
	private JButton addButton = new JButton("Ajouter");
	private JButton modifyButton = new JButton("Modifier");
	private JButton deleteButton = new JButton("Supprimer");
	private JTable sejourTable;
	private JScrollPane scrollPane = new JScrollPane();
	private TableModel model;
	private String[] selectedLine;
	private int selectedLineIndex;
	
	public SejourFrame(ArrayList<Sejour> sejours) {
		
		setSize(1000, 300);
		setTitle("application");
		setLocationRelativeTo(null);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		getContentPane().add(toolBar, BorderLayout.NORTH);
		toolBar.setFloatable(false);
		
		toolBar.add(addButton);
		toolBar.add(modifyButton);
		toolBar.add(deleteButton);		
		model = new SejourTableModel(sejours);
		sejourTable = new JTable(model);
		scrollPane.setViewportView(sejourTable);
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
	
	public void addTableListener(MouseListener listenForClickTable) {
		sejourTable.addMouseListener(listenForClickTable);
	}
	
	/**
	 * Replaces the model rather than changing it and drops the cached row; selectedLineIndex is
	 * left as it was.
	 */
	public void updateTable(ArrayList<Sejour> sejours) {
		model = new SejourTableModel(sejours);
		sejourTable.setModel(model);
		selectedLine = null;
	}
	
	/**
	 * Copies the seven columns of row i with +"", so ids become decimal text, dates become
	 * yyyy-mm-dd text, and a null nature, company or booking method becomes the text "null".
	 */
	public String[] setSelectedLine(int i) {
		
		selectedLineIndex = i;
		selectedLine = new String[7];
		for(int j=0;j<selectedLine.length;j++){
			selectedLine[j] = model.getValueAt(i, j)+"";
		}
		return selectedLine;
	}

	/**
	 * Null until a row has been cached, and null again after updateTable.
	 */
	public String[] getSelectedLine() {
		return selectedLine;
	}

	public SejourModifyFrame getSejourModifyFrame() {
		return sejourModifyFrame;
	}

	public void setSejourModifyFrame(SejourModifyFrame sejourModifyFrame) {
		this.sejourModifyFrame = sejourModifyFrame;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public void setAddButton(JButton addButton) {
		this.addButton = addButton;
	}

	public JTable getSejourTable() {
		return sejourTable;
	}

	public void setSejourTable(JTable sejourTable) {
		this.sejourTable = sejourTable;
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
