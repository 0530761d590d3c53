package dao;

public abstract class QuerySejourDAO {

	public static String getQuerySejourSelectAll(int id)
	{
		return new StringBuilder("SELECT * FROM `sejour` WHERE `Identifiant_client`=").append(id).toString();
	}
	
	public static String getQuerySejourInsert(String[] sejour)
	{
		return new StringBuilder("INSERT INTO `sejour`(`Identifiant_sejour`, `Identifiant_client`, `Date_arrivee`, `Date_depart`, "
	 		+ "`Nature`, `Nom_societe`, `Methode_reservation`) VALUES ( NULL, ")
				.append(sejour[0]).append(", ").append(sejour[1]).append(", ").append(sejour[2]).append(", ")
				.append(sejour[3]).append(", ").append(sejour[4]).append(", ").append(sejour[5]).append(")").toString();
	}
	
	public static String getQuerySejourUpdate(String[] sejour, int id)
	{
		return new StringBuilder("UPDATE `sejour` SET `Identifiant_sejour`=").append(sejour[0]).append(",`Identifiant_client`=").append(sejour[1])
			.append(",`Date_arrivee`=").append(sejour[2]).append(",`Date_depart`=").append(sejour[3]).append(",`Nature`=").append(sejour[4])
			.append(",`Nom_societe`=").append(sejour[5]).append(",`Methode_reservation`=").append(sejour[6])
			.append(" WHERE `Identifiant_sejour`=").append(id).toString();
	}
	
	public static String getQuerySejourDelete(int id)
	{
		return new StringBuilder("DELETE FROM `sejour` WHERE `Identifiant_sejour`=").append(id).toString();
	}
	
}
