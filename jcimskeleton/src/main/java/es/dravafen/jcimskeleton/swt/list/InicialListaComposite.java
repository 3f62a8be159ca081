/*
 * Builds the initial list screen as three regions stacked inside the shell it receives: a search
 * field with its button, a two-column multi-row table with add, modify and delete buttons, and a
 * read-only element count. Only the widgets are laid out here, with no listeners added, so callers
 * use the getters to fill the table and react to the buttons. open runs the SWT event loop on the
 * calling thread and returns only once the shell is disposed.
 */
package es.dravafen.jcimskeleton.swt.list;

import es.dravafen.jcimskeleton.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Pantalla inicial de lista: búsqueda arriba, tabla con sus botones en el centro y número de
 * elementos abajo. Ocupa toda la ventana que recibe.
 */
public class InicialListaComposite extends Composite {

	private final Top top;
	private final Center center;
	private final Bottom bottom;

	public InicialListaComposite(Shell shell, int style) {
		super(shell, style);
		// FillLayout makes this composite fill the whole shell; the window is then fixed at 600 by
		// 450 pixels, and open does not pack it, so that size stays.
		shell.setLayout(new FillLayout());
		shell.setSize(600, 450);
		// A one-column GridLayout stacks top, center and bottom vertically in creation order.
		this.setLayout(new GridLayout());
		this.top = new Top(this);
		// Top stretches only horizontally.
		this.top.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		this.center = new Center(this);
		// Center grabs space in both directions, so the table absorbs any extra window size;
		// bottom gets no layout data and keeps its preferred size.
		this.center.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		this.bottom = new Bottom(this);
	}

	/**
	 * Abre la ventana y atiende sus eventos hasta que se cierra
	 */
	public void open() {
		Shell shell = this.getShell();
		Display display = shell.getDisplay();
		// layout(true, true) lays out the whole tree, nested composites included, before the shell
		// is shown.
		shell.layout(true, true);
		shell.open();
		// readAndDispatch returns false when no event is pending, so sleep avoids busy-waiting
		// until the next one.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public Top getTop() {
		return this.top;
	}

	public Center getCenter() {
		return this.center;
	}

	public Bottom getBottom() {
		return this.bottom;
	}

	/** Zona de búsqueda */
	public static class Top extends Composite {

		private final Text textBusqueda;
		private final Button botonBusqueda;

		Top(Composite parent) {
			super(parent, SWT.NONE);
			// Two columns: the text takes the spare width and the button keeps its natural size.
			this.setLayout(new GridLayout(2, false));
			this.textBusqueda = new Text(this, SWT.BORDER);
			this.textBusqueda.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			this.botonBusqueda = new Button(this, SWT.PUSH);
			this.botonBusqueda.setText(Messages.getString("InicialListaComposite.buscar")); //$NON-NLS-1$
		}

		public Text getTextBusqueda() {
			return this.textBusqueda;
		}

		public Button getBotonBusqueda() {
			return this.botonBusqueda;
		}
	}

	/** Zona de la tabla y sus botones */
	public static class Center extends Composite {

		private final Group grupoTabla;
		private final Table tabla;
		private final Amb1 amb1;

		Center(Composite parent) {
			super(parent, SWT.NONE);
			this.setLayout(new GridLayout());
			this.grupoTabla = new Group(this, SWT.NONE);
			this.grupoTabla.setLayout(new FillLayout());
			this.grupoTabla.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			// MULTI allows several rows to be selected at once, and FULL_SELECTION highlights
			// whole rows.
			this.tabla = new Table(this.grupoTabla, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
			this.tabla.setHeaderVisible(true);
			// Column widths are fixed at 100 and 400 pixels; no header text is set here.
			new TableColumn(this.tabla, SWT.NONE).setWidth(100);
			new TableColumn(this.tabla, SWT.NONE).setWidth(400);
			// Amb1 sits below the group because the center's GridLayout has one column.
			this.amb1 = new Amb1(this);
		}

		public Group getGrupoTabla() {
			return this.grupoTabla;
		}

		public Table getTabla() {
			return this.tabla;
		}

		public Amb1 getAmb1() {
			return this.amb1;
		}
	}

	/** Botones de alta, modificación y borrado */
	public static class Amb1 extends Composite {

		private final Button buttonAñadir;
		private final Button buttonModif;
		private final Button buttonBorrar;

		Amb1(Composite parent) {
			super(parent, SWT.NONE);
			// RowLayout places the three buttons side by side in creation order.
			this.setLayout(new RowLayout());
			this.buttonAñadir = new Button(this, SWT.PUSH);
			this.buttonAñadir.setText(Messages.getString("InicialListaComposite.añadir")); //$NON-NLS-1$
			this.buttonModif = new Button(this, SWT.PUSH);
			this.buttonModif.setText(Messages.getString("InicialListaComposite.modificar")); //$NON-NLS-1$
			this.buttonBorrar = new Button(this, SWT.PUSH);
			this.buttonBorrar.setText(Messages.getString("InicialListaComposite.borrar")); //$NON-NLS-1$
		}

		public Button getButtonAñadir() {
			return this.buttonAñadir;
		}

		public Button getButtonModif() {
			return this.buttonModif;
		}

		public Button getButtonBorrar() {
			return this.buttonBorrar;
		}
	}

	/** Número de elementos mostrados */
	public static class Bottom extends Composite {

		private final Text textNumElementos;

		Bottom(Composite parent) {
			super(parent, SWT.NONE);
			this.setLayout(new GridLayout(2, false));
			new Label(this, SWT.NONE).setText(Messages.getString("InicialListaComposite.numElementos")); //$NON-NLS-1$
			// READ_ONLY stops the user from typing into the count; its text can still be set from
			// code.
			this.textNumElementos = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		}

		public Text getTextNumElementos() {
			return this.textNumElementos;
		}
	}
}
