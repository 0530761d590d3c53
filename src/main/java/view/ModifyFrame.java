/*
 * Small window with a one-row editable table of nine client fields and a Valider button, whose
 * action is attached through addValidateListener. One constructor opens it blank with a date
 * placeholder, and the other prefills it from a row of strings. getClientString reads the row
 * back. Missing values travel as text: "null" is shown as "NULL", and on reading, empty cells,
 * "NULL" and the date placeholder all come back as Java null.
 */
package view;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ModifyFrame extends JFrame {

	private static final long serialVersionUID = 247472336601122638L;
	private JTable table;
	private JScrollPane scrollPane = new JScrollPane();
	private JButton validateButton = new JButton("Valider");
	private String[] client;
	
	public ModifyFrame(String name) {
		
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(1000, 100);
		setLocationRelativeTo(null);
		
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(validateButton, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		table = new JTable();
		// The date cell starts with the AAAA-MM-DD hint, which getClientString treats as no value.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{"", "", "", "", "", "AAAA-MM-DD", "", "", ""},
			},
			new String[] {
				"Identifiant client", "Nom", "Prenom", "Email", "Numero de telephone",
				"Date de naissance", "Pays", "Langue", "Recontactable"
			}
		));
		scrollPane.setViewportView(table);
		setVisible(true);
	}
	
	public ModifyFrame(String name, String[] selected) {
		
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(1000, 100);
		setLocationRelativeTo(null);
		
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(validateButton, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		// Rewrites entries of the caller's array in place; the array needs at least nine non-null
		// strings because indices 0 to 8 are read below.
		for(int j=0;j<selected.length;j++){
			if(selected[j].equals("null")) selected[j]="NULL";
		}
		
		table = new JTable();
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{selected[0], selected[1], selected[2], selected[3], selected[4], selected[5], selected[6], selected[7], selected[8]},
			},
			new String[] {
				"Identifiant client", "Nom", "Prenom", "Email", "Numero de telephone",
				"Date de naissance", "Pays", "Langue", "Recontactable"
			}
		));
		scrollPane.setViewportView(table);
		setVisible(true);
	}
	
	public void addValidateListener(ActionListener listenForValidateButton) {
		validateButton.addActionListener(listenForValidateButton);
	}
	
	public String[] getClientString() {
		// Commits any cell still being edited, so text typed but not yet confirmed is included in
		// the values read below.
		if(table.isEditing()) table.getCellEditor().stopCellEditing();
		client = new String[] {(String) table.getModel().getValueAt(0, 0), (String) table.getModel().getValueAt(0, 1), (String) table.getModel().getValueAt(0, 2), (String) table.getModel().getValueAt(0, 3), (String) table.getModel().getValueAt(0, 4), (String) table.getModel().getValueAt(0, 5), (String) table.getModel().getValueAt(0, 6), (String) table.getModel().getValueAt(0, 7), (String) table.getModel().getValueAt(0, 8)};
		for(int i=0;i<client.length;i++) {
			// Example: a row starting "3", "", "NULL" with "AAAA-MM-DD" as the date gives "3"
			// followed by null for each of the three other cells.
			if(client[i].equals("") || client[i].equals("NULL") || client[i].equals("AAAA-MM-DD")) client[i]=null;
		}
		return client;
	}
	
}
