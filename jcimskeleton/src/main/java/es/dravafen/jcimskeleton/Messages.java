package es.dravafen.jcimskeleton;

import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Textos externalizados de la aplicación (es/dravafen/jcimskeleton/messages.properties).
 */
public class Messages {

	private static final String BUNDLE_NAME = "es.dravafen.jcimskeleton.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Obtiene el texto de una clave; si no existe devuelve la clave entre '!'.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Une los mensajes de la lista, cada uno precedido del guión, con el separador indicado.
	 */
	public static String getStrings(String hyphen, List list, String separator) {
		StringBuilder sb = new StringBuilder();
		for (Iterator i = list.iterator(); i.hasNext();) {
			sb.append(hyphen).append(i.next());
			if (i.hasNext()) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}
}
