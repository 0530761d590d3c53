/*
 * Integration tests that run the model and view classes through Dao against a live database and
 * check the rows the tables display. Each test instance gets a unique nom and creates its own
 * clients, either with sql() or through the forms. It records their ids and frames so cleanUp can
 * dispose the frames and delete the clients afterwards. Helpers find a frame's table by component
 * position, fill form cells, render a row as "|"-joined text, count server connections, and press
 * buttons while answering the dialogs they open. Jobs covers each user action; Rules covers nulls,
 * quotes, bad dates, an unreachable server and deleting a client's sejours.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import controller.Controller;
import dao.Dao;
import model.Client;
import view.Frame;
import view.ModifyFrame;
import view.SejourFrame;
import view.SejourModifyFrame;

/** Runs the jobs against the real database client_hotel_festival (db/start.sh), as the Controller's listeners join the classes. */
class ClientHotelFestivalTest {

	Dao dao = new Dao();
	/**
	 * JUnit Jupiter builds a new instance for each test, so every test gets its own nanoTime
	 * suffix. addedClient and the expected rows rely on that to tell this test's clients from any
	 * others.
	 */
	String nom = "Test " + System.nanoTime();
	List<Integer> clients = new ArrayList<>();
	List<JFrame> frames = new ArrayList<>();

	@AfterEach
	void cleanUp() throws Exception {
		for (JFrame frame : frames) frame.dispose();
		// Uses raw SQL rather than Dao. An id that a test already deleted simply matches no row
		// here.
		for (int id : clients) sql("DELETE FROM client WHERE Identifiant_client=?", id);
	}

