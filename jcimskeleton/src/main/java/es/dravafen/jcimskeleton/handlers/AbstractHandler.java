/*
 * Empty run methods let Handler subclasses override only the variants they use.
 */
package es.dravafen.jcimskeleton.handlers;

import org.eclipse.swt.widgets.Widget;

public abstract class AbstractHandler implements Handler {
    
    public void run(Widget parent) {
    }
    
    public void run(Widget parent, Object data) {
    }
}
