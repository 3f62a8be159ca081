/*
 * Drives the SWT application end to end. It seeds two students, opens the main shell and presses
 * its first button. Callbacks queued on the display then search, edit one student and add another,
 * recording the table after each step. Pressing a button that opens a window blocks inside that
 * window's event loop, so each dialog's actions are queued with asyncExec before the button is
 * pressed and run once that loop dispatches them.
 */
package es.cybera.facturamas.swt;

import static org.junit.Assert.assertEquals;

import es.dravafen.jcimskeleton.ApplicationManager;
import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.delegates.AlumnoDelegate;
import es.dravafen.jcimskeleton.swt.edit.EditComposite;
import es.dravafen.jcimskeleton.swt.list.InicialListaComposite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * "Mantenimiento Clientes" abre la lista de alumnos, que busca, edita y da de alta sobre H2 (bajo Xvfb).
 */
public class MainAppTest {

	/**
	 * Returns the first direct child of an open shell with the given type; nested widgets are not
	 * searched.
	 */
	private static <T> T buscar(Display display, Class<T> tipo) {
		for (Shell shell : display.getShells()) {
			for (Control c : shell.getChildren()) {
				if (tipo.isInstance(c)) {
					return tipo.cast(c);
				}
			}
		}
		throw new AssertionError("No se abrió " + tipo.getSimpleName());
	}

	/**
	 * Renders the rows as "id name" inside a list, followed by the count text, for example "[3
	 * Ana, 4 Luis] 2".
	 */
	private static String filas(InicialListaComposite lista) {
		Table tabla = lista.getCenter().getTabla();
		List<String> filas = new ArrayList<>();
		for (int i = 0; i < tabla.getItemCount(); i++) {
			filas.add(tabla.getItem(i).getText(0) + " " + tabla.getItem(i).getText(1));
		}
		return filas + " " + lista.getBottom().getTextNumElementos().getText();
	}

	@Test(timeout = 60000)
	public void clientesBuscaEditaYAñadeAlumnos() throws Exception {
		AlumnoDelegate delegate = (AlumnoDelegate) ApplicationManager.getManager().getDelegate(Alumno.class);
		for (Object a : delegate.findAll()) {
			delegate.delete(((Alumno) a).getId().toString());
		}
		for (String nombre : new String[] {"Luis", "Ana"}) {
			Alumno a = new Alumno();
			// Ids come from name length: Luis gets 4 and Ana gets 3.
			a.setId(nombre.length());
			a.setNombre(nombre);
			delegate.create(a);
		}
		Display display = Display.getDefault();
		MainApp app = new MainApp();
		app.createContents();
		app.shlSwtApplication.open();
		List<String> vistas = new ArrayList<>();
		// Queued before the first button is pressed below; that press blocks in the list window's
		// loop, which then runs this callback.
		display.asyncExec(() -> {
			InicialListaComposite lista = buscar(display, InicialListaComposite.class);
			try {
				lista.getTop().getBotonBusqueda().notifyListeners(SWT.Selection, new Event());
				vistas.add(filas(lista));
				// Index 1 selects the second row, id 4 Luis, which the modify button then opens
				// for editing.
				lista.getCenter().getTabla().setSelection(1);
				display.asyncExec(() -> {
					EditComposite edit = buscar(display, EditComposite.class);
					edit.getTextNombre().setText("Luisa");
					edit.getButtonAceptar().notifyListeners(SWT.Selection, new Event());
				});
				lista.getCenter().getAmb1().getButtonModif().notifyListeners(SWT.Selection, new Event());
				vistas.add(filas(lista));
				display.asyncExec(() -> {
					// Child index 1 is the id text, because the edit composite creates the id
					// label first and the id field second.
					EditComposite alta = buscar(display, EditComposite.class);
					((Text) alta.getChildren()[1]).setText("5");
					alta.getTextNombre().setText("Pepe");
					alta.getButtonAceptar().notifyListeners(SWT.Selection, new Event());
				});
				lista.getCenter().getAmb1().getButtonAñadir().notifyListeners(SWT.Selection, new Event());
				vistas.add(filas(lista));
			} finally {
				// Closing the list shell even when a step throws ends its event loop, so the
				// button press returns and the test can finish.
				lista.getShell().close();
			}
		});
		Button clientes = (Button) app.shlSwtApplication.getChildren()[0];
		clientes.notifyListeners(SWT.Selection, new Event());
		app.shlSwtApplication.dispose();
		// The three snapshots show the seeded rows, the edited name, and the added student with
		// the count rising to 3.
		assertEquals("[[3 Ana, 4 Luis] 2, [3 Ana, 4 Luisa] 2, [3 Ana, 4 Luisa, 5 Pepe] 3]", vistas.toString());
	}
}
