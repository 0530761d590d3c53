/*
 * Starts the program by creating the controller and opening the main window.
 */
import controller.Controller;

public class main {

	public main() {

	}

	public static void main(String[] args) {
		Controller controller = new Controller();
		controller.start();
	}

}
