-- The database that dao/Dao.java reads and writes.
CREATE DATABASE IF NOT EXISTS `client_hotel_festival` CHARACTER SET utf8mb4;
USE `client_hotel_festival`;

CREATE TABLE IF NOT EXISTS `client` (
	`Identifiant_client` INT AUTO_INCREMENT PRIMARY KEY,
	`Nom` VARCHAR(255),
	`Prenom` VARCHAR(255),
	`Email` VARCHAR(255),
	`Numero_telephone` VARCHAR(255),
	`Date_naissance` DATE,
	`Pays` VARCHAR(255),
	`Langue` VARCHAR(255),
	`Recontactable` INT
);

CREATE TABLE IF NOT EXISTS `sejour` (
	`Identifiant_sejour` INT AUTO_INCREMENT PRIMARY KEY,
	`Identifiant_client` INT,
	`Date_arrivee` DATE,
	`Date_depart` DATE,
	`Nature` VARCHAR(255),
	`Nom_societe` VARCHAR(255),
	`Methode_reservation` VARCHAR(255),
	FOREIGN KEY (`Identifiant_client`) REFERENCES `client` (`Identifiant_client`)
		ON DELETE CASCADE ON UPDATE CASCADE
);
