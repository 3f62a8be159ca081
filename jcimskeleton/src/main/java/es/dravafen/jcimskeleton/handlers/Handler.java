package es.dravafen.jcimskeleton.handlers;

import org.eclipse.swt.widgets.Widget;

/**
 * Interfaz de los <i>Handlers de pantalla</i>
 */
public interface Handler {
    
    /**
     * Método llamado para crear la interfaz de usuario de esta pantalla
     * @param parent Control padre sobre el que se crea la ventana
     */
    public abstract void run(Widget parent);
    
    /**
     * Método refinado llamado para crear la interfaz de usuario de esta
     * pantalla, usable para, por ejemplo, configurar los parámetros de creación
     * principales del Handler.
     * @param parent Control padre sobre el que se crea la ventana
     * @param handlerParameters Objeto con parámetros particulares para este Handler
     */
    public abstract void run(Widget parent, Object handlerParameters);
}
