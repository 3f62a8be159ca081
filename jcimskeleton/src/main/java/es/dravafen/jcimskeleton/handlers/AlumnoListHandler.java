package es.dravafen.jcimskeleton.handlers;

import es.dravafen.jcimskeleton.ApplicationManager;
import es.dravafen.jcimskeleton.Context;
import es.dravafen.jcimskeleton.Messages;
import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.delegates.AlumnoDelegate;
import es.dravafen.jcimskeleton.swt.edit.EditComposite;
import es.dravafen.jcimskeleton.swt.list.InicialListaComposite;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Alumno list dialog. The list stored in the table's data is kept in the same order as the table
 * rows, and edit, delete and sort all rely on that row-to-index match.
 */
public class AlumnoListHandler
extends AbstractHandler {
    
    /** Logger */
    private static Logger log = Logger.getLogger(AlumnoListHandler.class.getName());
    /** Nivel DEBUG */
    private static boolean DEBUG = log.isDebugEnabled();
    /** Nivel INFO */
    private static boolean INFO = log.isInfoEnabled();
    
    private InicialListaComposite listaComposite;
    /**
     * Last trimmed search term, reused by search() after add and edit so the reload keeps the same
     * filter.
     */
    private String ultimaBusqueda;
    /**
     * When this is null, Collections.sort falls back to natural ordering, so the elements must be
     * Comparable or ClassCastException is thrown.
     */
    private Comparator comparator;
    private AlumnoDelegate delegate;
    
    /**
     * Constructor del handler.
     */
    public AlumnoListHandler() {
        this.delegate = (AlumnoDelegate) ApplicationManager.getManager().getDelegate(Alumno.class);
    }
    
    /**
     * Creación de la GUI.
     * @param parent
     */
    public void run(Widget parent) {
        // APPLICATION_MODAL blocks input to the application's other windows while the list is
        // open.
        Shell shell = new Shell(parent.getDisplay().getActiveShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
        shell.setText(Messages.getString("AlumnoListHandler.title")); //$NON-NLS-1$
        // The composite must exist before applyNameFields and the bind methods run, since they all
        // read it.
        this.listaComposite = new InicialListaComposite(shell, SWT.NONE);
        // Aplicar etiquetas
        this.applyNameFields();
        // Enlazar Listeners principales
        this.bindSearchListener();
        this.bindAddListener();
        this.bindEditListener();
        this.bindDoubleClickListener();
        this.bindDeleteListener();
        // Listeners are attached before open(). refresh(null) then shows an empty table with a
        // count of 0 until the first search.
        this.bindSortListeners();
        // Asignar valores a los controles visuales
        this.refresh(null);
        // Abrir ventana
        this.listaComposite.open();
    }
    
    /**
     * Aplica Strings a los textos estáticos.
     */
    private void applyNameFields() {
        // Campos principales
        Table tabla = this.listaComposite.getCenter().getTabla();
        
        // Texto de la etiqueta del grupo
        this.listaComposite.getCenter().getGrupoTabla().setText(
                Messages.getString("AlumnoListHandler.list.title")); //$NON-NLS-1$

        // Campos de tabla
        tabla.getColumn(0).setText(Messages.getString("AlumnoListHandler.tabla.columna0")); //$NON-NLS-1$
        // The table must already have columns 0 and 1, otherwise SWT's getColumn throws
        // IllegalArgumentException.
        tabla.getColumn(1).setText(Messages.getString("AlumnoListHandler.tabla.columna1")); //$NON-NLS-1$
    }
    
    /**
     * Enlaza el listener del botón de búsqueda
     */
    private void bindSearchListener() {
        Button btnBusqueda = this.listaComposite.getTop().getBotonBusqueda();
        btnBusqueda.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent evt) {
                if (DEBUG) {
                    log.debug("botonBusqueda.widgetSelected, event=" + evt); //$NON-NLS-1$
                }
                // Surrounding spaces are dropped before the term is stored.
                ultimaBusqueda = listaComposite.getTop().getTextBusqueda().getText().trim();
                // Asignar valores a los controles visuales
                refresh(search());
            }
        });
    }
    
    /**
     * Convierte el término de búsqueda de la cadena en una colección de objetos
     * 
     * @return
     */
    private List search() {
        return this.delegate.search(this.ultimaBusqueda);
    }
    
    /**
     * Enlaza el listener del botón de añadir nuevo elemento
     */
    private void bindAddListener() {
        Button btnAdd = this.listaComposite.getCenter().getAmb1().getButtonAñadir();
        btnAdd.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent evt) {
                if (DEBUG) {
                    log.debug("buttonAñadir.widgetSelected, event=" + evt); //$NON-NLS-1$
                }
                // Same key that doEdit sets. The add path removes it so that no previously chosen
                // Alumno stays in the shared context.
                Context ctx = ApplicationManager.getManager().getContext();
                // Poner a null la entidad de edición
                ctx.removeAttribute(Alumno.class.getName());
                // Crear ventana de Modificación
                Shell shell = new Shell(listaComposite.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
                // TODO Observar si el texto es correcto
                shell.setText(Messages.getString("AlumnoListHandler.edit.title")); //$NON-NLS-1$
                EditComposite c = new EditComposite(shell, SWT.NONE);
                c.open();
                // Asignar valores a los controles visuales
                refresh(search());
            }
        });
    }
    
    /**
     * Enlaza el listener del botón de editar elemento seleccionado
     */
    private void bindEditListener() {
        Button btnModif = this.listaComposite.getCenter().getAmb1().getButtonModif();
        btnModif.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent evt) {
                if (DEBUG) {
                    log.debug("buttonModif.widgetSelected, event=" + evt); //$NON-NLS-1$
                }
                // The button and double-click both go through doEdit, so they share its
                // empty-selection warning.
                doEdit();
            }
        });
    }
    
    /**
     * Enlaza el listener del double-click sobre la tabla
     */
    private void bindDoubleClickListener() {
        Table table = this.listaComposite.getCenter().getTabla();
        table.addMouseListener(new MouseAdapter() {

            public void mouseDoubleClick(MouseEvent evt) {
                doEdit();
            }
        });
    }
    
    /**
     * Enlaza el listener del botón de borrar elemento seleccionado
     */
    private void bindDeleteListener() {
        Button btnDelete = this.listaComposite.getCenter().getAmb1().getButtonBorrar();
        btnDelete.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent evt) {
                if (DEBUG) {
                    log.debug("buttonBorrar.widgetSelected, event=" + evt); //$NON-NLS-1$
                }
                Table tabla = listaComposite.getCenter().getTabla();
                // With no rows selected, only a warning is shown and nothing is removed.
                if (tabla.getSelection().length == 0) {
                    MessageBox m = new MessageBox(listaComposite.getShell(), SWT.ICON_WARNING);
                    m.setMessage(Messages.getString("AlumnoListHandler.select.info")); //$NON-NLS-1$
                    m.open();
                } else {
                    MessageBox m = new MessageBox(listaComposite.getShell(), SWT.YES | SWT.NO
                            | SWT.ICON_QUESTION);
                    m.setMessage(Messages.getString("AlumnoListHandler.delete.info")); //$NON-NLS-1$
                    // Rows are deleted only on YES. Answering NO or closing the box leaves the
                    // table untouched.
                    if (m.open() == SWT.YES) {
                        // Recoger la colección de elementos...
                        // TODO Observar el tipo de colección
                        List lista = (List) tabla.getData();
                        
                        // ... y borrar los seleccionados, del último al primero para no desplazar índices
                        int[] seleccion = tabla.getSelectionIndices();
                        // Sorting the indices and then walking them backwards removes higher rows
                        // first, so the remaining lower indices still point at the same rows.
                        // Example: with {1,3}, removing 3 and then 1 is correct, but removing 1
                        // first would shift row 3 to 2.
                        Arrays.sort(seleccion);
                        for (int i = seleccion.length - 1; i >= 0; i--) {
                            // Borrar la entidad
                            delegate.delete(((Alumno) lista.get(seleccion[i])).getId().toString());
                            // Row and list entry are removed with the same index so the two stay
                            // aligned.
                            tabla.remove(seleccion[i]);
                            lista.remove(seleccion[i]);
                        }
                        // Refrescar...
                        refresh(lista);
                    }
                }
            }
        });
    }
    
    /**
     * Enlaza el listener de ordenación de columnas
     */
    private void bindSortListeners() {
        // Final so the anonymous listeners can read it.
        final Table tabla = this.listaComposite.getCenter().getTabla();
        // Both headers re-sort with the same comparator, so clicking either one gives the same
        // order.
        tabla.getColumn(0).addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                // getData is null before any list is loaded, and refresh then shows an empty
                // table.
                refresh((List) tabla.getData());
            }
        });
        tabla.getColumn(1).addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                refresh((List) tabla.getData());
            }
        });
    }
    
    /**
     * Asigna los valores previamente cargados a la tabla
     * @param lista
     */
    private void refresh(List lista) {
        // Stays 0 when the list is null, so the count label shows 0.
        int num = 0;
        // Obtener la tabla
        Table tabla = this.listaComposite.getCenter().getTabla();
        // Painting is suspended while the rows are rebuilt and is turned back on at the end of
        // this method.
        tabla.setRedraw(false);
        // Old rows are cleared first so that rebuilding does not duplicate them.
        tabla.removeAll(); // Vaciar la tabla
        // The caller's list is sorted in place and stored as the table data, so list index i
        // matches row i.
        if (lista != null) {
            // Ordenar la colección
            Collections.sort(lista, comparator);
            // Asignar la colección ordenada a la tabla
            tabla.setData(lista);
            Iterator i = lista.iterator();
            while (i.hasNext()) {
                Alumno alumno = (Alumno) i.next();
                // One row is added per element, in list order, which keeps rows and list indices
                // aligned.
                TableItem item = new TableItem(tabla, SWT.NONE);
                item.setText(new String[] {alumno.getId().toString(), alumno.getNombre()});
            }
            num = lista.size();
        }
        this.listaComposite.getBottom().getTextNumElementos().setText(Integer.toString(num));
        tabla.setRedraw(true);
    }
    
    /**
     * Edita un elemento de la tabla
     */
    private void doEdit() {
        Table tabla = this.listaComposite.getCenter().getTabla();
        // Same empty-selection warning as delete.
        if (tabla.getSelection().length == 0) {
            MessageBox m = new MessageBox(this.listaComposite.getShell(), SWT.ICON_WARNING);
            m.setMessage(Messages.getString("AlumnoListHandler.select.info")); //$NON-NLS-1$
            m.open();
        } else {
            Context ctx = ApplicationManager.getManager().getContext();
            List lista = (List) tabla.getData();
            // A null list means the table never received data, and the edit is then skipped. When
            // several rows are selected, only the index from getSelectionIndex is used.
            if (lista != null) {
                // Obtener la entidad seleccionada
                Object elegido = lista.get(tabla.getSelectionIndex());
                if (DEBUG) {
                    log.debug("Bean elegido: " + elegido.toString()); //$NON-NLS-1$
                }
                Object alumno = this.delegate.get(((Alumno) elegido).getId().toString());
                
                // Asignar entidad al contexto de aplicación
                ctx.setAttribute(Alumno.class.getName(), alumno);
                // Crear ventana de Modificación
                Shell shell = new Shell(this.listaComposite.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
                // TODO Observar si el texto es correcto
                shell.setText(Messages.getString("AlumnoListHandler.edit.title")); //$NON-NLS-1$
                EditComposite c = new EditComposite(shell, SWT.NONE);
                c.open();
                // Asignar valores a los controles visuales
                refresh(search());
            }
        }
    }
}
