package es.dravafen.jcimskeleton.security;

/**
 * Autentificador de la aplicación (bean "authenticator"). Aún no ofrece operaciones.
 */
public class Authenticator {
}
