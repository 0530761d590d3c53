/*
 * Holds one stay record as plain mutable fields: a stay identifier, the identifier of the client
 * it belongs to, arrival and departure dates, and three text fields. SejourTableModel reads it
 * through the getters to fill its table columns, and each setter overwrites its field with no
 * checks.
 */
package model;

import java.sql.Date;

public class Sejour {

	private int identifiantSejour;
	private int identifiantClient;
	/**
	 * Dates use java.sql.Date, whose toString gives the yyyy-mm-dd text that SejourFrame copies
	 * into the strings it passes on.
	 */
	private Date dateArrivee;
	private Date dateDepart;
	private String nature;
	private String nomSociete;
	private String methodeReservation;
	
	/**
	 * Stores each argument as given, with no null checks and no check that departure follows
	 * arrival.
	 */
	public Sejour(int identifiantSejour, int identifiantClient,
			Date dateArrivee, Date dateDepart, String nature,
			String nomSociete, String methodeReservation) {
		this.identifiantSejour = identifiantSejour;
		this.identifiantClient = identifiantClient;
		this.dateArrivee = dateArrivee;
		this.dateDepart = dateDepart;
		this.nature = nature;
		this.nomSociete = nomSociete;
		this.methodeReservation = methodeReservation;
	}

	public int getIdentifiantSejour() {
		return identifiantSejour;
	}

	public void setIdentifiantSejour(int identifiantSejour) {
		this.identifiantSejour = identifiantSejour;
	}

	public int getIdentifiantClient() {
		return identifiantClient;
	}

	public void setIdentifiantClient(int identifiantClient) {
		this.identifiantClient = identifiantClient;
	}

	public Date getDateArrivee() {
		return dateArrivee;
	}

	public void setDateArrivee(Date dateArrivee) {
		this.dateArrivee = dateArrivee;
	}

	public Date getDateDepart() {
		return dateDepart;
	}

	public void setDateDepart(Date dateDepart) {
		this.dateDepart = dateDepart;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getNomSociete() {
		return nomSociete;
	}

	public void setNomSociete(String nomSociete) {
		this.nomSociete = nomSociete;
	}

	public String getMethodeReservation() {
		return methodeReservation;
	}

	public void setMethodeReservation(String methodeReservation) {
		this.methodeReservation = methodeReservation;
	}

}
