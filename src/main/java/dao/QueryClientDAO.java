package dao;

public abstract class QueryClientDAO {

	public static String getQueryClientSelectAll()
	{
		return "SELECT * FROM `client` ";
	}
	
	public static String getQueryClientInsert(String[] client)
	{
		return new StringBuilder("INSERT INTO `client`(`Identifiant_client`, `Nom`, `Prenom`, `Email`, `Numero_telephone`, "
	 		+ "`Date_naissance`, `Pays`, `Langue`, `Recontactable`) VALUES (")
				.append(client[0]).append(", ").append(client[1]).append(", ").append(client[2]).append(", ")
				.append(client[3]).append(", ").append(client[4]).append(", ").append(client[5]).append(", ")
				.append(client[6]).append(", ").append(client[7]).append(", ").append(client[8]).append(")").toString();
	}
	
	public static String getQueryClientUpdate(String[] client, int id)
	{
		return new StringBuilder("UPDATE `client` SET `Identifiant_client`=").append(client[0]).append(",`Nom`=").append(client[1])
			.append(",`Prenom`=").append(client[2]).append(",`Email`=").append(client[3]).append(",`Numero_telephone`=").append(client[4])
			.append(",`Date_naissance`=").append(client[5]).append(",`Pays`=").append(client[6]).append(",`Langue`=").append(client[7])
			.append(",`Recontactable`=").append(client[8]).append(" WHERE `Identifiant_client`=").append(id).toString();
	}
	
	public static String getQueryClientDelete(int id)
	{
		return new StringBuilder("DELETE FROM `client` WHERE `Identifiant_client`=").append(id).toString();
	}
	
}
