/*
 * Holds a student's id and name for persistence; bean validation rejects a null id or a blank
 * name, and students sort by id.
 */
package es.dravafen.jcimskeleton.beans;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Entidad Alumno. Su identificador lo da el usuario; se ordena por él.
 */
public class Alumno implements Serializable, Comparable {

	private static final long serialVersionUID = 1L;

	@NotNull
	private Integer id;

	@NotBlank
	private String nombre;

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Casts the argument to Alumno, so another type throws ClassCastException, and a null id
	 * throws NullPointerException.
	 */
	public int compareTo(Object o) {
		return this.id.compareTo(((Alumno) o).id);
	}
}
