/*
 * Keeps application-wide attributes by name in one HashMap: setting an existing name replaces its
 * value, reading an absent name gives null, and clear drops every attribute at once.
 */
package es.dravafen.jcimskeleton;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Contexto de aplicación guardado en un mapa (bean "context").
 */
public class ContextImpl implements Context {

	private static final long serialVersionUID = 1L;

	/** Atributos del contexto */
	private final Map atributos = new HashMap();

	public void setAttribute(String name, Object value) {
		this.atributos.put(name, value);
	}

	public Object getAttribute(String name) {
		return this.atributos.get(name);
	}

	public void clear() {
		this.atributos.clear();
	}

	public Enumeration getAttributeNames() {
		// Names come in no fixed order, because they are the HashMap's keys.
		return Collections.enumeration(this.atributos.keySet());
	}

	public void removeAttribute(String name) {
		this.atributos.remove(name);
	}
}
