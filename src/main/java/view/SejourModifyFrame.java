/*
 * One-row editable form for a stay with a Valider button, built in two shapes. The add constructor
 * shows six columns, prefilled with the client id and date placeholders; the edit constructor
 * shows seven columns from a row of strings, starting with the stay id. getSejourString must be
 * told which shape is on screen: choice 1 reads six cells and any other value reads seven. In both
 * shapes, empty cells, "NULL" and "AAAA-MM-DD" are returned as Java null.
 */
package view;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SejourModifyFrame extends JFrame {

	private static final long serialVersionUID = 3637588244153540860L;
	private JTable table;
	private JScrollPane scrollPane = new JScrollPane();
	private JButton validateButton = new JButton("Valider");
	private String[] sejour;
	
	public SejourModifyFrame(String name, int idClient) {
		
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(800, 100);
		setLocationRelativeTo(null);
		
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(validateButton, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		// The client id is turned into text so every cell holds a String, which getSejourString
		// casts back directly.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{idClient+"", "AAAA-MM-DD", "AAAA-MM-DD", "", "", ""},
			},
			new String[] {
				"Identifiant client", "Date arrivée", "Date départ", "Nature", "Nom société", "Méthode de réservation"
			}
		));
		scrollPane.setViewportView(table);
		setVisible(true);
	}
	
	public SejourModifyFrame(String name, String[] selected) {
		
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(800, 100);
		setLocationRelativeTo(null);
		
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(validateButton, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		// Changes the caller's array in place; it needs at least seven non-null entries because
		// indices 0 to 6 are read below.
		for(int j=0;j<selected.length;j++){
			if(selected[j].equals("null")) selected[j]="NULL";
		}
		
		table = new JTable();
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{selected[0], selected[1], selected[2], selected[3], selected[4], selected[5], selected[6]},
			},
			new String[] {
				"Identifiant sejour", "Identifiant client", "Date arrivée", "Date départ", "Nature", "Nom société", "Méthode de réservation"
			}
		));
		scrollPane.setViewportView(table);
		setVisible(true);
	}
	
	public void addValidateListener(ActionListener listenForValidateButton) {
		validateButton.addActionListener(listenForValidateButton);
	}
	
	public String[] getSejourString(int choice) {
		
		// Ends any open cell edit first; otherwise the value being typed is not yet in the model.
		if(table.isEditing()) table.getCellEditor().stopCellEditing();
		// Choice must match the constructor used: 1 on the seven-column form leaves out its last
		// column, and any other value on the six-column form reads a column index that does not
		// exist and throws.
		if(choice == 1) {
			sejour = new String[] {(String) table.getModel().getValueAt(0, 0), (String) table.getModel().getValueAt(0, 1), (String) table.getModel().getValueAt(0, 2), (String) table.getModel().getValueAt(0, 3), (String) table.getModel().getValueAt(0, 4), (String) table.getModel().getValueAt(0, 5)};
			for(int i=0;i<sejour.length;i++) {
				// Example: the untouched add form for client 12 gives {"12", null, null, null,
				// null, null}.
				if(sejour[i].equals("") || sejour[i].equals("NULL") || sejour[i].equals("AAAA-MM-DD")) sejour[i]=null;
			}
		} else {
			sejour = new String[] {(String) table.getModel().getValueAt(0, 0), (String) table.getModel().getValueAt(0, 1), (String) table.getModel().getValueAt(0, 2), (String) table.getModel().getValueAt(0, 3), (String) table.getModel().getValueAt(0, 4), (String) table.getModel().getValueAt(0, 5), (String) table.getModel().getValueAt(0, 6)};
			for(int i=0;i<sejour.length;i++) {
				if(sejour[i].equals("") || sejour[i].equals("NULL") || sejour[i].equals("AAAA-MM-DD")) sejour[i]=null;
			}
		}
		return sejour;
	}	
}
