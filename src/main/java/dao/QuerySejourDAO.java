/*
 * Builds the SQL text for the stay table. Selection filters by client id, while update and delete
 * filter by stay id. The insert sends NULL for Identifiant_sejour and takes six values from
 * Identifiant_client on, whereas the update takes seven, starting with the stay id.
 */
package dao;

public abstract class QuerySejourDAO {

	public static String getQuerySejourSelectAll(int id)
	{
		return new StringBuilder("SELECT * FROM `sejour` WHERE `Identifiant_client`=").append(id).toString();
	}
	
	public static String getQuerySejourInsert()
	{
		return "INSERT INTO `sejour`(`Identifiant_sejour`, `Identifiant_client`, `Date_arrivee`, `Date_depart`, "
	 		+ "`Nature`, `Nom_societe`, `Methode_reservation`) VALUES ( NULL, ?, ?, ?, ?, ?, ?)";
	}
	
	public static String getQuerySejourUpdate(int id)
	{
		return new StringBuilder("UPDATE `sejour` SET `Identifiant_sejour`=?,`Identifiant_client`=?")
			.append(",`Date_arrivee`=?,`Date_depart`=?,`Nature`=?")
			.append(",`Nom_societe`=?,`Methode_reservation`=?")
			.append(" WHERE `Identifiant_sejour`=").append(id).toString();
	}
	
	public static String getQuerySejourDelete(int id)
	{
		return new StringBuilder("DELETE FROM `sejour` WHERE `Identifiant_sejour`=").append(id).toString();
	}
	
}
