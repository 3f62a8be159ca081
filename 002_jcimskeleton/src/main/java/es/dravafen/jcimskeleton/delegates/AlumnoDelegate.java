package es.dravafen.jcimskeleton.delegates;

import es.dravafen.jcimskeleton.ApplicationManager;
import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.dao.AlumnoDAO;

import java.util.List;

/**
 * The DAO is resolved in the constructor, so a missing "alumnoDAO" bean makes construction fail,
 * and a bean that does not implement AlumnoDAO throws ClassCastException.
 */
public class AlumnoDelegate {

	/** Referencia al DAO correspondiente */
    private AlumnoDAO dao;
    /** Referencia al Jerarca */
    private ApplicationManager manager;

	/**
	 * Constructor del delegado
	 * 
	 * @param manager1
	 *            Jerarca
	 */
	public AlumnoDelegate(ApplicationManager manager1) {
		// Almacenar referencia al jerarca
        this.manager = manager1;
        // Guardar referencia al DAO adecuado
        this.dao = (AlumnoDAO) manager1.getDao(AlumnoDAO.ID);
	}

	/**
	 * Obtiene la lista de todas las entidades
	 * 
	 * @return Lista de todas las entidades
	 */
	public List findAll() {
		// Returns null rather than an empty list. AlumnoListHandler.refresh treats null as "no
		// rows" and shows a count of 0.
		List list = null;
		return list;
	}

	/**
	 * Busca entidades por un criterio
	 * 
	 * @param search
	 *            Término de búsqueda
	 * 
	 * @return Lista de las entidades encontradas
	 */
	public List search(String search) {
		List list = null;
		return list;
	}

	/**
	 * Persists a new instance of Alumno entity.
	 * 
	 * @param
	 *            transientInstance
	 */
	public void create(Alumno transientInstance)
			throws ExistException {
        // Obtener si existe previamente la entidad
        Alumno p = null;
        // Lanzar excepción si ya existe
        if (p != null) {
            // ExistException is checked, so every caller of create must catch or declare it.
            throw new ExistException();
        }
	}

	/**
	 * Updates an existing instance of Alumno entity.
	 * 
	 * @param
	 *            transientInstance
	 */
	public void update(Alumno transientInstance) {

	}

	/**
	 * Obtiene una determinada instancia de Alumno entity mediante su clave
	 * primaria
	 * 
	 * @param
	 *            key, the primary key of the entity
	 * @return
	 */
	public Alumno load(String key) {
		Alumno p = null;
		return p;
	}

	/**
	 * Obtiene una determinada instancia de Alumno entity
	 * 
	 * @param
	 *            key, the primary key of the entity
	 * @return
	 */
	public Alumno get(String key) {
		Alumno p = null;
		return p;
	}

	/**
	 * Elimina una entidad
	 * 
	 * @param
	 *            key
	 */
	public void delete(String key) {

	}
}
