package es.dravafen.jcimskeleton.delegates;

import es.dravafen.jcimskeleton.ApplicationManager;
import es.dravafen.jcimskeleton.DaoManager;
import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.dao.AlumnoDAO;

import java.util.ArrayList;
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
	 * @param manager
	 *            Jerarca
	 */
	public AlumnoDelegate(ApplicationManager manager) {
		// Almacenar referencia al jerarca
        this.manager = manager;
        // Guardar referencia al DAO adecuado
        this.dao = (AlumnoDAO) manager.getDao(AlumnoDAO.ID);
	}

	/**
	 * Obtiene la lista de todas las entidades
	 * 
	 * @return Lista de todas las entidades
	 */
	public List findAll() {
		DaoManager dm = this.manager.getDaoManager();
		dm.startTransaction();
		try {
			List list = new ArrayList(this.dao.getAll());
			dm.commitTransaction();
			return list;
		} finally {
			dm.endTransaction();
		}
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
		// Sin término (o vacío) se obtienen todas; si no, las de ese nombre
		if (search == null || search.length() == 0) {
			return this.findAll();
		}
		DaoManager dm = this.manager.getDaoManager();
		dm.startTransaction();
		try {
			List list = this.dao.findByProperty("nombre", search); //$NON-NLS-1$
			dm.commitTransaction();
			return list;
		} finally {
			dm.endTransaction();
		}
	}

	/**
	 * Persists a new instance of Alumno entity.
	 * 
	 * @param
	 *            transientInstance
	 */
	public void create(Alumno transientInstance)
			throws ExistException {
        DaoManager dm = this.manager.getDaoManager();
        dm.startTransaction();
        try {
            // Obtener si existe previamente la entidad
            Alumno p = this.dao.findById(transientInstance.getId());
            // Lanzar excepción si ya existe
            if (p != null) {
                // ExistException is checked, so every caller of create must catch or declare it.
                throw new ExistException();
            }
            this.dao.save(transientInstance);
            dm.commitTransaction();
        } finally {
            dm.endTransaction();
        }
	}

	/**
	 * Updates an existing instance of Alumno entity.
	 * 
	 * @param
	 *            transientInstance
	 */
	public void update(Alumno transientInstance) {
		DaoManager dm = this.manager.getDaoManager();
		dm.startTransaction();
		try {
			this.dao.merge(transientInstance);
			dm.commitTransaction();
		} finally {
			dm.endTransaction();
		}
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
		return this.get(key);
	}

	/**
	 * Obtiene una determinada instancia de Alumno entity
	 * 
	 * @param
	 *            key, the primary key of the entity
	 * @return
	 */
	public Alumno get(String key) {
		DaoManager dm = this.manager.getDaoManager();
		dm.startTransaction();
		try {
			Alumno p = this.dao.findById(Integer.valueOf(key));
			dm.commitTransaction();
			return p;
		} finally {
			dm.endTransaction();
		}
	}

	/**
	 * Elimina una entidad
	 * 
	 * @param
	 *            key
	 */
	public void delete(String key) {
		DaoManager dm = this.manager.getDaoManager();
		dm.startTransaction();
		try {
			this.dao.delete(this.dao.findById(Integer.valueOf(key)));
			dm.commitTransaction();
		} finally {
			dm.endTransaction();
		}
	}
}
