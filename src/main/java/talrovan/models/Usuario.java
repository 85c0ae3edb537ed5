/*
 * Declares no fields, so only its type is carried through serialization.
 */
package talrovan.models;

import java.io.Serializable;

/**
 * A user, held as the creador of a BancoPreguntas. Serializable so that a BancoPreguntas that holds
 * it can be serialized.
 */
public class Usuario implements Serializable{
	private static final long serialVersionUID = 1L;
}
