package es.dravafen.jcimskeleton;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Gestor de DAOs sobre Hibernate (bean "daoManager"). Las transacciones van sobre la sesión
 * actual, ligada al hilo.
 */
public class DaoManagerImpl implements DaoManager {

	/** Fichero de configuración de Hibernate por defecto */
	private static final String HIBERNATE_CONFIG_FILE = "hibernate.cfg.xml"; //$NON-NLS-1$

	private SessionFactory sessionFactory;

	public void configure() {
		this.configure(DaoManagerImpl.HIBERNATE_CONFIG_FILE);
	}

	public void configure(String xmlFileName) {
		this.sessionFactory = new Configuration().configure(xmlFileName).buildSessionFactory();
	}

	public Object getDao(Class daoClass) {
		return ApplicationManager.getManager().getDao(daoClass);
	}

	/**
	 * Obtiene la sesión actual de Hibernate
	 */
	public Session getCurrentSession() {
		return this.sessionFactory.getCurrentSession();
	}

	public void startTransaction() {
		this.getCurrentSession().beginTransaction();
	}

	/**
	 * Deshace lo que no se haya confirmado
	 */
	public void endTransaction() {
		Transaction tx = this.getCurrentSession().getTransaction();
		if (tx.isActive()) {
			tx.rollback();
		}
	}

	public void commitTransaction() {
		this.getCurrentSession().getTransaction().commit();
	}
}