	/** Runs one statement with its values as parameters; returns the generated key, if any. */
	int sql(String query, Object... values) throws Exception {
		// Opens a fresh connection for each call, and try-with-resources closes it, so these
		// helpers leave no connection open between openConnections counts.
		try (Connection connection = dao.getConnection();
				PreparedStatement statement = connection.prepareStatement(query, Statement.RETURN_GENERATED_KEYS)) {
			// JDBC parameters are numbered from 1, so values[0] fills the first "?".
			for (int i = 0; i < values.length; i++) statement.setObject(i + 1, values[i]);
			statement.executeUpdate();
			ResultSet keys = statement.getGeneratedKeys();
			// Returns 0 when the statement generates no key, as with a DELETE.
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	int client(String prenom, String email) throws Exception {
		// The fixed phone, birth date, country, language and flag are the values listClients
		// expects to see back.
		int id = sql("INSERT INTO client (Nom, Prenom, Email, Numero_telephone, Date_naissance, Pays, Langue, Recontactable)"
				+ " VALUES (?, ?, ?, '0601020304', '1990-05-12', 'France', 'Francais', 1)", nom, prenom, email);
		clients.add(id);
		return id;
	}

	int sejour(int client, String nature) throws Exception {
		// Sejour ids are not recorded; cleanup removes only the clients.
		return sql("INSERT INTO sejour (Identifiant_client, Date_arrivee, Date_depart, Nature, Nom_societe, Methode_reservation)"
				+ " VALUES (?, '2026-07-10', '2026-07-14', ?, NULL, 'Internet')", client, nature);
	}

	<F extends JFrame> F shown(F frame) {
		// Only registers the frame for disposal in cleanUp and returns it unchanged, so a
		// constructor call can be wrapped inline.
		frames.add(frame);
		return frame;
	}

	/** The table of a frame or form: its scroll pane is the content pane's second component. */
	static JTable table(JFrame frame) {
		// Assumes the content pane holds the toolbar at index 0 and the scroll pane at index 1.
		// Any other layout throws ClassCastException here.
		return (JTable) ((JScrollPane) frame.getContentPane().getComponent(1)).getViewport().getView();
	}

	static void fill(JFrame form, String... cells) {
		// Writes cells[j] into row 0, column j. A null entry leaves that cell as it was, so the
		// modify tests change only chosen columns of a prefilled form.
		for (int j = 0; j < cells.length; j++) if (cells[j] != null) table(form).setValueAt(cells[j], 0, j);
	}

	static int rowIndex(JTable table, int id) {
		// Reads view column 0 as an int id and returns -1 when no row matches. It depends on the
		// column order at the time of the call.
		for (int i = 0; i < table.getRowCount(); i++) if ((int) table.getValueAt(i, 0) == id) return i;
		return -1;
	}

	/** The row of the table that shows this id in its first column, its cells' text joined by "|". */
	static String row(JTable table, int id) {
		int i = rowIndex(table, id);
		if (i < 0) return null;
		List<String> cells = new ArrayList<>();
		// The concatenation with "" turns a null cell into the text "null". That is why expected
		// rows read like "...|Festival|null|Internet".
		for (int j = 0; j < table.getColumnCount(); j++) cells.add(table.getValueAt(i, j) + "");
		return String.join("|", cells);
	}

	/** The connections the server holds open, this one included, once those just closed are gone. */
	int openConnections() throws Exception {
		// Waits so the server can drop connections that were just closed before they are counted.
		Thread.sleep(300);
		try (Connection connection = dao.getConnection();
				ResultSet status = connection.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
			status.next();
			return status.getInt(2);
		}
	}

	/** Presses a button on the event thread, as the user does, and answers "Yes" (or "OK") to each dialog it opens; returns their messages. */
	static List<Object> press(JButton button) throws Exception {
		List<Object> messages = new ArrayList<>();
		List<JOptionPane> seen = new ArrayList<>();
		// The click runs on its own thread through invokeAndWait, which keeps the test thread free
		// to watch for dialogs. doClick stays blocked while a modal dialog is open.
		Thread click = new Thread(() -> {
			try {
				SwingUtilities.invokeAndWait(button::doClick);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		click.start();
		// Polls every 50 ms until the click thread ends, which means the button's handler has
		// returned.
		while (click.isAlive()) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog dialog && dialog.isShowing() && dialog.getContentPane().getComponent(0) instanceof JOptionPane pane) {
					// answered from the dialog's own event loop, once it is running
					if (seen.contains(pane)) SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
					else {
						// On the first sighting the message is only recorded; the pane is answered
						// on a later poll.
						seen.add(pane);
						messages.add(pane.getMessage());
					}
				}
			Thread.sleep(50);
		}
		return messages;
	}

	int addedClient() {
		// Takes the highest id among clients whose nom starts with this test's nom, which includes
		// the " O'Neil" variant. orElseThrow fails the test when the insert stored nothing. The
		// row is then registered for cleanup.
		int id = dao.getListClient().stream().filter(c -> c.getNom() != null && c.getNom().startsWith(nom))
				.mapToInt(Client::getIdentifiantClient).max().orElseThrow();
		clients.add(id);
		return id;
	}

	@Nested
	class Jobs {

		@Test
		void listClients() throws Exception {
			int id = client("Anne", "anne@exemple.fr");
			// Counted before the frame loads the list, so the equal count afterwards shows
			// getListClient left no connection open.
			int open = openConnections();
			Frame frame = shown(new Frame(dao.getListClient()));
			assertEquals(open, openConnections());
			assertEquals("Identifiant client", frame.getClientTable().getColumnName(0));
			assertEquals(id + "|" + nom + "|Anne|anne@exemple.fr|0601020304|1990-05-12|France|Francais|1",
					row(frame.getClientTable(), id));
		}

		@Test
		void addClient() throws Exception {
			ModifyFrame form = shown(new ModifyFrame("Ajouter"));
			// The id cell is left "" for the database to generate. "Jean\\Marc" is one backslash
			// in Java, and the test expects it stored unchanged.
			fill(form, "", nom, "Jean\\Marc", "jean@exemple.fr", "0611", "1985-01-30", "France", "Breton");
			JTable table = table(form);
			table.editCellAt(0, 8);
			((JTextField) table.getEditorComponent()).setText("1"); // still being typed when "Valider" is pressed
			int open = openConnections();
			assertTrue(dao.insertQueryClient(form.getClientString()));
			int id = addedClient();
			assertEquals(open, openConnections());
			Frame frame = shown(new Frame(new ArrayList<>()));
			frame.updateTable(dao.getListClient());
			assertEquals(id + "|" + nom + "|Jean\\Marc|jean@exemple.fr|0611|1985-01-30|France|Breton|1", row(frame.getClientTable(), id));
		}

		@Test
		void modifyClient() throws Exception {
			int id = client("Anne", "anne@exemple.fr");
			Frame frame = shown(new Frame(dao.getListClient()));
			frame.setSelectedLine(rowIndex(frame.getClientTable(), id));
			ModifyFrame form = shown(new ModifyFrame("Ajouter", frame.getSelectedLine()));
			// Nulls keep the values copied from the selected line; only the first name and birth
			// date change.
			fill(form, null, null, "Marie\\Anne", null, null, "1991-02-03");
			// The id is read from the table at the selected line rather than taken from the id
			// variable.
			assertTrue(dao.updateQueryClient(form.getClientString(), (int) frame.getClientTable().getValueAt(frame.getSelectedLineIndex(), 0)));
			frame.updateTable(dao.getListClient());
			assertEquals(id + "|" + nom + "|Marie\\Anne|anne@exemple.fr|0601020304|1991-02-03|France|Francais|1", row(frame.getClientTable(), id));
		}

		@Test
		void deleteClient() throws Exception {
			int id = client("Anne", null);
			int other = client("Paul", null);
			new Controller().start();
			Frame frame = null;
			// Controller.start opens the main Frame, which is found among the showing windows and
			// registered for disposal.
			for (Window window : Window.getWindows()) if (window instanceof Frame shownFrame && window.isShowing()) frame = shown(shownFrame);
			JTable table = frame.getClientTable();
			int row = rowIndex(table, id);
			// After the move, view column 0 holds Recontactable, so the delete has to find the id
			// through the model to remove the right client.
			table.moveColumn(8, 0); // the user dragged "Recontactable" to the front
			table.setRowSelectionInterval(row, row);
			frame.setSelectedLine(table.getSelectedRow());
			// Takes the toolbar's third component as the delete button.
			JButton delete = (JButton) ((JToolBar) frame.getContentPane().getComponent(0)).getComponent(2);
			// Expects exactly one confirmation dialog, which press answers with Yes.
			assertEquals(List.of("Voulez vous supprimer ce champs ?"), press(delete));
			assertNull(row(frame.getClientTable(), id));
			assertNotNull(row(frame.getClientTable(), other));
			// The second press finds no selection, so it shows only the warning, and the other
			// client survives.
			assertEquals(List.of("Veuillez sélectionner une ligne"), press(delete)); // no line is selected any more
			assertNotNull(row(frame.getClientTable(), other));
		}

		@Test
		void showSejours() throws Exception {
			int id = client("Anne", null);
			int sejour = sejour(id, "Festival");
			// A sejour of another client, which must not appear in Anne's table, so the count
			// stays at 1.
			sejour(client("Paul", null), "Hotel");
			SejourFrame frame = shown(new SejourFrame(dao.getListSejour(id)));
			assertEquals(1, frame.getSejourTable().getRowCount());
			assertEquals(sejour + "|" + id + "|2026-07-10|2026-07-14|Festival|null|Internet", row(frame.getSejourTable(), sejour));
		}

		@Test
		void addSejour() throws Exception {
			int id = client("Anne", null);
			SejourModifyFrame form = shown(new SejourModifyFrame("Ajouter", id));
			fill(form, null, "2026-08-01", "2026-08-05", "Hotel", "L'Atelier\\Nord", "Telephone");
			assertTrue(dao.insertQuerySejour(form.getSejourString(1)));
			SejourFrame frame = shown(new SejourFrame(new ArrayList<>()));
			frame.updateTable(dao.getListSejour(id));
			// The new client has a single sejour, so row 0 holds it.
			int sejour = (int) frame.getSejourTable().getValueAt(0, 0);
			assertEquals(sejour + "|" + id + "|2026-08-01|2026-08-05|Hotel|L'Atelier\\Nord|Telephone", row(frame.getSejourTable(), sejour));
		}

		@Test
		void modifySejour() throws Exception {
			int id = client("Anne", null);
			int sejour = sejour(id, "Festival");
			SejourFrame frame = shown(new SejourFrame(dao.getListSejour(id)));
			frame.setSelectedLine(0);
			SejourModifyFrame form = shown(new SejourModifyFrame("Ajouter", frame.getSelectedLine()));
			fill(form, null, null, null, "2026-07-20", "Hotel\\Spa");
			assertTrue(dao.updateQuerySejour(form.getSejourString(2), (int) frame.getSejourTable().getValueAt(frame.getSelectedLineIndex(), 0)));
			frame.updateTable(dao.getListSejour(id));
			assertEquals(sejour + "|" + id + "|2026-07-10|2026-07-20|Hotel\\Spa|null|Internet", row(frame.getSejourTable(), sejour));
		}

		@Test
		void deleteSejour() throws Exception {
			int id = client("Anne", null);
			int sejour = sejour(id, "Festival");
			int other = sejour(id, "Hotel");
			dao.deleteQuerySejour(sejour);
			SejourFrame frame = shown(new SejourFrame(dao.getListSejour(id)));
			assertNull(row(frame.getSejourTable(), sejour));
			assertNotNull(row(frame.getSejourTable(), other));
		}
	}

	@Nested
	class Rules {

		@Test
		void emptyNullAndPlaceholderCellsAreStoredAsNull() throws Exception {
			ModifyFrame form = shown(new ModifyFrame("Ajouter"));
			// An empty cell, the text "NULL" and unfilled cells are all expected to reach the
			// database as SQL NULL, with Recontactable becoming 0.
			fill(form, "", nom, "NULL", "");
			assertTrue(dao.insertQueryClient(form.getClientString()));
			int id = addedClient();
			assertEquals(id + "|" + nom + "|null|null|null|null|null|null|0", row(shown(new Frame(dao.getListClient())).getClientTable(), id));
			SejourModifyFrame sejourForm = shown(new SejourModifyFrame("Ajouter", id));
			fill(sejourForm, null, null, null, "NULL", "");
			assertTrue(dao.insertQuerySejour(sejourForm.getSejourString(1)));
			SejourFrame frame = shown(new SejourFrame(dao.getListSejour(id)));
			assertEquals(frame.getSejourTable().getValueAt(0, 0) + "|" + id + "|null|null|null|null|null",
					row(frame.getSejourTable(), (int) frame.getSejourTable().getValueAt(0, 0)));
		}

		@Test
		void aQuoteRoundTripsThroughAddAndModify() {
			ModifyFrame form = shown(new ModifyFrame("Ajouter"));
			// Apostrophes in the name and first name must survive an insert and an update built
			// from the selected line.
			fill(form, "", nom + " O'Neil", "D'Arcy");
			assertTrue(dao.insertQueryClient(form.getClientString()));
			int id = addedClient();
			Frame frame = shown(new Frame(dao.getListClient()));
			// setSelectedLine returns the row's cells as strings, which are then fed straight into
			// a Modifier form.
			String[] selected = frame.setSelectedLine(rowIndex(frame.getClientTable(), id));
			assertEquals(nom + " O'Neil", selected[1]);
			assertTrue(dao.updateQueryClient(shown(new ModifyFrame("Modifier", selected)).getClientString(), id));
			frame.updateTable(dao.getListClient());
			assertTrue(row(frame.getClientTable(), id).startsWith(id + "|" + nom + " O'Neil|D'Arcy|"));
		}

		@Test
		void aMalformedDateIsRefusedAndChangesNothing() throws Exception {
			int id = client("Anne", null);
			int before = dao.getListClient().size();
			ModifyFrame form = shown(new ModifyFrame("Ajouter"));
			// A day/month/year date must be refused, and the client count must stay the same.
			fill(form, "", nom, "Jean", "", "", "30/01/1985");
			assertFalse(dao.insertQueryClient(form.getClientString()));
			assertEquals(before, dao.getListClient().size());
			Frame frame = shown(new Frame(dao.getListClient()));
			String shown = row(frame.getClientTable(), id);
			ModifyFrame modify = shown(new ModifyFrame("Modifier", frame.setSelectedLine(rowIndex(frame.getClientTable(), id))));
			// Month 13 is invalid, so the whole update must fail, including the first-name change.
			fill(modify, null, null, "Marie", null, null, "1990-13-45");
			assertFalse(dao.updateQueryClient(modify.getClientString(), id));
			frame.updateTable(dao.getListClient());
			assertEquals(shown, row(frame.getClientTable(), id));
		}

		@Test
		void theSelectedLineShowsNullsWhichTheFormStoresAsNull() throws Exception {
			int id = client("Anne", null);
			int sejour = sejour(id, "Festival");
			Frame frame = shown(new Frame(dao.getListClient()));
			String[] selected = frame.setSelectedLine(rowIndex(frame.getClientTable(), id));
			// The selected line carries the text "null" for the missing email.
			assertEquals(id + "|" + nom + "|Anne|null|0601020304|1990-05-12|France|Francais|1", String.join("|", selected));
			// The form turns that "null" text back into a real null at index 3.
			assertNull(shown(new ModifyFrame("Modifier", selected)).getClientString()[3]);
			SejourFrame sejours = shown(new SejourFrame(dao.getListSejour(id)));
			String[] selectedSejour = sejours.setSelectedLine(0);
			assertEquals(sejour + "|" + id + "|2026-07-10|2026-07-14|Festival|null|Internet", String.join("|", selectedSejour));
			assertTrue(dao.updateQuerySejour(shown(new SejourModifyFrame("Modifier", selectedSejour)).getSejourString(2), sejour));
			sejours.updateTable(dao.getListSejour(id));
			// The empty company name stays null after a round trip through the form.
			assertEquals("null", sejours.getSejourTable().getValueAt(0, 5) + "");
		}

		@Test
		void anUnreachableDatabaseGivesAnEmptyListAndAFailedInsert() throws Exception {
			Field url = Dao.class.getDeclaredField("url");
			url.setAccessible(true);
			// The private url field is redirected by reflection to port 1, where no server is
			// expected.
			url.set(dao, "jdbc:mysql://localhost:1/client_hotel_festival");
			assertTrue(dao.getListClient().isEmpty());
			// With the server unreachable, an array of nine nulls must yield false rather than an
			// exception.
			assertFalse(dao.insertQueryClient(new String[9]));
		}

		@Test
		void deletingAClientRemovesItsSejours() throws Exception {
			int id = client("Anne", null);
			sejour(id, "Festival");
			sejour(id, "Hotel");
			// Dao's delete is expected to remove the client's two sejours as well.
			dao.deleteQueryClient(id);
			assertTrue(dao.getListSejour(id).isEmpty());
		}
	}
}
