package es.dravafen.jcimskeleton;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Shared attribute store obtained from the "context" bean. It holds the edited entity under
 * Alumno's class name and the user id under es.dravafen.security.USER_KEY. Because it extends
 * Serializable, the stored values must also be serializable for the context to serialize.
 */
public interface Context
extends Serializable {
	
	/////////////////////////////////////////////////////////////////////
	//                                                                 //
	// MÉTODOS PÚBLICOS                                                //
	//                                                                 //
	/////////////////////////////////////////////////////////////////////

	/**
	 * Establece un atributo.
	 * 
	 * @param name
	 *            Nombre del atributo
	 * @param value
	 *            Valor del atributo
	 */
	public void setAttribute(String name, Object value);

	/**
	 * Obtiene el valor del atributo indicado como parámetro.
	 * 
	 * @param name
	 *            Nombre del atributo
	 * 
	 * @return valor del atributo
	 */
	public Object getAttribute(String name);

	/**
	 * Elimina todos los atributos.
	 */
	public void clear();

	/**
	 * Obtiene una enumeración con los nombres de todos los atributos.
	 * 
	 * @return enumeración de nombres de atributos
	 */
	public Enumeration getAttributeNames();

	/**
	 * Elimina un atributo
	 * 
	 * @param name
	 *            Nombre del atributo
	 */
	public void removeAttribute(String name);
	
}
