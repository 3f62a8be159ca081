package es.dravafen.jcimskeleton;

import es.dravafen.jcimskeleton.security.Authenticator;
import es.dravafen.jcimskeleton.validator.ValidatorTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Facade over one Spring context, built once when this class is first initialised from
 * applicationContext.xml. Every getter returns the bean registered under a fixed name, so bean
 * names in that file must match the strings used here.
 */
public class ApplicationManager {

    /**
     * Definición del logger
     */
    private static final Logger logger = Logger.getLogger(ApplicationManager.class);
    /**
     * Definición del nivel de debug
     */
    private static final boolean DEBUG = logger.isDebugEnabled();

    /** Prefijo para las clases de validación */
    private static final String VALIDATOR_PACKAGE_PREFIX = "es/dravafen/jcimskeleton/validator/"; //$NON-NLS-1$
    /** Guión para los mensajes de validación */
    private static final String VALIDATOR_MSG_HYPHEN = "- "; //$NON-NLS-1$

    /** Nombre de fichero de Spring */
    private static final String SPRING_CONFIG_FILE = "applicationContext.xml"; //$NON-NLS-1$

    /** Sufijo de los Delegates */
    private static final String DELEGATE_SUFFIX = "Delegate"; //$NON-NLS-1$

    /** Sufijo de los DAOs */
    private static final String DAO_SUFFIX = "DAO"; //$NON-NLS-1$

    /** Contexto de Aplicación de Spring */
    private static ApplicationContext appContext = new ClassPathXmlApplicationContext(ApplicationManager.SPRING_CONFIG_FILE);

    /** Referencia a la instancia no estática de ApplicationManager */
    private static ApplicationManager instance = null;

    /**
     * Constructor
     */
    public ApplicationManager() {
        super();
    }

    public DaoManager getDaoManager() {
        // De esta forma, se consigue el Bean "daoManager" especificado en Spring
        return (DaoManager) ApplicationManager.appContext.getBean("daoManager"); //$NON-NLS-1$
    }

    /**
     * Obtiene una referencia a un DAO por nombre especificado en Spring (debe contener "DAO")
     * @param daoName
     * @return
     */
    public Object getDao(String daoName) {
        // This is only a substring check. Any name containing "DAO" anywhere passes, for example
        // "alumnoDAO". Any other name throws before the context is asked, and a null name throws
        // NullPointerException.
        if (daoName.indexOf(ApplicationManager.DAO_SUFFIX) >= 0) {
            return ApplicationManager.appContext.getBean(daoName);
        } else {
            throw new RuntimeException("Invalid DAO requested"); //$NON-NLS-1$
        }
    }

    /**
     * Obtiene una referencia a un DAO del tipo del nombre de clase especificado
     * @param daoType
     * @return
     */
    public Object getDao(Class daoType) {
        // The bean name comes from the simple class name plus the suffix, with case kept. For
        // example, a class x.y.Alumno gives "Alumno" + "DAO" = "AlumnoDAO".
        String daoName = daoType.getName();
        // For a class in the default package lastIndexOf returns -1, so p becomes 0 and the whole
        // name is kept.
        int p = daoName.lastIndexOf('.') + 1;
        daoName = daoName.substring(p).concat(ApplicationManager.DAO_SUFFIX); // Append "DAO"
        if (DEBUG) {
            logger.debug("Obtención del DAO: " + daoName); //$NON-NLS-1$
        }
        return ApplicationManager.appContext.getBean(daoName);
    }

    /**
     * Obtiene la referencia al Singleton de ApplicationManager
     * @return
     */
    public static ApplicationManager getManager() {
        // The manager is read from the context under "applicationManager". How many instances
        // exist depends on that bean's scope in the Spring file.
        return (ApplicationManager) ApplicationManager.appContext.getBean("applicationManager"); //$NON-NLS-1$
    }

    /**
     * Obtiene el contexto de aplicación
     * @return el contexto de la aplicación
     */
    public Context getContext() {
        // De esta forma, se consigue el Bean "context" especificado en Spring
        return (Context) ApplicationManager.appContext.getBean("context"); //$NON-NLS-1$
    }

    /**
     * Obtiene el validador de clases
     * @return el validador de clases
     */
    public ValidatorTool getValidatorTool() {
        return (ValidatorTool) ApplicationManager.appContext.getBean("validator"); //$NON-NLS-1$
    }

    /**
     * Obtiene el autentificador
     * @return el autentificador
     */
    public Authenticator getAuthenticator() {
        return (Authenticator) ApplicationManager.appContext.getBean("authenticator"); //$NON-NLS-1$
    }

    /**
     * Obtiene el identificador del usuario autentificado
     * @return el identificador del usuario
     */
    public String getUserId() {
        // The user id lives in the shared Context under this key. A value of any type other than
        // String fails here with ClassCastException.
        return (String) this.getContext().getAttribute("es.dravafen.security.USER_KEY"); //$NON-NLS-1$

    }

    /**
     * Obtiene una referencia a un Business Delegate por nombre especificado en Spring (debe contener "Delegate")
     * @param businessDelegateName
     * @return el Business Delegate
     */
    public Object getBusinessDelegate(String businessDelegateName) {
        // Same substring rule as getDao(String): the name must contain "Delegate" somewhere,
        // otherwise it throws.
        if (businessDelegateName.indexOf(ApplicationManager.DELEGATE_SUFFIX) >= 0) {
            return ApplicationManager.appContext.getBean(businessDelegateName);
        } else {
            throw new RuntimeException("Invalid Business Delegate requested"); //$NON-NLS-1$
        }
    }

    /**
     * Obtiene una referencia a un Delegate del tipo del nombre de clase especificado
     * @param delegateType
     * @return
     */
    public Object getDelegate(Class delegateType) {
        // Example: a class x.y.Alumno gives the bean name "Alumno" + "Delegate" =
        // "AlumnoDelegate".
        String delegateName = delegateType.getName();
        int p = delegateName.lastIndexOf('.') + 1;
        delegateName = delegateName.substring(p).concat(ApplicationManager.DELEGATE_SUFFIX); // Append "Delegate"
        if (DEBUG) {
            logger.debug("Obtención del Delegate: " + delegateName); //$NON-NLS-1$
        }
        return ApplicationManager.appContext.getBean(delegateName);
    }

    /**
     * Valida un objeto
     * @param o el objeto a validar
     * @return una lista de cadenas con los errores de validación
     */
    public List validate(Object o) {
        // Always returns a new, mutable list, which is empty when the validator returns null. The
        // validator is fetched through getManager(), not this.
        List l = new ArrayList();
        ValidatorTool validator = ApplicationManager.getManager().getValidatorTool();
        String msg[] = validator.perform(o);
        if (msg != null) {
            // Se añaden los mensajes recogidos a la lista
            l.addAll(Arrays.asList(msg));
        }
        return l;
    }

    /**
     * Construye la cadena con los mensajes de validación
     * @param list
     * @return
     */
    public String constructValidationString(List list) {
        // The prefix comes from the validator bean, not from VALIDATOR_MSG_HYPHEN. Messages are
        // joined with "\n".
        return Messages.getStrings(this.getValidatorTool().getHyphen(), list, "\n"); //$NON-NLS-1$
    }
}
