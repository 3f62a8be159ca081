/*
 * Runs every Alumno query and write on the Hibernate session that the injected daoManager binds to
 * the current thread. Each call joins whatever transaction that session has open, and none of
 * these methods commits or rolls back.
 */
package es.dravafen.jcimskeleton.dao;

import es.dravafen.jcimskeleton.DaoManagerImpl;
import es.dravafen.jcimskeleton.beans.Alumno;

import java.util.Collection;
import java.util.List;

import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Example;

/**
 * DAO de Alumno sobre la sesión actual de Hibernate del daoManager (bean "alumnoDAO").
 */
public class AlumnoDAOImpl implements AlumnoDAO {

	private DaoManagerImpl daoManager;

	/**
	 * Must be set before any other method runs, because getSession dereferences it.
	 */
	public void setDaoManager(DaoManagerImpl daoManager) {
		this.daoManager = daoManager;
	}

	private Session getSession() {
		return this.daoManager.getCurrentSession();
	}

	public Collection getAll() {
		return this.getSession().createQuery("from Alumno", Alumno.class).list(); //$NON-NLS-1$
	}

	public void save(Alumno transientInstance) {
		this.getSession().save(transientInstance);
	}

	public void delete(Alumno persistentInstance) {
		this.getSession().delete(persistentInstance);
	}

	/**
	 * Hibernate's get returns null when no row has that id.
	 */
	public Alumno findById(Integer id) {
		return this.getSession().get(Alumno.class, id);
	}

	/**
	 * Example.create matches only on the non-null properties of instance.
	 */
	public List findByExample(Alumno instance) {
		return this.getSession().createCriteria(Alumno.class).add(Example.create(instance)).list();
	}

	/**
	 * propertyName is placed into the HQL text, so it must name an Alumno property; value is bound
	 * to :valor.
	 */
	public List findByProperty(String propertyName, Object value) {
		return this.getSession().createQuery("from Alumno as model where model." + propertyName //$NON-NLS-1$
				+ " = :valor", Alumno.class).setParameter("valor", value).list(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public Alumno merge(Alumno detachedInstance) {
		return (Alumno) this.getSession().merge(detachedInstance);
	}

	public void attachDirty(Alumno instance) {
		this.getSession().saveOrUpdate(instance);
	}

	public void attachClean(Alumno instance) {
		// LockMode.NONE reattaches the instance to the session without locking its row.
		this.getSession().lock(instance, LockMode.NONE);
	}
}
