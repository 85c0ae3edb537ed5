/*
 * Declares no fields, so serializing one writes only its class description.
 */
package talrovan.models;

import java.io.Serializable;

/**
 * A professor, held in BancoPreguntas.ListaProfesoresPermisos. Serializable so that a BancoPreguntas
 * that holds it can be serialized.
 */
public class Profesor implements Serializable{
	private static final long serialVersionUID = 1L;
}
