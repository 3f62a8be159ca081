package es.dravafen.jcimskeleton.dao;

import es.dravafen.jcimskeleton.beans.Alumno;

import java.util.Collection;
import java.util.List;

/**
 * ID "alumnoDAO" contains "DAO", so it passes the name check in ApplicationManager.getDao(String).
 * Looking it up by class instead would build "AlumnoDAO" + "DAO" = "AlumnoDAODAO", because the
 * suffix is appended to the simple name of this interface. The Spring bean must be registered
 * under exactly "alumnoDAO".
 */
public interface AlumnoDAO 
{
	/** Nombre con el que se registra el DAO */ 
	public static final String ID = "alumnoDAO";
	/**
	 * Carga todas las entidades alumno
	 * 
	 * @return Colección de entidades alumno
	 */
	public Collection getAll();

	/**
	 * Persists a new instance of Alumno entity.
	 * 
	 * @param
	 *            transientInstance
	 */
	public void save(Alumno transientInstance);

	/**
	 * Deletes an existing instance of Alumno entity.
	 * 
	 * @param
	 *            persistentInstance
	 */
	public void delete(Alumno persistentInstance);

	/**
	 * Finds entity by a given <primary key>.
	 * 
	 * @param
	 *            id, the primary key of the entity
	 * @return
	 */
	public Alumno findById(java.lang.Integer id);

	/**
	 * Query entity by a given example.
	 * 
	 * @param
	 *            instance, entity used to query database
	 * @return
	 */
	public List findByExample(Alumno instance);

	/**
	 * Query entities by a given property value.
	 * 
	 * @param
	 *            propertyName, name of the property to match
	 * @param
	 *            value, object used as matching
	 * @return
	 */
	public List findByProperty(String propertyName, Object value);

	/**
	 * Merges a detached entity.
	 * 
	 * @param
	 *            detachedInstance, entity used to be merged
	 * @return
	 */
	public Alumno merge(Alumno detachedInstance);

	/**
	 * Attaches a possibly modified entity.
	 * 
	 * @param
	 *            instance
	 */
	public void attachDirty(Alumno instance);

	/**
	 * Attaches an unmodified entity.
	 * 
	 * @param
	 *            instance
	 */
	public void attachClean(Alumno instance);
}
