/*
 * Exercises the facade returned by getManager with no mocks: the Alumno delegate's create, search,
 * update and delete, the rollback of an unconfirmed transaction, the naming rules for DAO and
 * delegate lookup, the shared context and the joining of validation messages. Every test starts
 * from an empty store because vaciar first deletes all stored students.
 */
package es.dravafen.jcimskeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import es.dravafen.jcimskeleton.beans.Alumno;
import es.dravafen.jcimskeleton.dao.AlumnoDAO;
import es.dravafen.jcimskeleton.delegates.AlumnoDelegate;
import es.dravafen.jcimskeleton.delegates.ExistException;

import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Pruebas de la fachada con el fichero de Spring real y la base de datos H2.
 */
public class ApplicationManagerTest {

	/**
	 * Both fields are set up for each test instance, and the cast requires the delegate for Alumno
	 * to be an AlumnoDelegate.
	 */
	private final ApplicationManager manager = ApplicationManager.getManager();
	private final AlumnoDelegate delegate = (AlumnoDelegate) this.manager.getDelegate(Alumno.class);

	static Alumno alumno(Integer id, String nombre) {
		Alumno a = new Alumno();
		a.setId(id);
		a.setNombre(nombre);
		return a;
	}

	@Before
	public void vaciar() {
		// The delegate's delete takes the id as text, so each id is converted to String.
		for (Iterator i = this.delegate.findAll().iterator(); i.hasNext();) {
			this.delegate.delete(((Alumno) i.next()).getId().toString());
		}
	}

	@Test
	public void delegadoCreaBuscaModificaYBorra() throws Exception {
		this.delegate.create(alumno(2, "Luis"));
		this.delegate.create(alumno(1, "Ana"));
		// The empty search string returns both students, while "Luis" matches only id 2.
		assertEquals(2, this.delegate.search("").size());
		List porNombre = this.delegate.search("Luis");
		assertEquals(1, porNombre.size());
		assertEquals(Integer.valueOf(2), ((Alumno) porNombre.get(0)).getId());

		Alumno a = this.delegate.get("1");
		a.setNombre("Ana María");
		this.delegate.update(a);
		assertEquals("Ana María", this.delegate.load("1").getNombre());

		this.delegate.delete("1");
		assertNull(this.delegate.get("1"));
		assertEquals(1, this.delegate.findAll().size());
	}

	/**
	 * Passes only if the second create with the same id 3 throws ExistException.
	 */
	@Test(expected = ExistException.class)
	public void altaRepetidaLanzaExistException() throws Exception {
		this.delegate.create(alumno(3, "Eva"));
		this.delegate.create(alumno(3, "Otra"));
	}

	@Test
	public void transaccionSinConfirmarNoGuardaNada() {
		DaoManager dm = this.manager.getDaoManager();
		// The save runs in a transaction started directly on the DAO manager; endTransaction rolls
		// it back because it was never committed, so student 9 is not found afterwards.
		dm.startTransaction();
		((AlumnoDAO) this.manager.getDao(AlumnoDAO.ID)).save(alumno(9, "Sin confirmar"));
		dm.endTransaction();
		assertNull(this.delegate.get("9"));
	}

	@Test
	public void reglasDeNombres() {
		// The DAO id and the Alumno class must resolve to the same DAO instance; unknown names
		// such as "alumno" must fail with the exact RuntimeException messages checked below.
		assertSame(this.manager.getDao(AlumnoDAO.ID), this.manager.getDao(Alumno.class));
		assertSame(this.delegate, this.manager.getBusinessDelegate("AlumnoDelegate"));
		try {
			this.manager.getDao("alumno");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Invalid DAO requested", e.getMessage());
		}
		try {
			this.manager.getBusinessDelegate("alumno");
			fail();
		} catch (RuntimeException e) {
			assertEquals("Invalid Business Delegate requested", e.getMessage());
		}
	}

	@Test
	public void contextoGuardaYBorraAtributos() {
		Context ctx = this.manager.getContext();
		// getUserId reads this context attribute, so removing it makes getUserId return null.
		ctx.setAttribute("es.dravafen.security.USER_KEY", "pepe");
		ctx.setAttribute("otro", "valor");
		assertEquals("pepe", this.manager.getUserId());
		ctx.removeAttribute("es.dravafen.security.USER_KEY");
		assertNull(this.manager.getUserId());
		assertEquals("valor", ctx.getAttribute("otro"));
		ctx.clear();
		assertFalse(ctx.getAttributeNames().hasMoreElements());
	}

	@Test
	public void validacionConGuionDelValidador() {
		// A null id and a blank name break both constraints on Alumno, giving two messages; the
		// joined string prefixes each with "- " and puts a newline between them.
		List errores = this.manager.validate(alumno(null, " "));
		assertEquals(2, errores.size());
		assertEquals("- " + errores.get(0) + "\n- " + errores.get(1),
				this.manager.constructValidationString(errores));
	}
}
