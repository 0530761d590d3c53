/*
 * Holds one client record as nine fields set once by the constructor and read back through
 * getters, with no setters. ClientTableModel reads these getters by column to fill a table.
 */
package model;

import java.sql.Date;

public class Client {

	private int identifiantClient;
	private String nom;
	private String prenom;
	private String email;
	private String numeroTelephone;
	/**
	 * A java.sql.Date, so a table cell shows it through its toString as yyyy-mm-dd, for example
	 * 1990-05-12.
	 */
	private Date dateNaissance;
	private String pays;
	private String langue;
	/**
	 * Kept as an int rather than a boolean. The test rows hold 1, or 0 when the form leaves the
	 * cell empty.
	 */
	private int recontactable;
	
	public Client(int identifiantClient, String nom, String prenom,
			String email, String numeroTelephone, Date dateNaissance,
			String pays, String langue, int recontactable) {
		this.identifiantClient = identifiantClient;
		this.nom = nom;
		this.prenom = prenom;
		this.email = email;
		this.numeroTelephone = numeroTelephone;
		this.dateNaissance = dateNaissance;
		this.pays = pays;
		this.langue = langue;
		this.recontactable = recontactable;
	}

	public int getIdentifiantClient() {
		return identifiantClient;
	}

	public String getNom() {
		return nom;
	}

	public String getPrenom() {
		return prenom;
	}

	public String getEmail() {
		return email;
	}

	public String getNumeroTelephone() {
		return numeroTelephone;
	}

	public Date getDateNaissance() {
		return dateNaissance;
	}

	public String getPays() {
		return pays;
	}

	public String getLangue() {
		return langue;
	}

	public int getRecontactable() {
		return recontactable;
	}

}
