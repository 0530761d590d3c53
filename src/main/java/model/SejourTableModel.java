/*
 * Adapts a list of Sejour objects to a Swing JTable, with one row per stay and seven fixed columns
 * titled from the columns array.
 */
package model;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class SejourTableModel extends AbstractTableModel{

	private static final long serialVersionUID = 5288647687659530355L;

	/**
	 * Kept by reference, so the row count follows the list's current size; SejourFrame.updateTable
	 * refreshes by building a new model instead.
	 */
	private List<Sejour> sejours;
	private final String[] columns = { "Identifiant sejour", "Identifiant client", "Date arrivée",
			"Date départ", "Nature", "Nom société", "Méthode de réservation"};

	public SejourTableModel(List<Sejour> sejours) {
		this.sejours = sejours;
	}

	public int getRowCount() {
		return sejours.size();
	}

	public int getColumnCount() {
		return columns.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Sejour sejour = sejours.get(rowIndex);
		// Case order must match the columns array; for example, column 2 returns the arrival date
		// under "Date arrivée".
		switch (columnIndex) {
			case 0:
				return sejour.getIdentifiantSejour();
			case 1:
				return sejour.getIdentifiantClient();
			case 2:
				return sejour.getDateArrivee();
			case 3:
				return sejour.getDateDepart();
			case 4:
				return sejour.getNature();
			case 5:
				return sejour.getNomSociete();
			case 6:
				return sejour.getMethodeReservation();
			default: // Can't happen !
				return null;
		}
	}

	public String getColumnName(int columnIndex) {
		return columns[columnIndex];
	}
}
