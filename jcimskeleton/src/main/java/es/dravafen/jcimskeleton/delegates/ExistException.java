package es.dravafen.jcimskeleton.delegates;

/**
 * Checked exception thrown by AlumnoDelegate.create when the entity already exists.
 */
public class ExistException
        extends Exception {

    /* Constante requerida al serializar */
    private static final long serialVersionUID = 648411117414292777L;

}
