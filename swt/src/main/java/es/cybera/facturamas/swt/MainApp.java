/*
 * Builds the main window and runs its event loop until the user closes it. main creates a MainApp
 * and calls open, which builds the widgets through createContents and then shows the shell. The
 * window holds three buttons in a form layout and an Archivo menu bar. The customer button and its
 * menu item share one listener.
 */
package es.cybera.facturamas.swt;

import es.dravafen.jcimskeleton.handlers.AlumnoListHandler;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class MainApp {

	/**
	 * Set only by createContents, so open must build the contents before it uses this field.
	 */
	protected Shell shlSwtApplication;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			MainApp window = new MainApp();
			window.open();
		} catch (Exception e) {
			// Any exception thrown while building the window or dispatching events is printed to
			// standard error, and then main returns.
			e.printStackTrace();
		}
	}

	/**
	 * Open the window.
	 */
	public void open() {
		Display display = Display.getDefault();
		createContents();
		shlSwtApplication.open();
		shlSwtApplication.layout();
		while (!shlSwtApplication.isDisposed()) {
			// readAndDispatch returns false when no event is waiting, so the thread sleeps until
			// the next one arrives.
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shlSwtApplication = new Shell();
		shlSwtApplication.setMinimumSize(new Point(800, 600));
		shlSwtApplication.setSize(450, 300);
		shlSwtApplication.setText("FacturaMás - Acabados Norte");
		// Each FormAttachment is a percentage of the client area plus a pixel offset.
		shlSwtApplication.setLayout(new FormLayout());
		
		Button buttonClientes = new Button(shlSwtApplication, SWT.NONE);
		FormData fd_buttonClientes = new FormData();
		fd_buttonClientes.left = new FormAttachment(0, 121);
		fd_buttonClientes.right = new FormAttachment(0, 347);
		buttonClientes.setLayoutData(fd_buttonClientes);
		buttonClientes.setText("Mantenimiento Clientes");
		// El botón y el menú abren el mantenimiento de clientes
		SelectionAdapter abrirClientes = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new AlumnoListHandler().run(e.widget);
			}
		};
		buttonClientes.addSelectionListener(abrirClientes);
		
		Button buttonFacturas = new Button(shlSwtApplication, SWT.NONE);
		// This attachment needs buttonFacturas to exist, so it is set here: the customer button's
		// top sits 63 pixels below that button.
		fd_buttonClientes.top = new FormAttachment(buttonFacturas, 63);
		FormData fd_buttonFacturas = new FormData();
		fd_buttonFacturas.top = new FormAttachment(0, 83);
		fd_buttonFacturas.bottom = new FormAttachment(100, -383);
		fd_buttonFacturas.left = new FormAttachment(0, 121);
		// In a client area 800 pixels wide, this puts the right edge at x 363 (800 - 437).
		fd_buttonFacturas.right = new FormAttachment(100, -437);
		buttonFacturas.setLayoutData(fd_buttonFacturas);
		buttonFacturas.setText("Mantenimiento Facturas");
		
		Button buttonInfoFacturacion = new Button(shlSwtApplication, SWT.NONE);
		// The customer button's bottom ends 83 pixels above the report button, whose top is fixed
		// at y 381.
		fd_buttonClientes.bottom = new FormAttachment(buttonInfoFacturacion, -83);
		FormData fd_buttonInfoFacturacion = new FormData();
		fd_buttonInfoFacturacion.top = new FormAttachment(0, 381);
		fd_buttonInfoFacturacion.left = new FormAttachment(0, 121);
		fd_buttonInfoFacturacion.bottom = new FormAttachment(100, -85);
		fd_buttonInfoFacturacion.right = new FormAttachment(100, -437);
		buttonInfoFacturacion.setLayoutData(fd_buttonInfoFacturacion);
		buttonInfoFacturacion.setText("Informes Facturacion");
		
		Menu menu = new Menu(shlSwtApplication, SWT.BAR);
		shlSwtApplication.setMenuBar(menu);
		
		MenuItem mntmArchivo = new MenuItem(menu, SWT.CASCADE);
		mntmArchivo.setText("Archivo");
		
		Menu submenuArchivo = new Menu(mntmArchivo);
		mntmArchivo.setMenu(submenuArchivo);
		
		MenuItem mntmMantenimientosFacturas = new MenuItem(submenuArchivo, SWT.NONE);
		mntmMantenimientosFacturas.setText("Mantenimientos Facturas");
		
		MenuItem mntmMantenimientoClientes = new MenuItem(submenuArchivo, SWT.NONE);
		mntmMantenimientoClientes.setText("Mantenimiento Clientes");
		mntmMantenimientoClientes.addSelectionListener(abrirClientes);
		
		MenuItem mntmInformesFacturacion = new MenuItem(submenuArchivo, SWT.NONE);
		mntmInformesFacturacion.setText("Informes Facturacion");

	}
}
