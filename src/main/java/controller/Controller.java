/*
 * Connects a Swing client-management window to a database-backed Dao. start loads all clients into
 * the main Frame and attaches inner listeners for row selection, add, modify, delete and showing
 * stays. Each client and stay record is identified by reading column 0 of the selected table row
 * as an int, so that column must hold an Integer id. Showing stays opens a second window whose own
 * listeners do the same for stays, with queries scoped to the client still selected in the main
 * table. After each write the affected table is reloaded from the database rather than edited in
 * place.
 */
package controller;

import dao.Dao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

import view.Frame;
import view.ModifyFrame;
import view.SejourFrame;
import view.SejourModifyFrame;

public class Controller {

	/**
	 * One Dao shared by every listener. It keeps no connection open between calls.
	 */
	private Dao dao;
	/**
	 * Main window, set only by start. Every listener dereferences it, so start must run before any
	 * event arrives.
	 */
	private Frame frame;
	
	public Controller()
	{
		dao = new Dao();
	}
	
	public void start()
	{
		// The initial client list is read once here. Later tables come from fresh getListClient
		// calls after each action.
		frame = new Frame(dao.getListClient());
		frame.addTableListener(new ClickTable());
		frame.addAddListener(new AddListener());
		frame.addModifyListener(new ModifyListener());
		frame.addDeleteListener(new DeleteListener());
		frame.addShowSejourListener(new ShowSejourListener());
		
	}
	
	class ClickTable implements MouseListener {

		public void mouseClicked(MouseEvent e) {
		}
		public void mousePressed(MouseEvent e) {
			// Stores the row index on press, so the stored selection is already current when a
			// button is clicked next.
			frame.setSelectedLine(frame.getClientTable().getSelectedRow());
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
	}
	
