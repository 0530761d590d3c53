/*
 * Runs the client and stay queries against a MySQL database over JDBC, opening a fresh connection
 * for every call. Reads go through executeQuery, which copies rows into a CachedRowSet so they
 * outlive the closed connection, and are then mapped to Client or Sejour lists. Writes go through
 * executeUpdate, which binds string values to the placeholders and reports success as a boolean.
 * SQL text comes from QueryClientDAO and QuerySejourDAO.
 */
package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import model.Client;
import model.Sejour;

public class Dao {

	private String url = "jdbc:mysql://localhost:3306/client_hotel_festival?autoReconnect=true&useSSL=false";
	private String user = "root";
	private String password = "";
	
	public Dao() {
			
	}
	
	/**
	 * Each call opens a new connection, which callers close through try-with-resources.
	 */
	public Connection getConnection() throws SQLException{
		return DriverManager.getConnection(url, user, password);
	}
	
	public ArrayList<Client> getListClient()
	{
		ArrayList<Client> clientList = new ArrayList<Client>();
		// If executeQuery failed it returns null. next() then throws NullPointerException, and the
		// catch below yields an empty list.
		ResultSet resultSet = executeQuery(QueryClientDAO.getQueryClientSelectAll());
		try {
			while (resultSet.next()) {
				// Column labels must match the client table. A missing one throws inside the loop,
				// and the rows read so far are returned.
				Client client = new Client(resultSet.getInt("Identifiant_client"), 
						resultSet.getString("Nom"), resultSet.getString("Prenom"),resultSet.getString("Email"),resultSet.getString("Numero_telephone"),
						resultSet.getDate("Date_Naissance"), resultSet.getString("Pays"), resultSet.getString("Langue"),
						resultSet.getInt("Recontactable")); 		
				clientList.add(client);
			}
			return clientList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clientList;	
	}
	
	public boolean insertQueryClient(String[] client)
	{
		// True only when the statement ran without an SQLException. Zero affected rows still
		// counts as success.
		if(executeUpdate(QueryClientDAO.getQueryClientInsert(), client) == false)
		{
			return false;
		}
		return true;
	}
	
	public boolean updateQueryClient(String[] client, int id)
	{
		if(executeUpdate(QueryClientDAO.getQueryClientUpdate(id), client) == false)
		{
			return false;
		}
		return true;
	}
	
	public boolean deleteQueryClient(int id)
	{
		return executeUpdate(QueryClientDAO.getQueryClientDelete(id));
	}
	
	public ArrayList<Sejour> getListSejour(int id)
	{
		ArrayList<Sejour> sejourList = new ArrayList<Sejour>();
		ResultSet resultSet = executeQuery(QuerySejourDAO.getQuerySejourSelectAll(id));
		try {
			while (resultSet.next()) {
				Sejour sejour = new Sejour(resultSet.getInt("Identifiant_sejour"),
						resultSet.getInt("Identifiant_client"), resultSet.getDate("Date_arrivee"), resultSet.getDate("Date_depart"),
						resultSet.getString("Nature"), resultSet.getString("Nom_societe"), resultSet.getString("Methode_reservation")
						); 		
				sejourList.add(sejour);
			}
			return sejourList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sejourList;	
	}
	
	public boolean insertQuerySejour(String[] sejour)
	{
		if(executeUpdate(QuerySejourDAO.getQuerySejourInsert(), sejour) == false)
		{
			return false;
		}
		return true;
	}
	
	public boolean updateQuerySejour(String[] sejour, int id)
	{
		if(executeUpdate(QuerySejourDAO.getQuerySejourUpdate(id), sejour) == false)
		{
			return false;
		}
		return true;
	}
	
	public boolean deleteQuerySejour(int id)
	{
		return executeUpdate(QuerySejourDAO.getQuerySejourDelete(id));
	}
	
	public ResultSet executeQuery(String query) {
		try (Connection connection = getConnection(); Statement state = connection.createStatement()) {
			// populate copies every row into memory, so the returned set stays readable after the
			// connection and statement are closed at the end of this block.
			CachedRowSet result = RowSetProvider.newFactory().createCachedRowSet();
			result.populate(state.executeQuery(query));
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public boolean executeUpdate(String query, String... values) {
		try (Connection connection = getConnection(); PreparedStatement state = connection.prepareStatement(query)) {
			// Values bind by position from index 1, each as a string, so the array order must
			// follow the placeholders in the query.
			for(int i=0;i<values.length;i++) state.setString(i+1, values[i]);
			state.executeUpdate();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			// Any SQLException ends here as false, after its stack trace is printed.
			return false;
		}
	}
	
}
