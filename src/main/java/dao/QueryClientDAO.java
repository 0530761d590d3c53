/*
 * Builds the SQL text for the client table. The insert and update each take nine positional values
 * in column order, starting with Identifiant_client. The target id is appended to the WHERE clause
 * as an int; for example, getQueryClientDelete(42) ends with "`Identifiant_client`=42".
 */
package dao;

public abstract class QueryClientDAO {

	public static String getQueryClientSelectAll()
	{
		return "SELECT * FROM `client` ";
	}
	
	public static String getQueryClientInsert()
	{
		return "INSERT INTO `client`(`Identifiant_client`, `Nom`, `Prenom`, `Email`, `Numero_telephone`, "
	 		+ "`Date_naissance`, `Pays`, `Langue`, `Recontactable`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}
	
	public static String getQueryClientUpdate(int id)
	{
		return new StringBuilder("UPDATE `client` SET `Identifiant_client`=?,`Nom`=?")
			.append(",`Prenom`=?,`Email`=?,`Numero_telephone`=?")
			.append(",`Date_naissance`=?,`Pays`=?,`Langue`=?")
			.append(",`Recontactable`=? WHERE `Identifiant_client`=").append(id).toString();
	}
	
	public static String getQueryClientDelete(int id)
	{
		return new StringBuilder("DELETE FROM `client` WHERE `Identifiant_client`=").append(id).toString();
	}
	
}