	class AddListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// Each click replaces the frame's add form, so the validate listener below acts on
				// the newest form.
				frame.setAddFrame(new ModifyFrame(frame.getAddButton().getText()));
				frame.getAddFrame().addValidateListener(new ValidateAddListener());
				// This reload happens as the form opens. A saved row only appears after
				// ValidateAddListener reloads again.
				frame.updateTable(dao.getListClient());
			}catch(NumberFormatException ex){
				ex.printStackTrace();
			}
		}	
	}
	
	class ModifyListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// A NullPointerException raised while building the form from the stored selection
				// is reported below as no row being selected.
				frame.setAddFrame(new ModifyFrame(frame.getAddButton().getText(), frame.getSelectedLine()));
				frame.getAddFrame().addValidateListener(new ValidateModListener());
				frame.updateTable(dao.getListClient());
			}catch(NumberFormatException ex){
				ex.printStackTrace();
			}catch(NullPointerException ex)
			{
				JOptionPane.showMessageDialog(null, "Veuillez sélectionner une ligne", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class DeleteListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// A missing stored selection is turned into an exception. It then reaches the same
				// "select a line" message as any other failure in this handler.
				if(frame.getSelectedLine() == null)
				{
					throw new Exception();
				}
				if(JOptionPane.showConfirmDialog(null, "Voulez vous supprimer ce champs ?", "Confirmation de suppresion",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
				{
					// Column 0 of the selected row is cast to int as the client id. A false result
					// means the DAO caught an SQLException.
					if(dao.deleteQueryClient((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)) == false)
					{
						JOptionPane.showMessageDialog(null, "La suppression n'a pas été effectuée", "Erreur", JOptionPane.ERROR_MESSAGE);
					}
				}
				// Runs whether the user answered yes or no, so the table is resynchronised either
				// way.
				frame.updateTable(dao.getListClient());
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Veuillez sélectionner une ligne", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class ShowSejourListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// Loads only the stays whose client id matches the selected row. With no usable
				// selection, the exception falls through to the message below.
				frame.setSejourFrame(new SejourFrame(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0))));
				// All four stay listeners reach the window through frame.getSejourFrame(), so they
				// act on whichever stay window was set most recently.
				frame.getSejourFrame().addTableListener(new SejourClickTable());
				frame.getSejourFrame().addAddListener(new SejourAddListener());
				frame.getSejourFrame().addModifyListener(new SejourModifyListener());
				frame.getSejourFrame().addDeleteListener(new SejourDeleteListener());
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Veuillez sélectionner une ligne", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class ValidateAddListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// A false insert result is rethrown so the error dialog is shown instead of the
				// success one and the form is not disposed.
				if(dao.insertQueryClient(frame.getAddFrame().getClientString()) == false)
				{
					throw new Exception();
				}
				// Order: reload, then close the form, then confirm. An exception in any step skips
				// the later ones.
				frame.updateTable(dao.getListClient());
				frame.getAddFrame().dispose();
				JOptionPane.showMessageDialog(null, "La modification a bien été effectuée", null, JOptionPane.INFORMATION_MESSAGE);
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Les données entrées ne sont pas correctes", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class ValidateModListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try{
				// The id for the WHERE clause is read from the main table's selection at
				// validation time, not when the form was opened.
				if(dao.updateQueryClient(frame.getAddFrame().getClientString(), (int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)) == false)
				{
					throw new Exception();
				}
				frame.updateTable(dao.getListClient());
				frame.getAddFrame().dispose();
				JOptionPane.showMessageDialog(null, "La modification a bien été effectuée", null, JOptionPane.INFORMATION_MESSAGE);
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Les données entrées ne sont pas correctes", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class SejourClickTable implements MouseListener {

		public void mouseClicked(MouseEvent e) {
		}
		public void mousePressed(MouseEvent e) {
			// Same as ClickTable, but records the selection of the stay window's own table.
			frame.getSejourFrame().setSelectedLine(frame.getSejourFrame().getSejourTable().getSelectedRow());
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
	}
	
	class SejourAddListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// The form receives the main window's add-button text and the selected client's id
				// from column 0, which ties the new stay to that client.
				frame.getSejourFrame().setSejourModifyFrame(new SejourModifyFrame(frame.getAddButton().getText(), (int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
				frame.getSejourFrame().getSejourModifyFrame().addValidateListener(new ValidateSejourAddListener());
				frame.getSejourFrame().updateTable(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
			}catch(NumberFormatException ex){
				ex.printStackTrace();
			}
		}	
	}
	
	class SejourModifyListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// The stay form is built from the stay window's stored selection. A
				// NullPointerException here is shown as a missing selection.
				frame.getSejourFrame().setSejourModifyFrame(new SejourModifyFrame(frame.getSejourFrame().getAddButton().getText(), frame.getSejourFrame().getSelectedLine()));
				frame.getSejourFrame().getSejourModifyFrame().addValidateListener(new ValidateSejourModListener());
				frame.getSejourFrame().updateTable(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
			}catch(NumberFormatException ex){
				ex.printStackTrace();
			}catch(NullPointerException ex)
			{
				JOptionPane.showMessageDialog(null, "Veuillez sélectionner une ligne", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class SejourDeleteListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// Same selection guard as DeleteListener, applied to the stay table.
				if(frame.getSejourFrame().getSelectedLine() == null)
				{
					throw new Exception();
				}
				if(JOptionPane.showConfirmDialog(null, "Voulez vous supprimer ce champ ?", "Confirmation de suppresion",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
				{
					// Column 0 of the stay table gives the stay id passed to the delete.
					if(dao.deleteQuerySejour((int)frame.getSejourFrame().getSejourTable().getModel().getValueAt(frame.getSejourFrame().getSelectedLineIndex(), 0)) == false)
					{
						JOptionPane.showMessageDialog(null, "La suppression n'a pas été effectuée", "Erreur", JOptionPane.ERROR_MESSAGE);
					}
				}
				// The stay list is reloaded for the client selected in the main table, which must
				// still be the owner of these stays.
				frame.getSejourFrame().updateTable(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Veuillez sélectionner une ligne", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class ValidateSejourAddListener implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			try{
				// The returned array must supply the six placeholders of the stay insert query, in
				// column order starting at Identifiant_client.
				if(dao.insertQuerySejour(frame.getSejourFrame().getSejourModifyFrame().getSejourString(1)) == false)
				{
					throw new Exception();
				}
				frame.getSejourFrame().updateTable(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
				frame.getSejourFrame().getSejourModifyFrame().dispose();
				JOptionPane.showMessageDialog(null, "La modification a bien été effectuée", null, JOptionPane.INFORMATION_MESSAGE);
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Les données entrées ne sont pas correctes", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
	class ValidateSejourModListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try{
				// The update binds seven values, starting with the stay id itself. It targets the
				// stay id read from column 0 of the stay table's selected row.
				if(dao.updateQuerySejour(frame.getSejourFrame().getSejourModifyFrame().getSejourString(2), (int)frame.getSejourFrame().getSejourTable().getModel().getValueAt(frame.getSejourFrame().getSelectedLineIndex(), 0)) == false)
				{
					throw new Exception();
				}
				// Same reload, close, confirm order as ValidateAddListener, scoped to the main
				// table's selected client.
				frame.getSejourFrame().updateTable(dao.getListSejour((int)frame.getClientTable().getModel().getValueAt(frame.getSelectedLineIndex(), 0)));
				frame.getSejourFrame().getSejourModifyFrame().dispose();
				JOptionPane.showMessageDialog(null, "La modification a bien été effectuée", null, JOptionPane.INFORMATION_MESSAGE);
			}catch(Exception ex){
				JOptionPane.showMessageDialog(null, "Les données entrées ne sont pas correctes", "Erreur", JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}	
	}
	
}
