/*
 * DAO lookup and transaction contract; AlumnoDelegate calls startTransaction, commitTransaction on
 * success, then endTransaction in finally.
 */
package es.dravafen.jcimskeleton;

public interface DaoManager {
	
	public void configure();

	public void configure(String xmlFileName);

	public Object getDao(Class daoClass);

	public void startTransaction();

	public void endTransaction();

	public void commitTransaction();
	
}
