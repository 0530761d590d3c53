/*
 * Adapts a list of Client objects to a Swing table. The row count is the list size, the column
 * count and headers come from the columns array, and getValueAt picks a getter by column index.
 * The list is kept by reference, and this class fires no change events.
 */
package model;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ClientTableModel extends AbstractTableModel{

	private static final long serialVersionUID = 1L;

	private List<Client> clients;
	/**
	 * The order here must match the cases in getValueAt, so header j labels the value from case j.
	 */
	private final String[] columns = { "Identifiant client", "Nom", "Prenom", "Email",
			"Numero de telephone", "Date de naissance", "Pays", "Langue", "Recontactable"};

	public ClientTableModel(List<Client> clients) {
		this.clients = clients;
	}

	public int getRowCount() {
		return clients.size();
	}

	public int getColumnCount() {
		return columns.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// A rowIndex outside 0..size-1 makes List.get throw before the switch runs.
		Client client = clients.get(rowIndex);
		switch (columnIndex) {
			case 0:
				return client.getIdentifiantClient();
			case 1:
				return client.getNom();
			case 2:
				return client.getPrenom();
			case 3:
				return client.getEmail();
			case 4:
				return client.getNumeroTelephone();
			case 5:
				return client.getDateNaissance();
			case 6:
				return client.getPays();
			case 7:
				return client.getLangue();
			case 8:
				return client.getRecontactable();
			// Reached only for a column index outside 0..8, which gets a null cell.
			default:
				return null;
		}
	}

	public String getColumnName(int columnIndex) {
		// An index outside 0..8 throws ArrayIndexOutOfBoundsException.
		return columns[columnIndex];
	}
}
