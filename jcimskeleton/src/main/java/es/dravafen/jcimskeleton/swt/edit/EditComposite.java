package es.dravafen.jcimskeleton.swt.edit;

import es.dravafen.jcimskeleton.ApplicationManager;
import es.dravafen.jcimskeleton.Messages;
import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.delegates.AlumnoDelegate;
import es.dravafen.jcimskeleton.delegates.ExistException;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Ventana de alta y modificación de un Alumno. Edita el Alumno guardado en el contexto bajo el
 * nombre de su clase; si no hay ninguno, da de alta uno nuevo.
 */
public class EditComposite extends Composite {

	/** Alumno en edición; null en un alta */
	private final Alumno alumno;
	private final Text textId;
	private final Text textNombre;
	private final Button buttonAceptar;

	public EditComposite(Shell shell, int style) {
		super(shell, style);
		this.alumno = (Alumno) ApplicationManager.getManager().getContext().getAttribute(Alumno.class.getName());
		shell.setLayout(new FillLayout());
		this.setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(Messages.getString("EditComposite.id")); //$NON-NLS-1$
		this.textId = new Text(this, SWT.BORDER);
		this.textId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.getString("EditComposite.nombre")); //$NON-NLS-1$
		this.textNombre = new Text(this, SWT.BORDER);
		this.textNombre.setLayoutData(new GridData(200, SWT.DEFAULT));
		if (this.alumno != null) {
			this.textId.setText(this.alumno.getId().toString());
			this.textId.setEditable(false);
			this.textNombre.setText(this.alumno.getNombre());
		}
		this.buttonAceptar = new Button(this, SWT.PUSH);
		this.buttonAceptar.setText(Messages.getString("EditComposite.aceptar")); //$NON-NLS-1$
		this.buttonAceptar.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent evt) {
				aceptar();
			}
		});
		Button buttonCancelar = new Button(this, SWT.PUSH);
		buttonCancelar.setText(Messages.getString("EditComposite.cancelar")); //$NON-NLS-1$
		buttonCancelar.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent evt) {
				getShell().close();
			}
		});
	}

	/**
	 * Valida y guarda el Alumno; la ventana se cierra sólo si se ha guardado
	 */
	private void aceptar() {
		ApplicationManager manager = ApplicationManager.getManager();
		Alumno a = new Alumno();
		try {
			a.setId(Integer.valueOf(this.textId.getText().trim()));
		} catch (NumberFormatException e) {
			// Un id no numérico cuenta como ausente, y la validación lo indica
		}
		a.setNombre(this.textNombre.getText());
		List errores = manager.validate(a);
		if (!errores.isEmpty()) {
			this.aviso(manager.constructValidationString(errores));
			return;
		}
		AlumnoDelegate delegate = (AlumnoDelegate) manager.getDelegate(Alumno.class);
		if (this.alumno == null) {
			try {
				delegate.create(a);
			} catch (ExistException e) {
				this.aviso(Messages.getString("EditComposite.exist.info")); //$NON-NLS-1$
				return;
			}
		} else {
			delegate.update(a);
		}
		this.getShell().close();
	}

	private void aviso(String mensaje) {
		MessageBox m = new MessageBox(this.getShell(), SWT.ICON_WARNING);
		m.setMessage(mensaje);
		m.open();
	}

	/**
	 * Abre la ventana y vuelve cuando se cierra
	 */
	public void open() {
		Shell shell = this.getShell();
		Display display = shell.getDisplay();
		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public Text getTextNombre() {
		return this.textNombre;
	}

	public Button getButtonAceptar() {
		return this.buttonAceptar;
	}
}
