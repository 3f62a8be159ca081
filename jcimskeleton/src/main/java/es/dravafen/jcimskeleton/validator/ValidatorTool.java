package es.dravafen.jcimskeleton.validator;

import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * Validador de beans con Hibernate Validator (bean "validator").
 */
public class ValidatorTool {

	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	/** Guión que precede a cada mensaje de validación */
	private String hyphen;

	/**
	 * Valida un objeto
	 * @return los mensajes ("propiedad mensaje") de las restricciones incumplidas
	 */
	public String[] perform(Object o) {
		Set violaciones = this.validator.validate(o);
		String[] msg = new String[violaciones.size()];
		Iterator i = violaciones.iterator();
		for (int n = 0; i.hasNext(); n++) {
			ConstraintViolation v = (ConstraintViolation) i.next();
			msg[n] = v.getPropertyPath() + " " + v.getMessage(); //$NON-NLS-1$
		}
		return msg;
	}

	public String getHyphen() {
		return this.hyphen;
	}

	public void setHyphen(String hyphen) {
		this.hyphen = hyphen;
	}
}
